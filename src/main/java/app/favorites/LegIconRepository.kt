/*
 * Serves vehicle icons as Bitmaps through a StoreCache keyed by LegIconStoreKey. On a miss the
 * cache calls fetchLegIcon, which downloads the image bytes and decodes them on the IO dispatcher,
 * and any error goes to the error handler. getLegIcon keys on all four leg attributes, while
 * loadTransportationIcons keys on transportation alone, so the two use separate cache entries.
 */
package app.favorites

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.errors.ErrorHandler
import app.msc.service.TspService
import app.store3.DataSource
import app.store3.StoreCache
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Transportation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Vehicle icons based on `leg.modality`
 */
class LegIconRepository(
    private val infoApi: TspService,
    errorHandler: ErrorHandler,
) {

    /**
     * Entries live under the store name "leg_icon".
     */
    private val cache = StoreCache<LegIconStoreKey, Bitmap>(
        name = LegIconStoreKey.STORE_NAME,
        onFetch = ::fetchLegIcon,
        onError = errorHandler::performErrorHandling,
        debug = false,
    )

    private suspend fun fetchLegIcon(key: LegIconStoreKey): Bitmap {
        val imageByteArray = infoApi.getLegIcon(
            modality = key.modality,
            transportation = key.transportation,
            serviceCategory = key.serviceCategory,
            serviceRange = key.serviceRange,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags()
        )

        // Decoding the image bytes happens off the caller's thread
        return withContext(Dispatchers.IO) {
            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
        }
    }

    suspend fun getLegIcon(leg: Leg): Bitmap? {
        val key = LegIconStoreKey(
            modality = leg.modality.value,
            transportation = leg.transportation?.value,
            serviceCategory = leg.serviceCategory?.value,
            serviceRange = leg.serviceRange?.value,
        )
        // The result is null when the cache yields no icon for this key.
        return cache.get(key = key, dataSource = DataSource.Cache)
    }

    suspend fun loadTransportationIcons(
        transportationList: ArrayList<Transportation>
    ): List<Bitmap> {

        val resultIcons = mutableListOf<Bitmap>()

        // Icons are fetched in sequence, each one awaited before the next starts.
        transportationList.forEach {
            val key = LegIconStoreKey(
                modality = null,
                transportation = it.value,
                serviceCategory = null,
                serviceRange = null
            )
            val bitmap = cache.get(key = key, dataSource = DataSource.Cache)
            // Items without an icon are dropped, so three transportations with one missing give
            // two bitmaps, and positions no longer match the input.
            bitmap?.let {
                resultIcons.add(bitmap)
            }
        }

        return resultIcons
    }
}
