/*
 * Gives an NTP-corrected wall-clock reading taken from a sample cached in preferences, and
 * schedules resyncs on a single background thread. getCurrentTime rebuilds the sample from three
 * cached longs. It drops the cache when the sample no longer matches the device's current clock
 * offset. When there is no sample, or the sample is older than syncThresholdMillis, it requests a
 * sync, limited to one per minRequestIntervalMillis measured from lastRequestTime. A usable sample
 * is extrapolated by elapsed realtime. In the STOPPED state, getCurrentTime and requestSync both
 * throw.
 */
package app.clock

import app.booking.ui.ClockConfig
import app.booking.ui.SyncTask
import clockcache.ClockPreferences
import clockdevice.DeviceTimeSource
import clocktime.ClockReading
import clocktime.TimeSource
import io.sentry.f1_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

public class NtpClockSyncService(
    config: ClockConfig,
    clock: DeviceTimeSource,
    storage: f1_2,
    ntpHosts: List<String>,
    timeoutMillis: Long,
    minRequestIntervalMillis: Long,
    syncThresholdMillis: Long,
    cacheTimeoutMillis: Long,
) {
    public val config: ClockConfig
    public val clock: TimeSource
    public val storage: f1_2
    public val ntpHosts: List<String>
    public val timeoutMillis: Long
    public val minRequestIntervalMillis: Long
    public val syncThresholdMillis: Long
    public val cacheTimeoutMillis: Long
    public val state: AtomicReference<SyncState>
    public val lastRequestTime: AtomicLong
    public val executor: ExecutorService

    init {
        this.config = config
        this.clock = clock
        this.storage = storage
        this.ntpHosts = ntpHosts
        this.timeoutMillis = timeoutMillis
        this.minRequestIntervalMillis = minRequestIntervalMillis
        this.syncThresholdMillis = syncThresholdMillis
        this.cacheTimeoutMillis = cacheTimeoutMillis
        state = AtomicReference(SyncState.IDLE)
        // Starting at 0 means the first interval check compares the full elapsed realtime against
        // minRequestIntervalMillis.
        lastRequestTime = AtomicLong(0)
        // A single thread runs each submitted sync task in turn.
        executor = Executors.newSingleThreadExecutor(KronosThreadFactory.INSTANCE)
    }

    public fun getCurrentTime(): ClockReading? {
        ensureNotStopped()

        val preferences = storage.b as ClockPreferences
        val cachedCurrentTime = preferences.preferences.getLong("com.lyft.kronos.cached_current_time", 0L)
        val cachedElapsedTime = preferences.preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val cachedOffset = preferences.preferences.getLong("com.lyft.kronos.cached_offset", 0L)
        // A cached elapsed time of 0, which is also the default for a missing key, means no sample
        // is cached.
        var sample: ClockSample? = if (cachedElapsedTime == 0L) {
            null
        } else {
            ClockSample(cachedCurrentTime, cachedElapsedTime, cachedOffset, storage.c as TimeSource)
        }

        // Drop the cached sample when the device's wall-clock offset changed by a second or more.
        if (state.get() == SyncState.IDLE && sample != null) {
            val ntpRecord = sample.ntpRecord
            // Compares the sample's requestTime minus responseTime with the device's current
            // wall-clock time minus elapsed realtime.
            if (abs((sample.requestTime - sample.responseTime) - (ntpRecord.wallClockMillis() - ntpRecord.elapsedRealtimeMillis())) >= 1000L) {
                // The preferences are cleared and the local sample is nulled while holding the
                // storage lock.
                synchronized(storage) {
                    (storage.b as ClockPreferences).preferences.edit().clear().apply()
                    sample = null
                }
            }
        }

        if (sample == null) {
            val elapsedTimeSinceLastRequest = clock.elapsedRealtimeMillis() - lastRequestTime.get()
            if (elapsedTimeSinceLastRequest >= minRequestIntervalMillis) {
                requestSync()
            }

            // The caller gets null even right after a sync is submitted, because the sync runs on
            // the executor.
            return null
        }

        // Elapsed realtime since the sample's responseTime. For example, a responseTime of 10_000
        // and a current elapsed time of 70_000 give an uptime of 60_000.
        val uptime = sample.ntpRecord.elapsedRealtimeMillis() - sample.responseTime

        // A stale sample still produces a reading below; the sync is only scheduled.
        if (uptime >= syncThresholdMillis) {
            val elapsedTimeSinceLastRequest = clock.elapsedRealtimeMillis() - lastRequestTime.get()
            if (elapsedTimeSinceLastRequest >= minRequestIntervalMillis) {
                requestSync()
            }
        }

        // For example, a requestTime of 1_000_000 plus a destinationTime of 50 plus 60_000 ms
        // elapsed gives 1_060_050.
        val currentTime = sample.requestTime +
                sample.destinationTime +
                (sample.ntpRecord.elapsedRealtimeMillis() - sample.responseTime)

        return ClockReading(currentTime, uptime)
    }

    public fun ensureNotStopped() {
        if (state.get() == SyncState.STOPPED) {
            throw IllegalStateException("Service already shutdown")
        }
    }

    public fun requestSync() {
        ensureNotStopped()
        // Only a running sync blocks a new submission; IDLE submits.
        if (state.get() != SyncState.SYNCING) {
            executor.submit(SyncTask(this, 4))
        }
    }
}
