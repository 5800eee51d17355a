/*
 * Holds the arguments and flag values for AppHelpers.PartSelectionImage, so that composable can be
 * called again through a plain (Composer, Int) function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.damage.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.AppHelpers

/**
 * Recomposes the part selection image with the captured arguments.
 */
class FavoriteScreenComposable(
    val mode: Int,
    val query: String,
    val addresses: List<*>,
    val results: List<*>,
    val onItemClick: Function1<*, *>,
    val onClose: Function1<*, *>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the captured changedFlags, with its lowest bit set,
        // passes through updateChangedFlags, and defaultFlags is passed on as captured.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        AppHelpers.PartSelectionImage(
            mode,
            query,
            addresses,
            results,
            onItemClick,
            onClose,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
