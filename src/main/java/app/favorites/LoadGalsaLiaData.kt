/*
 * Loads metering-point data for one monitor and source, mapping the interval to the service's
 * Granularity and sending the default locale list as language tags.
 */
package app.favorites

import android.os.LocaleList
import app.msc.service.Granularity
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import java.time.OffsetDateTime

class LoadGalsaLiaData(
    private val repository: CommunityRepository,
    private val monitorId: String,
    private val sourceId: String,
    private val interval: GalsaLiaDataInterval,
    private val time: OffsetDateTime,
) {
    suspend operator fun invoke(): Any? {
        // A null from A() ends the call with null, so no request is sent.
        val bearerToken =
            repository.tokenProvider.A() ?: return null
        // Only the local date of time is sent; its clock time and offset are dropped.
        return repository.galsaLiaApi.getMeteringPoint(
            monitorId,
            sourceId,
            when (interval) {
                GalsaLiaDataInterval.DAY -> Granularity.DAY
                GalsaLiaDataInterval.WEEK -> Granularity.WEEK
                GalsaLiaDataInterval.MONTH -> Granularity.MONTH
                GalsaLiaDataInterval.YEAR -> Granularity.YEAR
            },
            time.toLocalDate(),
            LocaleList.getDefault().toLanguageTags(),
            bearerToken,
        )
    }
}
