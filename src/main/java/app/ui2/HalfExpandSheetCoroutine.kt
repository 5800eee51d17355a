/*
 * Wraps one sheet move as a suspend function value that a caller launches in a scope to animate
 * the sheet to half expanded.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/** Coroutine for half expanding the bottom sheet */
class HalfExpandSheetCoroutine(
    val sheetHolder: SheetScaffoldState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sheetState = sheetHolder.sheetState
        // Uses the holder's own animation; before layout the move does nothing.
        sheetState.animateTo(SheetValue.HalfExpanded, sheetState.animationSpec)
    }
}
