/*
 * Lays out a swipeable bottom-sheet scaffold inside a BoxWithConstraints, placing the sheet's
 * anchors from the box's maximum height. Each pass converts the peek offset to pixels and
 * remembers a sheet-height state that starts at the full height. It restarts a SheetValueEffect
 * whenever the sheet's current value changes. Nested scroll, swipe anchors and SheetActions
 * semantics are chained into one modifier, which ScaffoldBody receives along with the shared
 * height state. The body is composed directly, or inside a ModalDrawer driven by the holder's
 * drawer state when drawer content is given.
 */
package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalDrawer
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.shared.SheetActions
import kotlinx.coroutines.CoroutineScope

/** Content for BoxWithConstraints in swipeable sheet */
class BoxWithConstraintsContent(
    val sheetHolder: SheetScaffoldState,
    val onSwipe: (SheetValue) -> Unit,
    val sheetTopOffset: Int,
    val isDraggable: Boolean,
    val drawerContent: (@Composable ColumnScope.() -> Unit)?,
    val drawerGesturesEnabled: Boolean,
    val drawerShape: Shape,
    val drawerElevation: Dp,
    val drawerBackgroundColor: Color,
    val drawerContentColor: Color,
    val drawerScrimColor: Color,
    val offset: Dp,
    val coroutineScope: CoroutineScope,
    val floatingActionButtonPosition: Int,
    val backgroundColor: Color,
    val contentColor: Color,
    val topBar: @Composable () -> Unit,
    val content: @Composable (PaddingValues) -> Unit,
    val sheetShape: Shape,
    val sheetBackgroundColor: Color,
    val sheetContentColor: Color,
    val sheetElevation: Dp,
    val floatingActionButton: @Composable () -> Unit,
    val sheetContent: @Composable ColumnScope.() -> Unit,
    val sheetHeader: @Composable () -> Unit,
    val snackbarHost: @Composable (SnackbarHostState) -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // The composer is asked about boxScope only when the caller's flags leave those bits
        // empty; it adds 4 when boxScope changed and 2 when it did not.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18 and the composer is skipping;
        // any other case recomputes everything below.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Worked example: maxHeight 2000 px and offset 56 dp at density 2.5 give fullHeight
            // 2000 and peekHeightPx 140.
            val fullHeight = boxScope.constraints.maxHeight.toFloat()
            val peekHeightPx = with(composer.consume(LocalDensity)) { offset.toPx() }

            composer.startReplaceableGroup(-473225824)
            // The state is created only while the slot is empty, so it keeps its first value and
            // later fullHeight changes do not reset it; SheetActions and ScaffoldBody receive this
            // same state object.
            var rememberedHeight = composer.rememberedValue()
            if (rememberedHeight == Composer.Empty) {
                rememberedHeight = mutableStateOf(fullHeight, structuralEqualityPolicy())
                composer.updateRememberedValue(rememberedHeight)
            }
            @Suppress("UNCHECKED_CAST")
            val sheetHeightState = rememberedHeight as MutableState<Float>
            composer.endReplaceableGroup()

            val currentValue = sheetHolder.sheetState.currentValue
            composer.startReplaceableGroup(-473222207)
            // Plain `or` rather than `||` makes all three changed calls run on every pass, which
            // keeps the composer's slot positions aligned; a new SheetValueEffect replaces the old
            // one only when one of the three differs.
            val invalid = composer.changed(fullHeight) or composer.changed(sheetHolder) or composer.changed(onSwipe)
            var effect = composer.rememberedValue()
            if (invalid || effect == Composer.Empty) {
                effect = SheetValueEffect(fullHeight, sheetHolder, onSwipe)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val effectBlock = effect as suspend CoroutineScope.() -> Unit
            composer.endReplaceableGroup()
            // The effect is keyed on the sheet's current value and on the effect block, so a new
            // value or a rebuilt block cancels the running effect and starts it again.
            LaunchedEffect(currentValue, effectBlock, composer, 0)

            val sheetState = sheetHolder.sheetState
            val scrollModifier = Modifier.nestedScroll(sheetState.nestedScrollConnection, null)
            // Collapsed shows only the peek height, half expanded sits at a third of the height,
            // expanded leaves the measured sheet height on screen
            val anchors = mapOf(
                fullHeight - peekHeightPx to SheetValue.Collapsed,
                fullHeight / 3 to SheetValue.HalfExpanded,
                fullHeight - sheetHeightState.value + sheetTopOffset to SheetValue.Expanded
            )
            // With the numbers above, a height state still at 2000 and sheetTopOffset 0, the
            // anchors are 1860 Collapsed, about 666.7 HalfExpanded and 0 Expanded. When two
            // offsets are equal, mapOf keeps the later pair, so Expanded wins a tie. Swiping works
            // only while isDraggable is true.
            val sheetModifier = scrollModifier
                .swipeable(
                    state = sheetState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    enabled = isDraggable
                )
                .semantics(false, SheetActions(peekHeightPx, sheetHolder, sheetHeightState, coroutineScope, 2))

            // ScaffoldBody is wrapped as a tracked composable lambda under a fixed key, so the
            // same body can be called directly or handed to ModalDrawer as its content.
            val body = composableLambda(
                composer,
                -1542194129,
                true,
                ScaffoldBody(
                    sheetHolder,
                    floatingActionButtonPosition,
                    backgroundColor,
                    contentColor,
                    topBar,
                    content,
                    offset,
                    sheetModifier,
                    sheetShape,
                    sheetBackgroundColor,
                    sheetContentColor,
                    sheetElevation,
                    sheetHeightState,
                    floatingActionButton,
                    sheetContent,
                    sheetHeader,
                    snackbarHost
                )
            )

            // Each branch has its own replaceable group and key, so switching between having and
            // not having drawer content never reuses the other branch's slots.
            if (drawerContent == null) {
                composer.startReplaceableGroup(-1780457334)
                body.invoke(composer, 6)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1780405936)
                ModalDrawer(
                    drawerContent,
                    null,
                    sheetHolder.drawerState,
                    drawerGesturesEnabled,
                    drawerShape,
                    drawerElevation,
                    drawerBackgroundColor,
                    drawerContentColor,
                    drawerScrimColor,
                    body,
                    composer,
                    805306368,
                    2
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
