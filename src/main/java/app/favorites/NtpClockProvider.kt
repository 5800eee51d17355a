package app.favorites

import android.content.Context
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import java.time.Instant

class NtpClockProvider(context: Context) {
    /**
     * Kronos with its default NTP hosts, timeouts and cache; the last sync is kept in the
     * "com.lyft.kronos.shared_preferences" preferences.
     */
    private val ntpClock: KronosClock = AndroidClockFactory.createKronosClock(context)

    /** Starts synchronising the trusted clock with the NTP servers (the application does it at start). */
    fun sync() {
        ntpClock.syncInBackground()
    }

    /** The trusted time, null until a sync succeeded (a missing or stale sync is requested in the background). */
    fun now(): Instant? {
        val current = ntpClock.getCurrentNtpTimeMs()
        return current?.let { Instant.ofEpochMilli(it) }
    }
}
