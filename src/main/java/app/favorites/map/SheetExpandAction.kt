/*
 * Animates the scaffold's bottom sheet to the half expanded state, reusing the animation spec the
 * sheet state already holds.
 */
package app.favorites.map

import app.ui2.ScaffoldState
import app.ui2.SheetState

class SheetExpandAction(
    private val stateHolder: ScaffoldState,
) {

    suspend operator fun invoke() {
        val sheetHolder = stateHolder.bottomSheetState
        val spec = sheetHolder.animationSpec
        sheetHolder.animate(
            targetValue = SheetState.HalfExpanded,
            animationSpec = spec,
        )
    }
}
