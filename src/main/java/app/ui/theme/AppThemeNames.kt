package app.ui.theme

import androidx.compose.runtime.Composable

/**
 * The app's Compose theme ([app.theme.AppTheme]) under the name the booking-processing, forgot-password and
 * booking-detail card screens import; without an argument the theme stays light, as every other screen of the app
 * asks (`AppTheme(false)`).
 */
@Composable
fun AppTheme(isDarkThemeAllowed: Boolean = false, content: @Composable () -> Unit) =
    app.theme.AppTheme(isDarkThemeAllowed, content)
