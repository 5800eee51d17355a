package app.navigation

import android.os.Build
import app.availability3.appContext
import app.permissions.requestPermission
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public final class SplashDismissCoroutine(activity: MainActivity) {
    private val activity: MainActivity

    init {
        this.activity = activity
    }

    public suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(200L)
        this.activity.isSplashVisible.value = false
        this.activity.tracing.stopTrace("Splashscreen")
        // remove returns null once the transaction is gone, so finish runs at most once for it.
        this.activity.tracing.transactions.remove("FluidGoStartup")?.finish()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (FlavorConfig.get().push.enabled && Build.VERSION.SDK_INT >= 33) {
            requestPermission(
                this.activity,
                appContext.getString(2131886341),
                230,
                "android.permission.POST_NOTIFICATIONS"
            )
        }
    }
}
