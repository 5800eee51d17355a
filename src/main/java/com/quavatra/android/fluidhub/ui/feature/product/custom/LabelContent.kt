/*
 * Shows the given text as one Material 3 Text in the theme's labelLarge style, with no state or
 * callbacks of its own.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The licence plate text LicensePlateView shows. */
@Composable
internal fun LabelContent(text: String) {
    Text(text, style = MaterialTheme.typography.labelLarge)
}
