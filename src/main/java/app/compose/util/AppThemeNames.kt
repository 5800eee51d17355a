package app.compose.util

import androidx.compose.runtime.Composable

/** The app's Compose theme ([app.theme.AppTheme]) under the name the booking, trip and ride-sharing screens import. */
@Composable
fun AppTheme(isDarkThemeAllowed: Boolean, content: @Composable () -> Unit) = app.theme.AppTheme(isDarkThemeAllowed, content)
