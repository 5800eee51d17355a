/*
 * Dismisses the splash screen after a short delay and closes the startup timing records. It then
 * asks for notification permission when push is enabled.
 */
package app.navigation

import android.os.Build
import app.availability3.AppContextHolder.appContext
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pub.devrel.easypermissions.EasyPermissions

public final class SplashDismissCoroutine(activity: MainActivity) {
    private val activity: MainActivity

    init {
        this.activity = activity
    }

    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(200L)
        this.activity.splashVisibleFlow.value = false
        this.activity.measurements.stop("Splashscreen")
        // remove returns null when no startup transaction was registered, and the safe call then
        // skips finish.
        this.activity.measurements.transactions.remove("FluidGoStartup")?.finish()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (FlavorConfig.get().push.enabled && Build.VERSION.SDK_INT >= 33) {
            EasyPermissions.requestPermissions(
                this.activity,
                appContext.getString(2131886341),
                230,
                "android.permission.POST_NOTIFICATIONS"
            )
        }
    }
}
