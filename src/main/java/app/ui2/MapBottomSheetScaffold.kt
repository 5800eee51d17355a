@file:OptIn(ExperimentalFoundationApi::class)

package app.ui2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** The positions of the map screen's bottom sheet, under the name the sheet code uses. */
typealias SheetValue = SheetState

/** The scaffold state under the name the sheet coroutines use. */
typealias SheetScaffoldState = ScaffoldState

/**
 * State of the map screen's bottom sheet, which rests in one of three positions ([SheetState]):
 * collapsed to its peek height, half expanded (top edge at half the screen) or expanded (top edge
 * at the top inset). [MapBottomSheetScaffold] sets the positions from its layout.
 *
 * @param animationSpec the animation used when the sheet settles or is moved by code
 * @param confirmStateChange asked before the sheet settles at a new position; false keeps it where it was
 */
@Stable
class SheetStateHolder(
    initialValue: SheetState,
    density: Density,
    val animationSpec: AnimationSpec<Float> = SpringSpec(),
    val confirmStateChange: (SheetState) -> Boolean = { true },
) {
    /** The drag state behind the sheet: its offset is the sheet's top edge, in pixels from the top. */
    val draggableState: AnchoredDraggableState<SheetState> = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { with(density) { 125.dp.toPx() } },
        snapAnimationSpec = animationSpec,
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = confirmStateChange,
    )

    /** The position the sheet rests at (or last rested at while it moves). */
    val currentValue: SheetState
        get() = draggableState.currentValue

    /** The position the sheet is moving towards. */
    val targetValue: SheetState
        get() = draggableState.targetValue

    val isExpanded: Boolean
        get() = currentValue == SheetState.Expanded

    val isHalfExpanded: Boolean
        get() = currentValue == SheetState.HalfExpanded

    val isCollapsed: Boolean
        get() = currentValue == SheetState.Collapsed

    /** The sheet's top edge in pixels from the top of the scaffold; 0 until the scaffold is laid out. */
    val offsetState: State<Float> = derivedStateOf {
        draggableState.offset.takeUnless { it.isNaN() } ?: 0f
    }

    /** Moves the sheet to [targetValue] with [animationSpec]; does nothing before the scaffold is laid out. */
    suspend fun animateTo(targetValue: SheetState, animationSpec: AnimationSpec<Float> = this.animationSpec) {
        draggableState.anchoredDrag(targetValue) { anchors, target ->
            val targetOffset = anchors.positionOf(target)
            if (!targetOffset.isNaN()) {
                val start = draggableState.offset.takeUnless { it.isNaN() } ?: targetOffset
                animate(start, targetOffset, draggableState.lastVelocity, animationSpec) { value, velocity ->
                    dragTo(value, velocity)
                }
            }
        }
    }

    /** The same as [animateTo]. */
    suspend fun animate(targetValue: SheetState, animationSpec: AnimationSpec<Float> = this.animationSpec) =
        animateTo(targetValue, animationSpec)

    suspend fun expand() = animateTo(SheetState.Expanded)

    suspend fun halfExpand() = animateTo(SheetState.HalfExpanded)

    suspend fun collapse() = animateTo(SheetState.Collapsed)
}

/**
 * State of [MapBottomSheetScaffold]: its sheet ([bottomSheetState], also [sheetState]) and the host
 * of its snackbars.
 */
@Stable
class ScaffoldState(
    val bottomSheetState: SheetStateHolder,
    val snackbarHostState: SnackbarHostState,
) {
    /** The same as [bottomSheetState]. */
    val sheetState: SheetStateHolder
        get() = bottomSheetState
}

/** A [ScaffoldState] kept across recompositions. */
@Composable
fun rememberScaffoldState(
    initialValue: SheetState = SheetState.Collapsed,
    animationSpec: AnimationSpec<Float> = SpringSpec(),
    confirmStateChange: (SheetState) -> Boolean = { true },
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): ScaffoldState {
    val density = LocalDensity.current
    return remember(snackbarHostState) {
        ScaffoldState(SheetStateHolder(initialValue, density, animationSpec, confirmStateChange), snackbarHostState)
    }
}

/**
 * The map screen's scaffold: [content] fills the screen and a bottom sheet with [sheetContent]
 * lies over it. The sheet rests collapsed ([sheetPeekHeight] visible), half expanded or expanded
 * (up to [topInset] pixels below the top) and can be dragged between these when
 * [sheetGesturesEnabled]. [drawerContent], when given, is shown at the top of the screen above the
 * content (the map's app bar and drawer). [floatingActionButton] sits at the end, just above the
 * sheet. [onSheetOffsetChanged] receives the sheet's top edge in pixels whenever it moves. The
 * content gets the peek height as bottom padding.
 */
@Composable
fun MapBottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    floatingActionButton: (@Composable () -> Unit)? = null,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = 8.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetPeekHeight: Dp = 56.dp,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    onSheetOffsetChanged: (Int) -> Unit = {},
    topInset: Int = 0,
    content: @Composable (PaddingValues) -> Unit,
) {
    val sheetState = scaffoldState.bottomSheetState
    val density = LocalDensity.current
    val offsetCallback = rememberUpdatedState(onSheetOffsetChanged)
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.offsetState.value }.collect { offsetCallback.value(it.roundToInt()) }
    }
    BoxWithConstraints(modifier.fillMaxSize()) {
        val fullHeight = constraints.maxHeight.toFloat()
        val peekPx = with(density) { sheetPeekHeight.toPx() }
        val expandedTop = topInset.toFloat().coerceIn(0f, fullHeight)
        val collapsedTop = (fullHeight - peekPx).coerceAtLeast(expandedTop)
        val halfTop = (fullHeight / 2f).coerceIn(expandedTop, collapsedTop)
        LaunchedEffect(fullHeight, collapsedTop, expandedTop) {
            sheetState.draggableState.updateAnchors(
                DraggableAnchors {
                    SheetState.Collapsed at collapsedTop
                    SheetState.HalfExpanded at halfTop
                    SheetState.Expanded at expandedTop
                },
                sheetState.draggableState.targetValue,
            )
        }
        Box(Modifier.fillMaxSize()) {
            content(PaddingValues(bottom = sheetPeekHeight))
        }
        if (drawerContent != null) {
            Column(Modifier.fillMaxWidth().align(Alignment.TopCenter), content = drawerContent)
        }
        val sheetTop = sheetState.draggableState.offset.takeUnless { it.isNaN() } ?: collapsedTop
        if (floatingActionButton != null) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .offset { IntOffset(0, (sheetTop - with(density) { 72.dp.toPx() }).roundToInt().coerceAtLeast(0)) }
                    .padding(16.dp),
            ) { floatingActionButton() }
        }
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { (fullHeight - expandedTop).toDp() })
                .offset { IntOffset(0, (sheetState.draggableState.offset.takeUnless { it.isNaN() } ?: collapsedTop).roundToInt()) }
                .anchoredDraggable(sheetState.draggableState, Orientation.Vertical, enabled = sheetGesturesEnabled),
            shape = sheetShape,
            elevation = sheetElevation,
            color = sheetBackgroundColor,
            contentColor = sheetContentColor,
        ) {
            Column(Modifier.fillMaxSize(), content = sheetContent)
        }
    }
}
