package app.cache

import app.model.AppBuildInfo
import com.jakewharton.disklrucache.DiskLruCache
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class VideoCache(cacheDir: File, appBuildInfo: AppBuildInfo) {
    companion object {
        private val CONNECT_TIMEOUT = Duration.ofSeconds(60)
        private val READ_TIMEOUT = Duration.ofSeconds(60)

        /** The most the video files may take on disk before the least recently used ones are evicted. */
        private const val MAX_SIZE_BYTES = 50L * 1024 * 1024
    }

    /**
     * This shadows the constructor parameter, so this.cacheDir is the "videocache" subdirectory.
     */
    val cacheDir = File(cacheDir, "videocache")
    val lock = ReentrantLock()

    val diskCache: DiskLruCache
    val httpClient: OkHttpClient

    init {
        // DiskLruCache.open restores the journal from its backup when only the backup is left, replays the journal so
        // entries from earlier runs stay visible, and wipes the directory and starts an empty journal when the journal
        // is missing or corrupt. One value per entry: the video file "<key>.0" that VideoUriResolver reads.
        diskCache = DiskLruCache.open(this.cacheDir, appBuildInfo.versionCode, 1, MAX_SIZE_BYTES)
        with(OkHttpClient.Builder()) {
            connectTimeout(CONNECT_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
            readTimeout(READ_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
            httpClient = build()
        }
    }

    suspend fun isCached(key: String): Boolean {
        // A non-null read result means the entry exists; its snapshot is closed again. The disk read runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO, TryReadCoroutine(this, key, null) as suspend CoroutineScope.() -> Any?)
            ?.also { (it as DiskLruCache.Snapshot).close() } != null
    }
}
