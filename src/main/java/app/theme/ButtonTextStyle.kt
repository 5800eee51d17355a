package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** [style] as a button's label reads it: medium weight. */
fun buttonTextStyle(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Medium)
