/*
 * Maps a video URL to the file Uri of its cached copy, the "<key>.0" file named by the URL's
 * hashed key, or to null when no entry exists.
 */
package app.cache

import android.net.Uri
import app.model.AppHelpers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoUriResolver(private val cache: VideoCache, private val url: String) {
    suspend fun resolve(): Uri? {
        val cacheKey = withContext(Dispatchers.Default) { Sha1KeyHasher(url).hash() }
        return if (cache.isCached(cacheKey)) {
            // Cache hit
            Uri.fromFile(File(cache.cacheDir, AppHelpers.concat(cacheKey, ".0")))
        } else {
            null
        }
    }
}
