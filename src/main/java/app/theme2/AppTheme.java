/*
 * Theme helpers for a Compose UI. They build a font family from asset fonts when a custom font is
 * configured, and they turn hex strings into colors with or without a leading '#'. Two composable
 * checks cover dark mode. isDarkThemeAllowed reads night mode from the current configuration
 * unless the brand list contains "moves", while isCompositionDarkTheme reads the flag supplied
 * through LocalDarkTheme. Both open and close a replace group around their read, so they must be
 * called during composition.
 */
package app.theme2;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontListFontFamily;

import app.ui.lambda.StringUtils;

import androidx.compose.ui.graphics.ColorKt;

import android.content.res.Configuration;
import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.availability3.AppHelpers;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.ui.font.CustomFont;

import app.startup.ScreenComposables;

import app.dispatch9.ThemeLocals;

public abstract class AppTheme {
    /**
     * The fixed brand list that isDarkThemeAllowed searches for "moves".
     */
    public static final List brandNames = CollectionsKt.listOf(new String[]{"wannda", "goldbeck", "onebus"});

    /**
     * Returns null when no custom font is set. Otherwise it returns three fonts from that font's
     * asset manager: a light face from a fixed file with no weight given, then semi-bold and bold
     * faces from the font's own paths.
     */
    public static final FontListFontFamily createFontFamily() {
        CustomFont fontWeightSelections = AppHelpers.customFont;
        return fontWeightSelections != null ? new FontListFontFamily(ArraysKt.asList(new Font[]{ScreenComposables.createVariableTypeface("VAGRoundedStd-Light.otf", fontWeightSelections.assetManager, null, 28), ScreenComposables.createVariableTypeface(fontWeightSelections.fontPathSemiBold, fontWeightSelections.assetManager, FontWeight.SEMI_BOLD, 24), ScreenComposables.createVariableTypeface(fontWeightSelections.fontPathBold, fontWeightSelections.assetManager, FontWeight.BOLD, 24)})) : null;
    }

    /**
     * A missing '#' is added first, so "FF0000" and "#FF0000" give the same color.
     * Color.parseColor throws IllegalArgumentException on text it cannot parse, and its int result
     * becomes a Compose color packed in a long.
     */
    public static final long parseHexColor(String color) {
        String prefixed;
        if (!StringUtils.startsWith(color, "#", false)) {
            prefixed = "#".concat(color);
        } else {
            prefixed = color;
        }
        return ColorKt.Color(Color.parseColor(prefixed));
    }

    /**
     * Returns false without reading the configuration when the brand list contains "moves";
     * otherwise the system night-mode bits decide. Reading LocalConfiguration during composition
     * makes the caller recompose when the configuration changes.
     */
    public static final boolean isDarkThemeAllowed(Composer composer) {
        ((ComposerImpl) composer).startReplaceGroup(-46880529);
        boolean allowed = false;
        if (!brandNames.contains("moves")) {
            // 0x30 masks the night-mode bits; 32 means night mode is on
            boolean nightMode = (((Configuration) ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 48) == 32;
            // Example: uiMode 33 gives 33 & 48 = 32, so night mode is on; 17 gives 16, so it is
            // off.
            allowed = nightMode;
        }
        ((ComposerImpl) composer).end(false);
        return allowed;
    }

    /**
     * Returns the Boolean that LocalDarkTheme provides, unboxed, so a null value there would
     * throw.
     */
    public static final boolean isCompositionDarkTheme(Composer composer) {
        ((ComposerImpl) composer).startReplaceGroup(615246874);
        boolean booleanValue = (Boolean) ((ComposerImpl) composer).consume(ThemeLocals.LocalDarkTheme);
        ((ComposerImpl) composer).end(false);
        return booleanValue;
    }
}
