/*
 * Maps stateIndex 0 to HalfExpanded, 1 to Expanded and any other value to Collapsed. The target is
 * first checked with confirmStateChange, and only if it agrees is the matching animation coroutine
 * launched in scope, without waiting for it to finish.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the sheet to the state picked by [stateIndex] once the sheet state accepts the change */
class SheetStateCallback(
    val sheetHolder: SheetScaffoldState,
    val scope: CoroutineScope,
    val stateIndex: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val sheetState = sheetHolder.sheetState
        when (stateIndex) {
            0 -> if (sheetState.confirmStateChange(SheetValue.HalfExpanded)) {
                val coroutine = HalfExpandSheetCoroutine(sheetHolder)
                scope.launch(block = coroutine)
            }
            1 -> if (sheetState.confirmStateChange(SheetValue.Expanded)) {
                val coroutine = ExpandSheetCoroutine(sheetHolder)
                scope.launch(block = coroutine)
            }
            else -> if (sheetState.confirmStateChange(SheetValue.Collapsed)) {
                val coroutine = CollapseSheetCoroutine(sheetHolder)
                scope.launch(block = coroutine)
            }
        }
        // The result is true whether or not the change was confirmed and launched.
        return true
    }
}
