package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * The content of a compose activity (the ride sharing screens, the route detail) in the app's theme, as the other
 * compose screens wrap theirs (`AppTheme(false) { … }`). The activity's status bar already follows its
 * statusBarTheme() (ThemedActivity.onResume). Written in its plainest form: no compiled or source form of it is in the
 * tree.
 */
@Composable
fun ActivityContent(activity: ComponentActivity, content: @Composable () -> Unit) {
    AppTheme(isDarkThemeAllowed = false, content = content)
}
