/*
 * Keeps the MSP in a database-backed store named "msp". When the store has to fetch, it calls
 * fetchMsp, which asks the info service for the MSP in the device's current language tags.
 */
package app.favorites

import android.os.LocaleList
import app.errors.ErrorHandler
import app.msc.service.TspService
import app.store3.DataSource
import app.store3.DefaultDatabaseStore
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.biz.api.msc.model.Msp

class MspCache(
    private val infoApi: TspService,
    errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase,
) {
    /**
     * Errors in the store go to performErrorHandling on the given error handler.
     */
    val mspDatabaseCache = DefaultDatabaseStore(
            name = "msp",
            type = Msp::class.java,
            database = fluidGoDatabase,
            defaultFetcher = ::fetchMsp,
            errorHandler = errorHandler::performErrorHandling,
    )

    /**
     * The locale is read on each fetch, so a changed device language applies to the next fetch.
     */
    private suspend fun fetchMsp(): Msp = infoApi.getMsp(LocaleList.getDefault().toLanguageTags())

    /** The MSP from the cache, fetched when nothing is cached; null when it can't be had. */
    suspend fun loadCached(): Msp? = mspDatabaseCache.fetchWith(DataSource.Cache) as Msp?
}
