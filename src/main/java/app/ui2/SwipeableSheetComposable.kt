/*
 * Replays BottomSheetScaffold with every argument captured at construction and with four stored
 * flag words. Each replay passes the stored values; the changed argument to invoke is ignored.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Calls [BottomSheetScaffold] again with the captured arguments when it recomposes */
class SwipeableSheetComposable(
    val sheetContent: @Composable ColumnScope.() -> Unit,
    val modifier: Modifier,
    val sheetHolder: SheetScaffoldState,
    val topBar: @Composable () -> Unit,
    val snackbarHost: @Composable (SnackbarHostState) -> Unit,
    val floatingActionButton: @Composable () -> Unit,
    val floatingActionButtonPosition: Int,
    val sheetGesturesEnabled: Boolean,
    val sheetShape: Shape,
    val sheetElevation: Dp,
    val sheetBackgroundColor: Color,
    val sheetContentColor: Color,
    val sheetPeekHeight: Dp,
    val sheetHeader: @Composable () -> Unit,
    val drawerContent: (@Composable ColumnScope.() -> Unit)?,
    val drawerGesturesEnabled: Boolean,
    val drawerShape: Shape,
    val drawerElevation: Dp,
    val drawerBackgroundColor: Color,
    val drawerContentColor: Color,
    val drawerScrimColor: Color,
    val backgroundColor: Color,
    val contentColor: Color,
    val onSheetValueChange: (SheetValue) -> Unit,
    val sheetTopOffset: Int,
    val content: @Composable (PaddingValues) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word gets its lowest bit set before updateChangedFlags. The next two
        // words go through updateChangedFlags as they are, and defaultFlags is passed unchanged.
        val flags = updateChangedFlags(changedFlags or 1)
        val flags1 = updateChangedFlags(changedFlags1)
        val flags2 = updateChangedFlags(changedFlags2)
        // Arguments are positional and must follow BottomSheetScaffold's parameter order exactly.
        // Many neighbours share a type, such as the Color, Dp, Shape and Boolean fields, so
        // swapping two of them still compiles but sends values to the wrong parameters.
        BottomSheetScaffold(
            sheetContent,
            modifier,
            sheetHolder,
            topBar,
            snackbarHost,
            floatingActionButton,
            floatingActionButtonPosition,
            sheetGesturesEnabled,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            sheetPeekHeight,
            sheetHeader,
            drawerContent,
            drawerGesturesEnabled,
            drawerShape,
            drawerElevation,
            drawerBackgroundColor,
            drawerContentColor,
            drawerScrimColor,
            backgroundColor,
            contentColor,
            onSheetValueChange,
            sheetTopOffset,
            content,
            composer,
            flags,
            flags1,
            flags2,
            defaultFlags
        )
    }
}
