/*
 * Builds three kinds of Compose content from one lambda class: the ride offers screen with its
 * navigation host, the measure pass of a lazy grid, and one selectable ride item row. Each
 * constructor fills the same nine fields with its own values and sets kind, and invoke casts those
 * fields back according to kind. The screen branch keys a launched effect on the current back
 * stack entry, registers a back handler and hosts a navigation graph whose start route depends on
 * whether a ride id is present. The grid branch turns padding, arrangement and scroll state into
 * measured lines and positioned items, then stores the result in the grid state before returning
 * it. The row branch emits nested column and row nodes by hand through the composer, in a fixed
 * order of start, set and end calls.
 */
package app.rideshare

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.calculateLazyLayoutPinnedIndices
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import app.compose.content2.ColorScheme
import androidx.compose.material.Typography
import app.dispatch9.Alignments
import app.dispatch9.ModifierCompanion
import app.dispatch9.ModifierMaterializer
import app.ui.screens.BindingAdapters
import app.actions.ComposeNodeCompanion
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import clip.ClipModifiers
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import common.CommonComposables
import androidx.compose.foundation.gestures.Orientation
import graphics.BlendModeFilterFactory
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.BlendModeColorFilter
import grid.Bucket
import grid.EmptyPlacement
import grid.LazyGridItemProvider
import grid.LazyGridMeasureResult
import grid.LazyGridMeasuredItem
import grid.LazyGridMeasuredItemProvider
import grid.LazyGridMeasuredLine
import grid.LazyGridMeasuredLineProvider
import grid.LazyGridSlots
import grid.LazyGridSlotsCache
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import lambdas.GridLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import lazylayout.LazyLayoutMeasureScope
import lazystate.LayoutResultFactory
import lazyutil.LazyIndexUtil
import androidx.lifecycle.ViewModelLazy
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureResult
import placement.PlacementLambda
import platform.ImageDecoding
import rows.DetailChipsContent
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Shared lambda class; [kind] selects the ride offers screen content (0),
 * the lazy grid measure pass (1) or a selectable ride item row (2).
 */
class RideListLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Set once by the chosen constructor: 1 for the grid constructor, 0 for the ride screen, 2 for
     * the item row. invoke branches on it, and any value other than 0 or 1 falls into the row
     * branch.
     */
    val kind: Int
    /**
     * Holds the LazyGridState for kind 1, the nullable ride id for kind 0 and the title text for
     * kind 2. invoke casts it for the current branch, so each field is only meaningful together
     * with the constructor that set kind.
     */
    val subject: Any?
    val firstFlag: Boolean
    /**
     * Holds the content padding for kind 1, the NavController for kind 0 and the nullable icon
     * resource id for kind 2.
     */
    val target: Any?
    val secondFlag: Boolean
    /**
     * Holds the item provider property for kind 1, the back stack state for kind 0 and the
     * nullable image bytes for kind 2.
     */
    val source: Any?
    val owner: Any?
    val extraFirst: Any?
    val extraSecond: Any?

    constructor(state: LazyGridState,
                contentPadding: PaddingValues,
                reverseLayout: Boolean,
                itemProvider: KProperty0<*>,
                slotsCache: LazyGridSlotsCache,
                verticalArrangement: Arrangement.Vertical?,
                horizontalArrangement: Arrangement.Horizontal?,
                coroutineScope: CoroutineScope,
                graphicsContext: GraphicsContext) : super(2) {
        // The grid constructor; the coroutine scope and graphics context parameters are not stored
        // in any field.
        kind = 1
        subject = state
        // firstFlag is read as isVertical in the measure branch, and this constructor fixes it to
        // true, so the grid measures along the vertical axis and uses verticalArrangement for
        // spacing.
        firstFlag = true
        target = contentPadding
        // reverseLayout decides which padding counts as before-content padding, how offsets are
        // flipped when content is short, and is passed on to the measured item provider.
        secondFlag = reverseLayout
        // The property is stored rather than its value; the measure branch invokes it as a
        // Function0 on every pass, so it reads the provider current at that moment.
        source = itemProvider
        // The slots cache is mutated during measuring: its cached constraints, density and slots
        // are overwritten whenever they no longer match.
        owner = slotsCache
        // Both arrangements are nullable, but the measure branch throws IllegalArgumentException
        // when the one matching the orientation is null.
        extraFirst = verticalArrangement
        extraSecond = horizontalArrangement
    }

    /**
     * Constructor for the ride offers screen content.
     */
    constructor(rideId: String?,
                navController: NavController,
                backStackState: MutableState,
                context: RideSharingOffersActivity,
                view: View,
                canExpand: Boolean,
                viewModelLazy: ViewModelLazy,
                expanded: Boolean) : super(2) {
        kind = 0
        // A null ride id makes the screen start on the list route instead of the details route.
        subject = rideId
        target = navController
        // The measure branch reads this as a State whose value must be a NavBackStackEntry and
        // also passes it on as a MutableState to the launched effect.
        source = backStackState
        owner = context
        extraFirst = view
        // canExpand is only forwarded to the launched effect, and expanded only to the navigation
        // graph.
        firstFlag = canExpand
        extraSecond = viewModelLazy
        secondFlag = expanded
    }

    /**
     * Constructor for one selectable ride item row.
     */
    constructor(showBadge: Boolean,
                iconRes: Int?,
                imageBytes: ByteArray?,
                selected: Boolean,
                onClick: Function0<*>,
                title: String,
                detail: String,
                secondaryDetail: String) : super(2) {
        kind = 2
        // showBadge decides whether the badge row under the item is emitted.
        firstFlag = showBadge
        // When iconRes is null the row decodes imageBytes for its 32-unit icon instead.
        target = iconRes
        source = imageBytes
        // selected is forwarded to the check indicator, together with the onClick callback stored
        // in owner.
        secondFlag = selected
        owner = onClick
        // The title goes in subject, and the two detail strings are shown as chips in a flow row
        // under it.
        subject = title
        extraFirst = detail
        extraSecond = secondaryDetail
    }

    /**
     * p1 is a Composer for kinds 0 and 2 and a LazyLayoutMeasureScope for kind 1; p2 is a
     * change-bits number or packed Constraints. The grid branch returns its LazyGridMeasureResult,
     * the others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {

            0 -> {
                val composer = p1 as Composer
                // When the masked change bits equal 2 and the composer reports it is skipping, the
                // whole group is skipped and nothing below is recomposed.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Reading the back stack value here makes the current entry the key of the
                    // effect below, so the effect restarts whenever that entry changes.
                    val backStackState = source as State
                    val entry = backStackState.value as NavBackStackEntry
                    val mutableState = backStackState as MutableState
                    val context = owner as RideSharingOffersActivity
                    val view = extraFirst as View
                    val canExpand = firstFlag
                    // The effect gets the activity, the view, canExpand and the mutable back stack
                    // state; the trailing null is passed as is.
                    LaunchedEffect(composer, entry, RideListEffect(context, view, canExpand, mutableState, null))
                    val backContext = owner as RideSharingOffersActivity
                    val backNavController = target as NavController
                    // The back handler callback is built from the activity and the nav controller
                    // with a trailing 0 argument.
                    BackHandler(false, RideListBackCallback(backContext, backNavController, 0), composer, 0, 1)
                    // The navigation host is drawn on a plain white rectangle background.
                    val background = ModifierCompanion.INSTANCE.background(Color.White, RectangleShape)
                    val rideId = subject as String?
                    val startRoute = if (rideId != null) "ride_details?id={id}&type={type}" else "ride_list"
                    val expanded = secondFlag
                    val viewModelLazy = extraSecond as ViewModelLazy
                    val navContext = owner as RideSharingOffersActivity
                    val navController = target as NavController
                    // The graph builder receives the ride id, activity, lazy view model,
                    // controller and expanded flag; the remaining nulls and numbers are passed
                    // through unchanged.
                    CommonComposables.navHost(navController, startRoute, background, null, null, null, null, null, null, null,
                        RideOffersNavGraph(rideId, navContext, viewModelLazy, navController, expanded), composer, 392, 0, 1016)
                }
                return Unit
            }

            // Measure pass: turns the container constraints and scroll state into positioned items
            // and a LazyGridMeasureResult, which is also applied to the state at the end.
            1 -> {
                val measureScope = p1 as LazyLayoutMeasureScope
                val containerConstraints = (p2 as Constraints).value
                // The trigger value on the next line is read only for the side effect of being
                // observed.
                val state = subject as LazyGridState
                // read to get remeasured when the trigger changes
                state.remeasureTrigger.value
                val isVertical = firstFlag
                // Validates the container constraints along the scroll axis before anything is
                // measured.
                CommonComposables.checkScrollableContainerConstraints(
                    containerConstraints,
                    if (isVertical) Orientation.Vertical else Orientation.Horizontal
                )
                val contentPadding = target as PaddingValues
                val startPadding: Int
                // Vertical grids take left and right padding for the given layout direction;
                // horizontal grids resolve start and end padding against it instead.
                if (isVertical) {
                    val left = contentPadding.leftPadding(measureScope.subcomposeScope.layoutDirection)
                    startPadding = measureScope.subcomposeScope.roundToPx(left)
                } else {
                    val start = contentPadding.calculateStartPadding(measureScope.subcomposeScope.layoutDirection)
                    startPadding = measureScope.subcomposeScope.roundToPx(start)
                }
                val endPadding: Int
                if (isVertical) {
                    val right = contentPadding.rightPadding(measureScope.subcomposeScope.layoutDirection)
                    endPadding = measureScope.subcomposeScope.roundToPx(right)
                } else {
                    val end = contentPadding.calculateEndPadding(measureScope.subcomposeScope.layoutDirection)
                    endPadding = measureScope.subcomposeScope.roundToPx(end)
                }
                // Top and bottom padding are rounded to pixels through the same density scope in
                // both orientations.
                val top = contentPadding.topPadding()
                val topPadding = measureScope.subcomposeScope.roundToPx(top)
                val bottom = contentPadding.bottomPadding()
                val density = measureScope.subcomposeScope
                val bottomPadding = density.roundToPx(bottom)
                // Before-content padding comes from the side where the first item sits: top for a
                // normal vertical grid, bottom for a reversed vertical one, start for a normal
                // horizontal one and end for a reversed horizontal one.
                var beforeContentPadding = bottomPadding
                val totalVerticalPadding = topPadding + bottomPadding
                val totalHorizontalPadding = startPadding + endPadding
                val totalMainAxisPadding = if (isVertical) totalVerticalPadding else totalHorizontalPadding
                val reverseLayout = secondFlag
                if (isVertical && !reverseLayout) {
                    beforeContentPadding = topPadding
                } else if (!isVertical || !reverseLayout) {
                    if (!isVertical && !reverseLayout) {
                        beforeContentPadding = startPadding
                    } else {
                        beforeContentPadding = endPadding
                    }
                }
                // Example: vertical, not reversed, top 16px and bottom 8px give before 16 and
                // after 24 − 16 = 8.
                val afterContentPadding = totalMainAxisPadding - beforeContentPadding
                // Content constraints shrink the container by both padding totals; the totals are
                // also used for the main-axis space below.
                val contentConstraints = containerConstraints.offset(-totalHorizontalPadding, -totalVerticalPadding)
                // Invoking the stored property yields the current LazyGridItemProvider, and its
                // span layout provider is reused across passes.
                val itemProvider = (source as Function0<*>).invoke() as LazyGridItemProvider
                val spanLayoutProvider = itemProvider.itemContent.spanLayoutProvider
                val slotsCache = owner as LazyGridSlotsCache
                val slots: LazyGridSlots
                // Slots are recomputed only when there are none cached, the container constraints
                // differ, or the density changed; a hit reuses the cached slots unchanged.
                if (slotsCache.cachedSlots != null && Constraints.areEqual(slotsCache.cachedConstraints, containerConstraints)
                    && slotsCache.cachedDensity == density.density) {
                    slots = slotsCache.cachedSlots!!
                } else {
                    slotsCache.cachedConstraints = containerConstraints
                    slotsCache.cachedDensity = density.density
                    val boxedConstraints = Constraints(containerConstraints)
                    // The calculation receives the measure scope and the boxed container
                    // constraints, and its result is cached together with the inputs it was
                    // computed for.
                    slots = slotsCache.calculation.invoke(measureScope, boxedConstraints) as LazyGridSlots
                    slotsCache.cachedSlots = slots
                }
                val slotsPerLine = slots.sizes.size
                // When the slot count per line changes, all span bookkeeping is reset to a single
                // starting bucket at item 0, because earlier line breaks no longer hold.
                if (slotsPerLine != spanLayoutProvider.slotsPerLine) {
                    spanLayoutProvider.slotsPerLine = slotsPerLine
                    val buckets = spanLayoutProvider.buckets as ArrayList<Any?>
                    buckets.clear()
                    buckets.add(Bucket(0, 0))
                    spanLayoutProvider.lastLineIndex = 0
                    spanLayoutProvider.lastLineStartItemIndex = 0
                    spanLayoutProvider.lastLineStartKnownSpan = 0
                    spanLayoutProvider.cachedBucketIndex = -1
                    (spanLayoutProvider.cachedBucket as ArrayList<*>).clear()
                }
                val horizontalArrangement = extraSecond as Arrangement.Horizontal?
                val verticalArrangement = extraFirst as Arrangement.Vertical?
                val spacing: Float
                // Line spacing comes from the main-axis arrangement; the matching arrangement must
                // be non-null or measuring stops with IllegalArgumentException.
                if (isVertical) {
                    if (verticalArrangement == null) {
                        throw IllegalArgumentException("null verticalArrangement when isVertical == true")
                    }
                    spacing = verticalArrangement.spacing()
                } else {
                    if (horizontalArrangement == null) {
                        throw IllegalArgumentException("null horizontalArrangement when isVertical == false")
                    }
                    spacing = horizontalArrangement.spacing()
                }
                val spaceBetweenLines = density.roundToPx(spacing)
                // itemsCount is taken as the size of the item content's intervals() list and
                // bounds every forward measuring loop below.
                val itemsCount = itemProvider.itemContent.intervals().size
                val mainAxisAvailableSize: Int
                // Available main-axis size is the max constraint minus the padding on that axis
                // and can be negative; for example, max height 100 with 60 top and 50 bottom gives
                // −10.
                if (isVertical) {
                    mainAxisAvailableSize = Constraints.maxHeight(containerConstraints) - totalVerticalPadding
                } else {
                    mainAxisAvailableSize = Constraints.maxWidth(containerConstraints) - totalHorizontalPadding
                }
                // Only when reversed and the available size is zero or less is the main-axis
                // coordinate moved by it; vertical with top 10 and available −4 gives an offset of
                // (start, 6).
                val visualItemOffset = if (reverseLayout && mainAxisAvailableSize <= 0)
                    IntOffset(
                        if (!isVertical) startPadding + mainAxisAvailableSize else startPadding,
                        if (isVertical) topPadding + mainAxisAvailableSize else topPadding
                    )
                else
                    IntOffset(startPadding, topPadding)
                // The item provider measures single items with spacing, padding and offset; the
                // line provider groups them into lines using the slots and span provider.
                val measuredItemProvider = LazyGridMeasuredItemProvider(
                    itemProvider, measureScope, spaceBetweenLines, state, secondFlag,
                    beforeContentPadding, afterContentPadding, visualItemOffset
                )
                val measuredLineProvider = LazyGridMeasuredLineProvider(
                    slots, itemsCount, spaceBetweenLines, measuredItemProvider, spanLayoutProvider
                )
                // prefetchInfo is built from the span and line providers and handed to both result
                // constructors unchanged.
                val prefetchInfo = GridLambda(5, spanLayoutProvider, measuredLineProvider)
                val snapshot = Snapshot.currentSnapshot()
                val readObserver = snapshot?.readObserver()
                // The scroll position is read with the current snapshot made non-observable, and
                // the finally block restores the previous state even if a read throws.
                val previousSnapshot = Snapshot.makeCurrentNonObservable(snapshot)
                val scrollOffset: Int
                var firstLineIndex: Int
                try {
                    val scrollPosition = state.scrollPosition
                    val previousIndex = scrollPosition.indexState.intValue
                    // If items moved, the stored index is remapped by the last known first item
                    // key, and the old index is recorded in the nearest range state.
                    val updatedIndex = LazyIndexUtil.findIndexByKey(previousIndex, itemProvider, scrollPosition.lastKnownFirstItemKey)
                    if (previousIndex != updatedIndex) {
                        scrollPosition.indexState.intValue = updatedIndex
                        scrollPosition.nearestRangeState.update(previousIndex)
                    }
                    // An index past the end is clamped to the line of the last item with zero
                    // offset; with 10 items and stored index 12, the line of item 9 is used with
                    // offset 0.
                    if (updatedIndex >= itemsCount && itemsCount > 0) {
                        firstLineIndex = spanLayoutProvider.getLineIndexOfItem(itemsCount - 1)
                        scrollOffset = 0
                    } else {
                        firstLineIndex = spanLayoutProvider.getLineIndexOfItem(updatedIndex)
                        scrollOffset = scrollPosition.scrollOffsetState.intValue
                    }
                } finally {
                    Snapshot.restoreNonObservable(snapshot, previousSnapshot, readObserver)
                }
                // Pinned indices combine the state's pinned items with beyond-bounds info; those
                // outside the visible range are measured separately below.
                val pinnedItems = itemProvider.calculateLazyLayoutPinnedIndices(state.pinnedItems, state.beyondBoundsInfo)
                // The pending scroll delta is consumed in this pass; how much of it was actually
                // used is reported back as scrollConsumed.
                val scrollDelta = state.scrollToBeConsumed
                // The factory lays out with the container constraints, adding the horizontal and
                // vertical padding totals to the final size.
                val layoutFactory = LayoutResultFactory(measureScope, containerConstraints, totalHorizontalPadding, totalVerticalPadding, 1)
                // Negative content padding is rejected before any line is measured.
                if (beforeContentPadding < 0) {
                    throw IllegalArgumentException("negative beforeContentPadding")
                }
                if (afterContentPadding < 0) {
                    throw IllegalArgumentException("negative afterContentPadding")
                }
                var extraItemsAfter: List<LazyGridMeasuredItem> = emptyList()
                val itemAnimator = state.itemAnimator
                val result: LazyGridMeasureResult
                if (itemsCount > 0) {
                    var consumedScroll = Math.round(scrollDelta)
                    var currentFirstLineScrollOffset = scrollOffset - consumedScroll
                    if (firstLineIndex == 0 && currentFirstLineScrollOffset < 0) {
                        consumedScroll += currentFirstLineScrollOffset
                        currentFirstLineScrollOffset = 0
                    }
                    val visibleLines = ArrayDeque<LazyGridMeasuredLine>()
                    val minOffset = -beforeContentPadding
                    // A negative spacing pulls the start offset further back, so the overlap of
                    // the first line is still counted as visible.
                    val startOffset = minOffset + (if (spaceBetweenLines < 0) spaceBetweenLines else 0)
                    var currentOffset = currentFirstLineScrollOffset + startOffset
                    // measure lines before the first visible one while the offset is negative
                    while (currentOffset < 0 && firstLineIndex > 0) {
                        firstLineIndex--
                        val line = measuredLineProvider.getAndMeasure(firstLineIndex)
                        visibleLines.add(0, line)
                        currentOffset += line.mainAxisSizeWithSpacings
                    }
                    if (currentOffset < startOffset) {
                        consumedScroll += currentOffset
                        currentOffset = startOffset
                    }
                    var firstLineScrollOffset = currentOffset - startOffset
                    val maxOffset = mainAxisAvailableSize + afterContentPadding
                    val maxMainAxis: Int
                    // maxMainAxis is the end of the usable space including after-content padding,
                    // never below 0.
                    if (maxOffset < 0) {
                        maxMainAxis = 0
                    } else {
                        maxMainAxis = maxOffset
                    }
                    // mainAxisUsed starts at minus the first line's offset, so it measures how far
                    // the content reaches past the start of the viewport.
                    var mainAxisUsed = -firstLineScrollOffset
                    var index = firstLineIndex
                    var position = 0
                    var remeasureNeeded = false
                    // Lines prepended above that start at or past maxMainAxis are dropped and a
                    // remeasure is flagged; index ends one after the last kept line.
                    while (position < visibleLines.size) {
                        if (mainAxisUsed >= maxMainAxis) {
                            visibleLines.removeAt(position)
                            remeasureNeeded = true
                            continue
                        }
                        index++
                        mainAxisUsed += visibleLines[position].mainAxisSizeWithSpacings
                        position++
                    }
                    // Lines are measured forward while space remains, while used space is still
                    // zero or less, or while nothing is visible yet; an empty line ends the loop.
                    while (index < itemsCount && (mainAxisUsed < maxMainAxis || mainAxisUsed <= 0 || visibleLines.isEmpty())) {
                        val line = measuredLineProvider.getAndMeasure(index)
                        val lineItems = line.items
                        if (lineItems.isEmpty()) {
                            break
                        }
                        val lineSize = line.mainAxisSizeWithSpacings
                        mainAxisUsed += lineSize
                        // A line that ends before the start offset and does not hold the last item
                        // is scrolled past: the first line index moves on and its size is taken
                        // off the offset.
                        if (mainAxisUsed <= startOffset && lineItems.last().index != itemsCount - 1) {
                            firstLineScrollOffset -= lineSize
                            firstLineIndex = index + 1
                            remeasureNeeded = true
                        } else {
                            visibleLines.addLast(line)
                        }
                        index++
                    }
                    // not enough content to fill the viewport: scroll back
                    if (mainAxisUsed < mainAxisAvailableSize) {
                        val toScrollBack = mainAxisAvailableSize - mainAxisUsed
                        mainAxisUsed += toScrollBack
                        firstLineScrollOffset -= toScrollBack
                        while (firstLineScrollOffset < beforeContentPadding && firstLineIndex > 0) {
                            firstLineIndex--
                            val line = measuredLineProvider.getAndMeasure(firstLineIndex)
                            visibleLines.add(0, line)
                            firstLineScrollOffset += line.mainAxisSizeWithSpacings
                        }
                        consumedScroll += toScrollBack
                        if (firstLineScrollOffset < 0) {
                            consumedScroll += firstLineScrollOffset
                            mainAxisUsed += firstLineScrollOffset
                            firstLineScrollOffset = 0
                        }
                    }
                    // The integer consumed amount is reported only if it has the rounded delta's
                    // sign and no larger size; otherwise the full float delta is reported as
                    // consumed.
                    val scrollConsumed: Float = if (Integer.signum(Math.round(scrollDelta)) == Integer.signum(consumedScroll)
                        && Math.abs(Math.round(scrollDelta)) >= Math.abs(consumedScroll)) consumedScroll.toFloat() else scrollDelta
                    // From here on the first line offset must be non-negative; a negative value
                    // throws IllegalArgumentException.
                    if (firstLineScrollOffset < 0) {
                        throw IllegalArgumentException("negative initial offset")
                    }
                    // Placement starts at minus the first line offset, so the first visible line
                    // may begin above the viewport.
                    var currentMainAxisOffset = -firstLineScrollOffset
                    var firstLine = visibleLines.first()
                    val firstItem = firstLine.items.firstOrNull()
                    val firstItemIndex = firstItem?.index ?: 0
                    val lastLine = visibleLines.lastOrNull()
                    val lastItemIndex = lastLine?.items?.lastOrNull()?.index ?: 0
                    val pinnedCount = pinnedItems.size
                    val spans = measuredLineProvider.spanLayoutProvider
                    var extraItemsBefore: MutableList<LazyGridMeasuredItem>? = null
                    // Pinned items before the first visible item are measured one by one with
                    // their span in slot 0 and kept for placement above the visible lines.
                    for (pinnedPosition in 0 until pinnedCount) {
                        val pinnedIndex = (pinnedItems[pinnedPosition] as Number).toInt()
                        if (pinnedIndex >= 0 && pinnedIndex < firstItemIndex) {
                            val slotsCount = spans.slotsPerLine
                            val span = spans.spanOf(pinnedIndex)
                            val childConstraints = measuredLineProvider.childConstraints(0, span)
                            val item = measuredItemProvider.getAndMeasure(pinnedIndex, 0, span, measuredItemProvider.spacing, childConstraints)
                            if (extraItemsBefore == null) {
                                extraItemsBefore = ArrayList()
                            }
                            extraItemsBefore.add(item)
                        }
                    }
                    val itemsBefore: List<LazyGridMeasuredItem> = extraItemsBefore ?: emptyList()
                    var pinnedAfter: MutableList<LazyGridMeasuredItem>? = null
                    // Pinned items after the last visible item and within range are measured the
                    // same way and appended after the visible lines.
                    for (pinnedPosition in 0 until pinnedCount) {
                        val pinnedIndex = (pinnedItems[pinnedPosition] as Number).toInt()
                        if (lastItemIndex + 1 <= pinnedIndex && pinnedIndex < itemsCount) {
                            val slotsCount = spans.slotsPerLine
                            val span = spans.spanOf(pinnedIndex)
                            val childConstraints = measuredLineProvider.childConstraints(0, span)
                            val item = measuredItemProvider.getAndMeasure(pinnedIndex, 0, span, measuredItemProvider.spacing, childConstraints)
                            if (pinnedAfter == null) {
                                pinnedAfter = ArrayList()
                            }
                            pinnedAfter.add(item)
                        }
                    }
                    if (pinnedAfter != null) {
                        extraItemsAfter = pinnedAfter
                    }
                    // With before padding or negative spacing, firstLine moves past lines that lie
                    // wholly inside the scroll offset; offset 120 with 100px lines moves one line
                    // and leaves 20.
                    if (beforeContentPadding > 0 || spaceBetweenLines < 0) {
                        val lineCount = visibleLines.size
                        var lineIndex = 0
                        while (lineIndex < lineCount) {
                            val size = visibleLines[lineIndex].mainAxisSizeWithSpacings
                            if (firstLineScrollOffset == 0 || size > firstLineScrollOffset || lineIndex == visibleLines.lastIndex) {
                                break
                            }
                            firstLineScrollOffset -= size
                            lineIndex++
                            firstLine = visibleLines[lineIndex]
                        }
                    }
                    // The cross axis takes the content's max size and the main axis is the used
                    // size fitted into the content constraints.
                    var layoutWidth = if (isVertical) Constraints.maxWidth(contentConstraints) else contentConstraints.constrainWidth(mainAxisUsed)
                    var layoutHeight = if (isVertical) contentConstraints.constrainHeight(mainAxisUsed) else Constraints.maxHeight(contentConstraints)
                    val mainAxisLayoutSize: Int
                    if (isVertical) {
                        mainAxisLayoutSize = layoutHeight
                    } else {
                        mainAxisLayoutSize = layoutWidth
                    }
                    // Content counts as shorter than the viewport when used space is below both
                    // the layout size and the available size; then the first line must start
                    // exactly at 0.
                    val contentShorterThanViewport = mainAxisUsed < Math.min(mainAxisLayoutSize, mainAxisAvailableSize)
                    if (contentShorterThanViewport && currentMainAxisOffset != 0) {
                        throw IllegalStateException("non-zero firstLineScrollOffset")
                    }
                    val lineCount = visibleLines.size
                    var totalItems = 0
                    for (lineIndex in 0 until lineCount) {
                        totalItems += visibleLines[lineIndex].items.size
                    }
                    var positionedItems = ArrayList<LazyGridMeasuredItem>(totalItems)
                    // Short content is placed by the arrangement rather than scrolled, which is
                    // only allowed when no pinned extra items were measured.
                    if (contentShorterThanViewport) {
                        if (!itemsBefore.isEmpty() || !extraItemsAfter.isEmpty()) {
                            throw IllegalArgumentException("no items")
                        }
                        val linesCount = visibleLines.size
                        val sizes = IntArray(linesCount)
                        for (lineIndex in 0 until linesCount) {
                            // Sizes exclude spacing, because the arrangement applies its own gaps;
                            // when reversed the lines are read from last to first.
                            sizes[lineIndex] = visibleLines[if (!reverseLayout) lineIndex else linesCount - lineIndex - 1].mainAxisSize
                        }
                        val offsets = IntArray(linesCount)
                        for (lineIndex in 0 until linesCount) {
                            offsets[lineIndex] = 0
                        }
                        if (isVertical) {
                            if (verticalArrangement == null) {
                                throw IllegalArgumentException("null verticalArrangement")
                            }
                            verticalArrangement.arrange(measureScope, mainAxisLayoutSize, sizes, offsets)
                        } else {
                            if (horizontalArrangement == null) {
                                throw IllegalArgumentException("null horizontalArrangement")
                            }
                            // The horizontal arrangement is always applied left to right here;
                            // reversal is handled by the progression and offset flip below.
                            horizontalArrangement.arrange(measureScope, mainAxisLayoutSize, sizes, LayoutDirection.Ltr, offsets)
                        }
                        val indices = offsets.indices
                        var progression: IntProgression = indices
                        if (reverseLayout) {
                            // In reverse layout the offsets are walked from last to first, and
                            // each line's offset is mirrored inside the layout size.
                            progression = indices.reversed()
                        }
                        var current = progression.first
                        val last = progression.last
                        val step = progression.step
                        if (step > 0 && current <= last || step < 0 && last <= current) {
                            while (true) {
                                var offset = offsets[current]
                                val line = visibleLines[if (!reverseLayout) current else linesCount - current - 1]
                                if (reverseLayout) {
                                    // Example: layout size 500, arranged offset 0 and line size
                                    // 100 place the line at 400.
                                    offset = mainAxisLayoutSize - offset - line.mainAxisSize
                                }
                                val placed = line.position(offset, layoutWidth, layoutHeight)
                                for (item in placed) {
                                    positionedItems.add(item)
                                }
                                if (current == last) {
                                    break
                                }
                                current += step
                            }
                        }
                    } else {
                        // Pinned-before items are placed backwards from the first line's offset,
                        // each one its own size further back, from the nearest to the farthest.
                        var beforeIndex = itemsBefore.size - 1
                        if (beforeIndex >= 0) {
                            var offset = currentMainAxisOffset
                            while (true) {
                                val nextIndex = beforeIndex - 1
                                val item = itemsBefore[beforeIndex]
                                offset -= item.mainAxisSizeWithSpacings
                                item.position(offset, 0, layoutWidth, layoutHeight)
                                positionedItems.add(item)
                                if (nextIndex < 0) {
                                    break
                                }
                                beforeIndex = nextIndex
                            }
                        }
                        val linesCount = visibleLines.size
                        // Visible lines are placed one after another, each advancing the offset by
                        // its size with spacing.
                        for (lineIndex in 0 until linesCount) {
                            val line = visibleLines[lineIndex]
                            val placed = line.position(currentMainAxisOffset, layoutWidth, layoutHeight)
                            for (item in placed) {
                                positionedItems.add(item)
                            }
                            currentMainAxisOffset += line.mainAxisSizeWithSpacings
                        }
                        // Pinned-after items continue from where the last visible line ended.
                        val afterCount = extraItemsAfter.size
                        for (afterIndex in 0 until afterCount) {
                            val item = extraItemsAfter[afterIndex]
                            item.position(currentMainAxisOffset, 0, layoutWidth, layoutHeight)
                            positionedItems.add(item)
                            currentMainAxisOffset += item.mainAxisSizeWithSpacings
                        }
                    }
                    // The item animator receives every positioned item, including pinned extras,
                    // together with the key index map and the first line offset.
                    itemAnimator.onMeasured(layoutWidth, layoutHeight, positionedItems, measuredItemProvider.itemProvider.keyIndexMap,
                        measuredItemProvider, false, slotsPerLine, false, firstLineScrollOffset, mainAxisUsed)
                    itemAnimator.minSizeToFitDisappearingItems()
                    if (!IntSize.areEqual(0L, 0L)) {
                        val previousMainAxisSize = if (isVertical) layoutHeight else layoutWidth
                        layoutWidth = contentConstraints.constrainWidth(Math.max(layoutWidth, 0L.toInt()))
                        layoutHeight = contentConstraints.constrainHeight(Math.max(layoutHeight, 0L.toInt()))
                        val newMainAxisSize: Int
                        if (isVertical) {
                            newMainAxisSize = layoutHeight
                        } else {
                            newMainAxisSize = layoutWidth
                        }
                        if (newMainAxisSize != previousMainAxisSize) {
                            val positionedCount = positionedItems.size
                            for (itemIndex in 0 until positionedCount) {
                                positionedItems[itemIndex].mainAxisLayoutSize = newMainAxisSize
                            }
                        }
                    }
                    // Forward scrolling is possible unless the last item is visible and the
                    // content fits within the available size.
                    val canScrollForward = lastItemIndex != itemsCount - 1 || mainAxisUsed > mainAxisAvailableSize
                    val placementInvalidator = state.placementScopeInvalidator
                    // The placement lambda captures the full positioned list here, before any
                    // filtering below replaces the variable.
                    val measureResult = layoutFactory.layout(layoutWidth, layoutHeight,
                        PlacementLambda(positionedItems, placementInvalidator, 1)) as MeasureResult
                    // When pinned extras exist, the result's visible items list keeps only items
                    // whose index lies between the first and last visible item.
                    if (!itemsBefore.isEmpty() || !extraItemsAfter.isEmpty()) {
                        val visibleItems = ArrayList<LazyGridMeasuredItem>(positionedItems.size)
                        val positionedCount = positionedItems.size
                        for (itemIndex in 0 until positionedCount) {
                            val item = positionedItems[itemIndex]
                            val itemPosition = item.index
                            if (firstItemIndex <= itemPosition && itemPosition <= lastItemIndex) {
                                visibleItems.add(item)
                            }
                        }
                        positionedItems = visibleItems
                    }
                    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                    // The result carries the first line, its offset, the consumed scroll, the
                    // remeasure flag and the offset bounds used by the state.
                    result = LazyGridMeasureResult(firstLine, firstLineScrollOffset, canScrollForward, scrollConsumed, measureResult,
                        remeasureNeeded, slotsPerLine, prefetchInfo, positionedItems, minOffset, maxOffset, itemsCount, orientation,
                        afterContentPadding, spaceBetweenLines)
                } else {
                    // With no items the grid takes its minimum content size, places nothing and
                    // reports zero scroll consumed.
                    var layoutWidth = Constraints.minWidth(contentConstraints)
                    var layoutHeight = Constraints.minHeight(contentConstraints)
                    itemAnimator.onMeasured(layoutWidth, layoutHeight, ArrayList<LazyGridMeasuredItem>(), itemProvider.keyIndexMap,
                        measuredItemProvider, false, slotsPerLine, false, 0, 0)
                    itemAnimator.minSizeToFitDisappearingItems()
                    if (!IntSize.areEqual(0L, 0L)) {
                        layoutWidth = contentConstraints.constrainWidth(0L.toInt())
                        layoutHeight = contentConstraints.constrainHeight(0L.toInt())
                    }
                    val measureResult = layoutFactory.layout(layoutWidth, layoutHeight, EmptyPlacement.INSTANCE) as MeasureResult
                    val minOffset = -beforeContentPadding
                    val maxOffset = mainAxisAvailableSize + afterContentPadding
                    val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                    result = LazyGridMeasureResult(null, 0, false, 0.0f, measureResult, false, slotsPerLine, prefetchInfo,
                        extraItemsAfter, minOffset, maxOffset, 0, orientation, afterContentPadding, spaceBetweenLines)
                }
                // The result is applied to the state first and then returned to the lazy layout.
                state.applyMeasureResult(result, false)
                return result
            }

            else -> {
                val composer = p1 as Composer
                // Only the masked change bits are compared; a value of 2 with a skipping composer
                // ends the row group without recomposing it.
                val changedBits = (p2 as Number).toInt() and 0xb
                if (changedBits == 2) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = ModifierCompanion.INSTANCE
                // The outer column fills the width and gets itemPadding through two padding calls.
                val fillWidth = modifier.fillMaxWidth(1.0f)
                val itemPadding = 8f
                val paddedModifier = fillWidth.padding(0.0f, itemPadding, 1).padding(
                    itemPadding, 0.0f, 0.0f, 0.0f, 14
                )
                val topArrangement = Arrangement.top
                val startAlignment = Alignments.start
                // Every node below follows the same order: compute its measure policy, key hash,
                // locals and materialized modifier, start a reusable node, create it only when
                // inserting, then set the policy, locals, key hash and modifier.
                val outerPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val composerImpl = composer as ComposerImpl
                val outerKeyHash = composerImpl.compoundKeyHash
                val outerLocals = composerImpl.currentCompositionLocalMap()
                val outerModifier = ModifierMaterializer.materialize(paddedModifier, composer)
                val nodeFactory = ComposeUiNode.Constructor
                // The applier check is done once and reused for every node in this row.
                val hasApplier = composerImpl.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // value differs, which avoids rewriting it on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                // The inner row spaces its children by itemPadding and centers them vertically.
                val rowArrangement = Arrangement.spacedBy(itemPadding)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composer, 54)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowModifier = ModifierMaterializer.materialize(modifier, composer)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // The icon is emitted inside its own replace group, so switching between a
                // resource icon and decoded bytes keeps the group structure stable.
                composerImpl.startReplaceGroup(192428565)
                val contentScale = ContentScale.crop
                val iconRes = target as Int?
                val iconShown: Unit?
                if (iconRes == null) {
                    iconShown = null
                } else {
                    val resId = iconRes.toInt()
                    BindingAdapters.image(modifier.size(32f), null, null, resId, null, null, contentScale,
                        null, null, 0.0f, null, null, composer, 1572870, 0, 4022)
                    iconShown = Unit
                }
                composerImpl.end(false)
                composerImpl.startReplaceGroup(192428473)
                // fall back to the image bytes when no icon resource is given
                if (iconShown == null) {
                    // Both icon paths use a 32-unit size and crop scaling, so the row layout is
                    // the same either way.
                    BindingAdapters.image(modifier.size(32f), ImageDecoding.decodeBitmap(source as ByteArray?), null, null, null,
                        null, contentScale, null, null, 0.0f, null, null, composer, 1572934, 0, 4028)
                }
                composerImpl.end(false)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException(ComposeNodeCompanion.floatMessage(1.0f, "invalid weight ", "; must be greater than zero"))
                }
                // The weight of 1 lets the text column take the row width left after the icon and
                // the check indicator.
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                val weightElement = LayoutWeightElement(weight, true)
                val textPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                val textKeyHash = composerImpl.compoundKeyHash
                val textLocals = composerImpl.currentCompositionLocalMap()
                val textModifier = ModifierMaterializer.materialize(weightElement, composer)
                if (!hasApplier) {
                    invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(textLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != textKeyHash) {
                    ComposeNodeCompanion.updateCompositeKeyHash(textKeyHash, composerImpl, textKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(textModifier, setModifier)
                val localTypography = LocalTypography
                // The title uses the title style from the current typography.
                val titleStyle = (composerImpl.consume(localTypography) as Typography).titleStyle
                Text(subject as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65534)
                val detailSpacing = Arrangement.spacedBy(6f)
                val detail = extraFirst as String
                val secondaryDetail = extraSecond as String
                // The two detail strings are shown by a remembered composable lambda inside a flow
                // row spaced by 6 units, so they wrap onto further lines when space runs out.
                FlowRow(null, detailSpacing, null, 0, 0, null,
                    rememberComposableLambda(-2048278790, composer, DetailChipsContent(detail, secondaryDetail, 0)),
                    composer, 1572912, 61)
                // Closes the text column node, so the check indicator becomes the row's last
                // child.
                composerImpl.end(true)
                // The check indicator shows the selected flag and calls the stored onClick
                // function.
                BindingAdapters.checkIndicator(null, secondFlag, false, owner as Function0<*>, composer, 0)
                // Closes the inner row; the badge block below is a sibling inside the outer
                // column.
                composerImpl.end(true)
                // The badge block is always wrapped in a replace group, so whether it is shown
                // does not change the group structure.
                composerImpl.startReplaceGroup(-333537081)
                if (firstFlag) {
                    Spacer(modifier.height(4f), composer)
                    // The badge fills the width with end padding, is clipped to 12-unit rounded
                    // corners, and gets a primary-colored background at 0.1 alpha.
                    val badgeWidth = modifier.padding(0.0f, 0.0f, itemPadding, 0.0f, 11).fillMaxWidth(
                        1.0f
                    )
                    val cornerRadius = 12f
                    val clipped = ClipModifiers.clip(badgeWidth, RoundedCornerShape(cornerRadius))
                    val localColorScheme = LocalColors
                    val badgeModifier = clipped.background(
                            (composerImpl.consume(localColorScheme) as ColorScheme).primary().copy(0.1f),
                            RectangleShape).padding(
                        itemPadding, cornerRadius
                    )
                    // The badge contents are laid out in a row spaced by itemPadding and centered
                    // vertically, like the row above it.
                    val badgePolicy = rowMeasurePolicy(Arrangement.spacedBy(itemPadding), centerVertically, composer, 54)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals = composerImpl.currentCompositionLocalMap()
                    val badgeMaterialized = ModifierMaterializer.materialize(badgeModifier, composer)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(badgeLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        ComposeNodeCompanion.updateCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
                    val badgeIconModifier = modifier.size(21f)
                    val badgeIconRes: Int = 2131166000
                    val tint = (composerImpl.consume(localColorScheme) as ColorScheme).primary()
                    val filter: ColorFilter
                    // On API 29 and later the tint filter comes from the blend mode factory; below
                    // that an equivalent PorterDuffColorFilter is built from the ARGB tint.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = BlendModeFilterFactory.INSTANCE.create(tint, 5)
                    } else {
                        val argb = tint.toArgb()
                        val mode = 5.toPorterDuffMode()
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // The 21-unit badge icon is drawn with a BlendModeColorFilter that wraps the
                    // same tint and the platform filter built above.
                    BindingAdapters.image(badgeIconModifier, null, null, badgeIconRes, null, null, null, null,
                        BlendModeColorFilter(tint, 5, filter), 0.0f, null, null, composer, 6, 0, 3830)
                    // The badge label is a string resource drawn in the primary color with the
                    // label style.
                    val badgeLabel = stringResource(2131886374, composer)
                    val labelStyle = (composerImpl.consume(localTypography) as Typography).labelStyle
                    Text(badgeLabel, null, (composerImpl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
                    // Closes the badge row node.
                    composerImpl.end(true)
                }
                // Closes the badge replace group whether or not the badge was emitted.
                composerImpl.end(false)
                // Closes the outer column node that holds the whole item.
                composerImpl.end(true)
                return Unit
            }
        }
    }
}
