package app.favorites

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant

class NtpClockProvider(context: Context) {
    private val ntpClock: NtpClock

    init {
        val ntpHosts = NtpDefaults.ntpHosts
        val requestTimeoutMs = NtpDefaults.requestTimeoutMs
        val minWaitTimeMs = NtpDefaults.minWaitTimeMs
        val cacheExpirationMs = NtpDefaults.cacheExpirationMs
        val maxResponseTimeMs = NtpDefaults.maxResponseTimeMs
        val deviceClock = DeviceClock(1)
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        val syncCache = SharedPreferencesSyncCache(sharedPreferences)
        val firstTransport = NtpTransport()
        val secondTransport = NtpTransport()
        val queryClient = NtpQueryClient(4, deviceClock, firstTransport, secondTransport, false)
        val responseStore = NtpResponseStore(3, syncCache, deviceClock)
        val syncService = SyncService(
            queryClient,
            deviceClock,
            responseStore,
            ntpHosts,
            requestTimeoutMs,
            minWaitTimeMs,
            cacheExpirationMs,
            maxResponseTimeMs,
        )
        ntpClock = NtpClock(syncService, deviceClock)
    }

    /** Starts synchronising the trusted clock with the NTP servers (the application does it at start). */
    fun sync() {
        ntpClock.syncService.requestSync()
    }

    fun now(): Instant? {
        val syncService: SyncService = ntpClock.syncService
        val current = syncService.getCurrentTime()?.timeMs
        if (current == null) {
            syncService.requestSync()
        }
        return current?.let { Instant.ofEpochMilli(it) }
    }
}
