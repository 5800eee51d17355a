package theme

import androidx.compose.runtime.Composable

/** The app theme around [content] (app.theme.AppTheme) under the name some screens import. */
@Composable
fun AppTheme(isDarkThemeAllowed: Boolean, content: @Composable () -> Unit) =
    app.theme.AppTheme(isDarkThemeAllowed, content)
