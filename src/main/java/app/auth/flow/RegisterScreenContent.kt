package app.auth.flow

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity

// Kind 0 hosts the registration form; any other kind wraps kind 0 in the app theme.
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
                // The register navigation graph exists nowhere; the form stands in its place.
                RegisterScreen(activity, email, password)
            }
            else -> AppTheme(false) { RegisterScreenContent(activity, email, password, 0).invoke() }
        }
    }
}
