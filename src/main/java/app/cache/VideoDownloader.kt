package app.cache

import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class VideoDownloader(private val cache: VideoCache, private val url: String) {
    suspend fun download() {
        try {
            // The hashed key must match the one VideoUriResolver and isCached use.
            val cacheKey = withContext(Dispatchers.Default) { Sha1KeyHasher(url).hash() }

            // Check if this key exists
            val alreadyReady: Boolean = cache.isCached(cacheKey)

            // Nothing is downloaded when a cached entry already exists.
            if (alreadyReady) return

            val builder = Request.Builder()
            builder.url(url)
            val request = builder.build()
            // This blocking call runs on the caller's dispatcher.
            val response = cache.httpClient.newCall(request).execute()
            response.use {
                if (response.isSuccessful) {
                    val body = response.body
                    body?.use {
                        // The shared lock serialises writes to the disk cache.
                        cache.lock.withLock {
                            // edit() returns null while another edit of this key is open, and then
                            // the download is dropped.
                            val editor = cache.diskCache.edit(cacheKey)
                            if (editor != null) {
                                // Stream index 0 becomes "<key>.0" on disk, which VideoUriResolver
                                // reads.
                                editor.newOutputStream(0).use { stream ->
                                    body.byteStream().copyTo(stream)
                                }
                                editor.commit()
                            }
                        }
                    }
                }
            }
        } catch (throwable: Exception) {
            // It was not possible to download the content
        }
    }
}
