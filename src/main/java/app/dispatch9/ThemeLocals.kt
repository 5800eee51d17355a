package app.dispatch9

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition locals of the app theme.
 */
object ThemeLocals {
    /**
     * Whether the app theme around the composition is the dark one (read by
     * app.theme2.AppTheme.isCompositionDarkTheme); a composition outside the app theme is light.
     */
    @JvmField
    val LocalDarkTheme = staticCompositionLocalOf { false }
}
