package systembars

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** The system-bar controller of the current view (accompanist), under the name the nearby list screen uses. */
@Composable
fun rememberStatusBarController(): SystemUiController = rememberSystemUiController()
