/*
 * Builds the app's Compose theme by deciding dark or light once, reading the primary, secondary
 * and background colours from resources, and turning them into a Material 3 colour scheme and a
 * matching Material 2 colour set. The content is wrapped in both themes, one inside the other, so
 * components from either library get the same palette and font. The dark decision is also provided
 * through ThemeLocals.LocalDarkTheme, outside both themes. typographyWith applies the optional
 * font family to Material 3's type scale, while Material 2 takes it as its default font family.
 */
package app.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.dispatch9.ThemeLocals
import com.quavatra.android.fluidhub.R
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.Typography as Material2Typography
import androidx.compose.material3.MaterialTheme as Material3Theme

/**
 * The app's Compose theme, around the content of its compose screens (`AppTheme(false) { … }`). The theme is dark
 * when the caller allows it and [app.theme2.AppTheme.isDarkThemeAllowed] (night mode, brand) agrees; it tells the
 * content so through ThemeLocals.LocalDarkTheme (read by app.theme2.AppTheme.isCompositionDarkTheme). Material 2 and
 * Material 3 content both get the app's colours and, when the app ships one, its font (app.theme2.AppTheme.createFontFamily).
 */
@Composable
fun AppTheme(isDarkThemeAllowed: Boolean, content: @Composable () -> Unit) {
    // Both checks must pass, so a caller that passes false always gets the light colours, even in
    // night mode.
    val dark = isDarkThemeAllowed && app.theme2.AppTheme.isDarkThemeAllowed()
    // remember keeps the family across recompositions so the Font list is not rebuilt each time;
    // it is null when no font configuration exists.
    val fontFamily = remember { app.theme2.AppTheme.createFontFamily() }
    // Primary is the same in both modes; only secondary and background switch.
    val primary = colorResource(R.color.Primary)
    val secondary = colorResource(if (dark) R.color.colorColorSecondaryDark else R.color.colorColorSecondary)
    val background = colorResource(if (dark) R.color.theme_color_dark_background else R.color.theme_color_light_background)
    val colorScheme = if (dark) {
        // Surface reuses the background colour, so surfaces match the screen behind them.
        darkColorScheme(primary = primary, secondary = secondary, background = background, surface = background)
    } else {
        lightColorScheme(primary = primary, secondary = secondary, background = background, surface = background)
    }
    val colors = if (dark) {
        darkColors(primary = primary, secondary = secondary, background = background, surface = background)
    } else {
        lightColors(primary = primary, secondary = secondary, background = background, surface = background)
    }
    CompositionLocalProvider(ThemeLocals.LocalDarkTheme provides dark) {
        Material3Theme(colorScheme = colorScheme, typography = typographyWith(fontFamily)) {
            // Material 2's typography takes the font only when one exists; otherwise its defaults
            // stay.
            Material2Theme(
                colors = colors,
                typography = if (fontFamily != null) Material2Typography(defaultFontFamily = fontFamily) else Material2Typography(),
                content = content,
            )
        }
    }
}

/** Material 3's default type scale, in [fontFamily] when there is one. */
private fun typographyWith(fontFamily: FontFamily?): Typography {
    val base = Typography()
    // Without a font the default scale is returned unchanged.
    if (fontFamily == null) return base
    // copy keeps each style's size and weight and swaps only the family, and it is applied to each
    // of the fifteen styles below.
    fun TextStyle.inFamily() = copy(fontFamily = fontFamily)
    return base.copy(
        displayLarge = base.displayLarge.inFamily(), displayMedium = base.displayMedium.inFamily(),
        displaySmall = base.displaySmall.inFamily(), headlineLarge = base.headlineLarge.inFamily(),
        headlineMedium = base.headlineMedium.inFamily(), headlineSmall = base.headlineSmall.inFamily(),
        titleLarge = base.titleLarge.inFamily(), titleMedium = base.titleMedium.inFamily(),
        titleSmall = base.titleSmall.inFamily(), bodyLarge = base.bodyLarge.inFamily(),
        bodyMedium = base.bodyMedium.inFamily(), bodySmall = base.bodySmall.inFamily(),
        labelLarge = base.labelLarge.inFamily(), labelMedium = base.labelMedium.inFamily(),
        labelSmall = base.labelSmall.inFamily(),
    )
}
