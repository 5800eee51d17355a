package app.ui3

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The style of a button's label (OutlinedButtonTextContent). */
val Typography.labelStyle: TextStyle
    get() = button
