package app.compose.util

import androidx.compose.runtime.Composable

/** The app's Compose theme ([app.theme.AppTheme]) under the name the main screen's navigation host wraps Home in. */
object TransitUi {
    @Composable
    fun Theme(isDarkThemeAllowed: Boolean, content: @Composable () -> Unit) = app.theme.AppTheme(isDarkThemeAllowed, content)
}
