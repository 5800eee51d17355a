package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.availability3.AppHelpers
import app.dispatch9.ThemeLocals

/**
 * The app theme's helpers in source form (AppTheme.java beside it is their compiled output, which
 * Kotlin callers cannot call as composables).
 */
object AppTheme {
    /**
     * This is a fixed list. isDarkThemeAllowed returns false whenever it contains "moves".
     */
    @JvmField
    val brandNames: List<String> = listOf("wannda", "goldbeck", "onebus")

    /**
     * Without a custom font configuration the result is null, so callers must handle a missing
     * font family. The light weight always comes from a fixed asset name, while the semi-bold and
     * bold weights use the paths on the font configuration.
     */
    @JvmStatic
    fun createFontFamily(): FontFamily? {
        val fontWeightSelections = AppHelpers.preferenceStore ?: return null
        return FontFamily(
            listOf(
                Font("VAGRoundedStd-Light.otf", fontWeightSelections.assetManager),
                Font(fontWeightSelections.fontPathSemiBold, fontWeightSelections.assetManager, FontWeight.SemiBold),
                Font(fontWeightSelections.fontPathBold, fontWeightSelections.assetManager, FontWeight.Bold)
            )
        )
    }

    /**
     * A missing "#" is added, so "FF0000" becomes "#FF0000". Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    @JvmStatic
    fun parseHexColor(color: String): Color {
        val prefixed = if (!color.startsWith("#")) "#$color" else color
        return Color(android.graphics.Color.parseColor(prefixed))
    }

    @Composable
    @JvmStatic
    fun isDarkThemeAllowed(): Boolean {
        if (brandNames.contains("moves")) return false
        // 0x30 masks the night-mode bits; 32 means night mode is on
        return (LocalConfiguration.current.uiMode and 48) == 32
    }

    @Composable
    @JvmStatic
    fun isCompositionDarkTheme(): Boolean = ThemeLocals.LocalDarkTheme.current

    /** The app theme ([app.theme.AppTheme]) under this object's name: `app.theme2.AppTheme(isDarkThemeAllowed = false) { … }`. */
    @Composable
    operator fun invoke(isDarkThemeAllowed: Boolean, content: @Composable () -> Unit) =
        app.theme.AppTheme(isDarkThemeAllowed, content)
}
