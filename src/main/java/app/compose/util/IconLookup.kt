package app.compose.util

import android.graphics.Bitmap
import app.billing.result.MarkerSizeMode
import app.cache.IconCache
import app.cache.UrlIconLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pin of the location group [locationGroupId] of the provider [tspId] in [sizeMode] ([IconCache.loadPin]: from
 * the pin cache, else decoded from the provider's icons); null without a provider or group.
 */
suspend fun IconCache.resolveOrFetch(
    tspId: String?,
    locationGroupId: String?,
    sizeMode: MarkerSizeMode = MarkerSizeMode.MAP_DEFAULT,
): Bitmap? = if (tspId == null) null else loadPin(tspId, locationGroupId, sizeMode)

/**
 * The icon at [url] in [sizeMode]: from the URL cache, else downloaded once ([UrlIconLoader], which caches every size)
 * off the caller's thread; null when it can't be loaded.
 */
suspend fun IconCache.resolveOrFetch(
    url: String,
    sizeMode: MarkerSizeMode = MarkerSizeMode.MAP_DEFAULT,
): Bitmap? = urlCache.getBitmap(url, sizeMode)
    ?: withContext(Dispatchers.IO) { UrlIconLoader(url, this@resolveOrFetch, sizeMode).load() }
