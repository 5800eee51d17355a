package callbacks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base2.BaseApplication
import app.base2.checkVersion
import app.base2.startupSync
import kotlinx.coroutines.launch

/**
 * The application's process lifecycle observer (BaseApplication registers it on ProcessLifecycleOwner): when the
 * process starts it syncs with the webservice once (visible TSPs, MSP; configuration changes sync again), and each
 * time the app comes to the foreground it checks that its version is still supported. [kind] is the observer's
 * variant in the app's merged lifecycle callbacks; the application's is 3.
 */
class LifecycleCallback(
    private val application: BaseApplication,
    private val kind: Int,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { startupSync(application) }
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { checkVersion(application) }
    }

    override fun toString(): String = "LifecycleCallback(kind=$kind)"
}
