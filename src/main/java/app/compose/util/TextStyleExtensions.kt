package app.compose.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// The weight variants of the theme's text styles, under the names their callers use.

/** This style in bold. */
fun TextStyle.asBoldStyle(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** This style in bold. */
val TextStyle.asBoldStyle: TextStyle get() = copy(fontWeight = FontWeight.Bold)

/** This style in semi-bold. */
fun TextStyle.asSemiBoldStyle(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

/** This style in semi-bold. */
val TextStyle.asSemiBoldStyle: TextStyle get() = copy(fontWeight = FontWeight.SemiBold)

/** This style emphasized: in bold. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** This style as the bold text style of titles and headers. */
fun TextStyle.asTextStyle(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** This style as the bold text style of titles and headers. */
fun TextStyle.toTextStyle(): TextStyle = copy(fontWeight = FontWeight.Bold)

/** This style in medium weight. */
fun TextStyle.asMediumStyle(): TextStyle = copy(fontWeight = FontWeight.Medium)
