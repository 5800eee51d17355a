/*
 * Animates the scaffold's bottom sheet to its collapsed value, using the sheet state's own
 * animation spec.
 */
package app.favorites.map

import app.ui2.ScaffoldState
import app.ui2.SheetValue

class CollapseSheetJob(private val viewModel: ScaffoldState) {

    suspend operator fun invoke() {
        val sheetState = viewModel.bottomSheetState
        sheetState.animateTo(SheetValue.Collapsed, sheetState.animationSpec)
    }
}
