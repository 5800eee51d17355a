/*
 * Composable content that collects the activity view model's uiState and renders UiLambda inside a
 * light AppTheme, passing it the collected state and the activity.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.quavatra.AuthDeeplinkHandlerActivity

class AuthContentLambda(private val activity: AuthDeeplinkHandlerActivity) {
        @Composable
        operator fun invoke() {
            // collectAsState recomposes this content whenever uiState emits a new AuthState.
            val state = activity.viewModel.uiState.collectAsState()

            AppTheme(
                darkTheme = false
            ) {

                UiLambda(5, state, activity)
            }
        }

}
