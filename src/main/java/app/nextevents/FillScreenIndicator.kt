/*
 * Supplies a composable indicator that is called with PaddingValues and takes up all available
 * space.
 */
package app.nextevents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.AlignedIconBox

/** Fills the screen with [AlignedIconBox], inset by the given padding. */
internal object FillScreenIndicator {
        @Composable
        operator fun invoke(it: PaddingValues) {
            // fillMaxSize comes before padding, so the box fills the whole area and its content
            // sits inside the insets.
            AlignedIconBox(modifier = Modifier.fillMaxSize().padding(it))
        }

    }
