package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds, for at most [seconds] of wall time (network answers come on other
 * threads); each round advances the looper's clock by [clockStep] (delays on the main dispatcher wait on that clock).
 */
fun idleUntil(seconds: Long = 10, clockStep: Duration = Duration.ZERO, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(clockStep)
        Thread.sleep(20)
    }
}
