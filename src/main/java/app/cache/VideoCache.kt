package app.cache

import app.error.tracedFileStream
import app.model.AppBuildInfo
import com.jakewharton.disklrucache.DiskLruCache
import com.jakewharton.disklrucache.Util
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class VideoCache(cacheDir: File, appBuildInfo: AppBuildInfo) {
    companion object {
        private val CONNECT_TIMEOUT = Duration.ofSeconds(60)
        private val READ_TIMEOUT = Duration.ofSeconds(60)
    }

    /**
     * This shadows the constructor parameter, so this.cacheDir is the "videocache" subdirectory.
     */
    val cacheDir = File(cacheDir, "videocache")
    val lock = ReentrantLock()

    val diskCache: DiskLruCache
    val httpClient: OkHttpClient

    init {
        // Restore the journal from its backup if only the backup is left
        val backupFile = File(this.cacheDir, "journal.bkp")
        // If both files exist, the backup is stale and is removed. If only the backup exists, it
        // is restored as the journal.
        if (backupFile.exists()) {
            val journalFile = File(this.cacheDir, "journal")
            if (journalFile.exists()) {
                backupFile.delete()
            } else {
                DiskLruCache.renameTo(backupFile, journalFile, false)
            }
        }
        var cache = DiskLruCache(this.cacheDir)
        var opened = false
        // The journal is replayed before appending to it, so entries from earlier runs stay
        // visible.
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal()
                cache.processJournal()
                // The writer opens in append mode, so existing journal lines are kept.
                cache.journalWriter = BufferedWriter(
                    OutputStreamWriter(
                        tracedFileStream(cache.journalFile, FileOutputStream(cache.journalFile, true), true),
                        Util.US_ASCII
                    )
                )
                opened = true
            } catch (e: IOException) {
                // An unreadable journal wipes the whole directory rather than trusting partial
                // entries.
                println("DiskLruCache " + this.cacheDir + " is corrupt: " + e.message + ", removing")
                cache.close()
                Util.deleteContents(cache.directory)
            }
        }
        // This is reached both on first use and after a corrupt journal was wiped. rebuildJournal
        // writes an empty journal.
        if (!opened) {
            // Start with an empty cache
            this.cacheDir.mkdirs()
            cache = DiskLruCache(this.cacheDir)
            cache.rebuildJournal()
        }
        diskCache = cache
        with(OkHttpClient.Builder()) {
            connectTimeout(CONNECT_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
            readTimeout(READ_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
            httpClient = build()
        }
    }

    suspend fun isCached(key: String): Boolean {
        // A non-null read result means the entry exists. The disk read runs on the IO dispatcher.
        return withContext(Dispatchers.IO, TryReadCoroutine(this, key)) != null
    }
}
