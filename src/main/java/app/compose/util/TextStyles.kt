package app.compose.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** [style] in bold (the labels of buttons, app-bar titles and list headers). */
fun asBoldStyle(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
