/*
 * Builds a light Material colour set and a typography, then provides both to content through
 * MaterialTheme. Each style is a copy of the base style with its size, spacing, alignment, colour,
 * weight or line breaking overridden, so any field not set keeps the base value and the base font
 * family. Shapes are passed through from the enclosing theme unchanged.
 */
package app.ui5

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// The Material 2 theme of the compose screens hosted in fragments (LocationDetailFragment, FieldDialogFragment),
// the project composable of the R8 bag app/ui5/AppScreens.kt, written here on its own so that its users compile
// without the bag. The app font is app.theme2.AppTheme.createFontFamily() (null when the font assets are missing).

@Composable
fun ThemeTypography(content: @Composable () -> Unit) {
    // Colours not named here keep the lightColors defaults; the three given are read from colour
    // resources at composition.
    val colors = lightColors(
        primary = colorResource(2131034192),
        surface = colorResource(2131034152),
        onPrimary = colorResource(2131034241)
    )
    // When createFontFamily returns null the base falls back to the platform default family, and
    // every style copied below inherits that choice.
    val base = Typography(defaultFontFamily = app.theme2.AppTheme.createFontFamily() ?: FontFamily.Default)
    // body1 is bold here and sets no colour, so text in it takes the surrounding content colour.
    val body1 = base.body1.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    // body2, and caption, overline and subtitle1 below, use paragraph line breaking with automatic
    // hyphenation.
    val body2 = base.body2.copy(
        color = colorResource(2131034241),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    // h1 at 16 sp sits between h3's 15 sp and h2's 18 sp, so sizes do not fall in heading order.
    val h1 = base.h1.copy(
        color = colorResource(2131034256),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
    // h2 sets no weight, so it keeps the weight of the base h2.
    val h2 = base.h2.copy(
        color = colorResource(2131034268),
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 22.sp
    )
    val h3 = base.h3.copy(
        color = colorResource(2131034268),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
    // h6 sets no colour, so titles in it follow the content colour.
    val h6 = base.h6.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    val caption = base.caption.copy(
        color = colorResource(2131034252),
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val overline = base.overline.copy(
        color = colorResource(2131034255),
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val subtitle1 = base.subtitle1.copy(
        color = colorResource(2131034264),
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    // The copy replaces only the nine styles listed; h4, h5, subtitle2 and button stay as the base
    // built them.
    MaterialTheme(
        colors = colors,
        typography = base.copy(
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h6 = h6,
            subtitle1 = subtitle1,
            body1 = body1,
            body2 = body2,
            caption = caption,
            overline = overline
        ),
        shapes = MaterialTheme.shapes,
        content = content
    )
}
