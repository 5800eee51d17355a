package app.auth.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.RegisterGraphBuilder
import app.ui.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

// Kind 0 hosts the registration navigation graph; any other kind wraps kind 0 in the app theme.
class RegisterScreenContent(
    private val activity: RegistrationActivity,
    private val email: String?,
    private val password: String?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        // Any non-zero kind recurses once only, because the inner call always passes kind 0.
        when (kind) {
            0 -> {
                val navController = rememberNavController()
                // Each job gets its own effect because the collectors' run() suspends in collect,
                // so later calls in one effect would never start. Keyed on Unit, they start once.
                LaunchedEffect(Unit) { AuthPathLoader(activity, navController).run() }
                LaunchedEffect(Unit) { RegisterStateCollector(activity, navController).run() }
                LaunchedEffect(Unit) { RegisterEventCollector(activity, navController).run() }
                NavHost(navController, "register_root", builder = RegisterGraphBuilder(activity, email, password, navController, 11))
            }
            else -> AppTheme(false) { RegisterScreenContent(activity, email, password, 0).invoke() }
        }
    }
}
