package start

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each test is a new process, as each app start is on a device: Robolectric keeps a sandbox's classes, and with them
 * the process-wide singletons of androidx.startup and lifecycle-process, from one test to the next. Before a test's
 * Application is created they are set back to a new process's state (no initializer run, ProcessLifecycleOwner not
 * attached, with no observers, no FirebaseApp, no FirebaseAuth instance), so that no earlier test's observers,
 * lifecycle state or signed-in user carry over.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized")
            .apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any?) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("registry", LifecycleRegistry(owner))
        set("startedCounter", 0)
        set("resumedCounter", 0)
        set("pauseSent", true)
        set("stopSent", true)
        // Firebase's apps and the sign-in stand-in's instance (with its signed-in user) are the process's too.
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.google.firebase.auth.FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
