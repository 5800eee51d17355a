/*
 * Suspends while the holder's sheet state animates to Expanded, using that state's own animation
 * spec.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/** Coroutine for expanding the bottom sheet */
class ExpandSheetCoroutine(
    val sheetHolder: SheetScaffoldState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sheetState = sheetHolder.sheetState
        sheetState.animateTo(SheetValue.Expanded, sheetState.animationSpec)
    }
}
