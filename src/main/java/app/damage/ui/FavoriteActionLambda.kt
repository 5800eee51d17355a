/*
 * Packs seven callbacks into one Function1 class: kind picks a branch in invoke, and that branch
 * casts the six untyped capture slots to the types it needs, so the slot order chosen by a
 * constructor must match those casts. The secondary constructors take named arguments and reorder
 * them into the slots for kinds 1, 6 and 2. Other kinds use the primary constructor directly, as
 * FavoriteSyncCoroutine does for kind 0. The branches handle image taps, map picks, box placement,
 * a navigation graph, checkbox drawing, dragging and requirement toggling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.damage.ui

import android.graphics.Path
import app.booking.ui3.EditableBookingCustomer
import app.booking.FunctionPredicate
import app.booking.ui3.SelectedRequirement
import app.context.ContextScope
import app.coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import app.torretix.ComposableRouteContent
import app.torretix.ComposableScreenContent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.favorites.map.CollapseSheetJob
import app.favorites.map.MapViewModel
import app.favorites.map.NavigationActions
import app.filters.SelectionLambda
import app.model.LatLng2
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import app.ui.helpers.AppHelpers
import androidx.compose.foundation.layout.placeInBox
import app.layout.BoxMeasurePolicy
import app.material.CheckDrawingCache
import androidx.compose.material3.RadiusSize
import androidx.compose.material3.StrokeWidth
import androidx.compose.material3.calcFraction
import app.mathutil.MathUtils
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.pointer.PointerScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screens.ScreenContentLambda
import app.sheet.SheetState
import androidx.compose.ui.unit.Dp
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImageCoordinate
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart
import com.quavatra.biz.api.msc.model.Requirement
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.navigation.compose.composable

/**
 * Single-argument callback whose behaviour is selected by [kind]; the six captures
 * hold the values each kind works on.
 */
class FavoriteActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 1: sheetHeight goes to the fourth slot, sheetState to the fifth and sheetVisible to the
     * sixth, which matches the casts in branch 1 rather than the parameter order.
     */
    constructor(
        viewModel: MapViewModel,
        scope: ContextScope,
        navController: NavController,
        sheetVisible: MutableState,
        sheetHeight: MutableState,
        sheetState: SheetState,
    ) : this(viewModel, scope, navController, sheetHeight, sheetState, sheetVisible, 1)

    /**
     * Kind 6 has no branch of its own and runs the else branch; requirement becomes the first
     * capture, onCustomerChange the second, maxSelected the third and selectedRequirements the
     * fourth.
     */
    constructor(
        selectedRequirements: ArrayList<*>,
        requirement: Requirement,
        maxSelected: Int?,
        onCustomerChange: Function1<*, *>,
        editState: EditableBookingCustomer,
        selectionState: MutableState,
    ) : this(requirement, onCustomerChange, maxSelected, selectedRequirements, editState, selectionState, 6)

    /**
     * Kind 2: measureScope goes to the second slot and measurables to the fourth, which is where
     * the placement branch reads them.
     */
    constructor(
        placeables: Array<Placeable?>,
        measurables: List<*>,
        measureScope: MeasureScope,
        boxWidth: Ref.IntRef,
        boxHeight: Ref.IntRef,
        measurePolicy: BoxMeasurePolicy,
    ) : this(placeables, measureScope, boxWidth, measurables, boxHeight, measurePolicy, 2)

    /**
     * Each branch casts p1 and the captures to its own types, so a slot filled with the wrong type
     * fails with a ClassCastException only when the callback is invoked.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Tap on the vehicle image; the position is scaled to the image size
                val tapPosition = (p1 as Offset).packedValue
                val scope = firstCapture as PointerScope
                // The packed size keeps the width in the upper 32 bits and the height in the lower
                // 32; a tap at (150, 50) on a 300 by 100 image gives the relative offset (0.5,
                // 0.5).
                val size = scope.size
                val relative = Offset(
                    Offset.getX(tapPosition) / (size shr 32).toInt(),
                    Offset.getY(tapPosition) / (size and 0xffffffffL).toInt()
                )
                // Only the first part whose marker contains the tap is reported. This check runs
                // independently of the polygon check below, so one tap can fire both callbacks.
                val onPartTap = secondCapture as Function1<Any?, Any?>?
                if (onPartTap != null) {
                    // Hit test against a square marker around the centre of each part
                    for (part in fourthCapture as List<GreenwheelsVehiclePart>) {
                        val center: GreenwheelsVehicleImageCoordinate = AppHelpers.polygonCenter(part.polygon)
                        // The marker size is 36 rounded to pixels by the scope and divided by the
                        // width, which puts it in the same 0 to 1 units as the relative tap; half
                        // of it is added to and subtracted from the centre on both axes.
                        val markerSize = scope.roundToPx(36).toFloat() / (scope.size shr 32).toInt()
                        val centerX = center.x
                        val halfMarker = (markerSize / 2).toDouble()
                        val top = (center.y - halfMarker).toFloat()
                        val right = (center.x + halfMarker).toFloat()
                        val bottom = (center.y + halfMarker).toFloat()
                        // Left and top bounds are inclusive, while right and bottom are exclusive,
                        // so a tap exactly on the right or bottom edge misses that marker.
                        if (Offset.getX(relative) >= (centerX - halfMarker).toFloat() &&
                            Offset.getX(relative) < right &&
                            Offset.getY(relative) >= top &&
                            Offset.getY(relative) < bottom
                        ) {
                            onPartTap.invoke(part)
                            break
                        }
                    }
                }
                val onPartSelected = thirdCapture as Function1<Any?, Any?>?
                if (onPartSelected != null) {
                    // Ray casting test whether the tap lies inside the polygon of a part
                    for (part in fifthCapture as List<GreenwheelsVehiclePart>) {
                        val polygon: List<GreenwheelsVehicleImageCoordinate>? = part.polygon
                        // A part with a null polygon keeps inside false and is skipped.
                        var inside = false
                        if (polygon != null) {
                            val count = polygon.size
                            // previous starts at the last vertex, so the closing edge from the
                            // last vertex back to the first is tested too.
                            var previous = count - 1
                            for (current in 0 until count) {
                                val currentAbove = polygon[current].y > Offset.getY(relative).toDouble()
                                val previousAbove = polygon[previous].y > Offset.getY(relative).toDouble()
                                // An edge is considered only when its ends lie on opposite sides
                                // of the tap's horizontal line, which also keeps the y difference
                                // in the division below from being zero.
                                if (currentAbove != previousAbove) {
                                    val tapX = Offset.getX(relative).toDouble()
                                    val deltaX = polygon[previous].x - polygon[current].x
                                    val edgeOffset = (Offset.getY(relative).toDouble() - polygon[current].y) * deltaX /
                                        (polygon[previous].y - polygon[current].y)
                                    // Each edge crossed to the right of the tap flips inside; for
                                    // the unit square and a tap at (0.5, 0.5), only the edge at x
                                    // = 1 counts, which leaves inside true.
                                    if (tapX < polygon[current].x + edgeOffset) {
                                        inside = !inside
                                    }
                                }
                                previous = current
                            }
                        }
                        // The relative tap is stored in the sixth capture before the callback
                        // receives the part identifier, so the stored position is already set when
                        // the callback runs; the first enclosing part wins.
                        if (inside) {
                            (sixthCapture as MutableState).value = Offset(relative)
                            onPartSelected.invoke(part.identifier)
                            break
                        }
                    }
                }
            }

            1 -> {
                // Coordinate picked on the map: hide the sheet and open the address route
                val coordinates = p1 as LatLng2
                // The view model is told about the picked coordinate before the sheet is hidden
                // and navigation starts.
                val viewModel = firstCapture as MapViewModel
                viewModel.onInteraction(coordinates)

                val sheetVisible = sixthCapture as MutableState
                sheetVisible.value = false

                // The sheet height is reset to 220 dp while the sheet is hidden.
                val sheetHeight = fourthCapture as MutableState
                sheetHeight.value = Dp(220)

                val sheetState = fifthCapture as SheetState
                // The collapse runs as CollapseSheetJob launched in the captured coroutine scope;
                // navigation below is issued as soon as launch returns.
                CoroutineBuilders.launch(
                    secondCapture as CoroutineScope,
                    null,
                    null,
                    CollapseSheetJob(sheetState, null),
                    3
                )

                // For example, latitude 52.1 and longitude 4.3 give the route
                // address?lat=52.1&lon=4.3.
                val routeStr = "address?lat=" + coordinates.latitude + "&lon=" + coordinates.longitude
                val navController = thirdCapture as NavController
                navController.navigate(routeStr, NavigationActions.INSTANCE)
            }

            2 -> {
                // Places every child inside the box
                val placementScope = p1 as Placeable.PlacementScope
                val placeableArray = firstCapture as Array<Placeable?>
                var index = 0
                // index pairs each placeable with the measurable at the same position, so the
                // measurables list must be at least as long as the array and in the same order;
                // every array slot must be non-null by now, because each one is cast to Placeable.
                for (placeable in placeableArray) {
                    // All children share the box width and height read from the IntRefs at
                    // placement time, along with the alignment of the measure policy.
                    placementScope.placeInBox(
                        placeable as Placeable,
                        (fourthCapture as List<*>)[index] as Measurable,
                        (secondCapture as MeasureScope).layoutDirection,
                        (thirdCapture as Ref.IntRef).element,
                        (fifthCapture as Ref.IntRef).element,
                        (sixthCapture as BoxMeasurePolicy).alignment
                    )
                    index++
                }
            }

            3 -> {
                // Routes of the favourite addresses navigation graph
                val navGraphBuilder = p1 as NavGraphBuilder
                val navControllerArg = secondCapture as NavController
                val onClose = firstCapture as Function0<*>
                // The overview and edit screens capture the same onClose and NavController, while
                // the add screen gets the activity and onClose.
                val overviewScreen = ComposableScreenContent(onClose, navControllerArg, 2)
                navGraphBuilder.composable(
                    "overview",
                    null,
                    composableLambdaInstance(-2030087747, true, overviewScreen),
                    254
                )
                val activity = sixthCapture as FavoriteAddressesActivity
                // The three optional strings from the third to fifth slots go to the edit screen
                // unchanged, together with the controller, activity and onClose.
                val editScreen = ComposableRouteContent(
                    thirdCapture as String?,
                    fourthCapture as String?,
                    fifthCapture as String?,
                    secondCapture as NavController,
                    activity,
                    firstCapture as Function0<*>,
                    3
                )
                // favorite_address_id in braces is a route argument, so paths such as edit/42
                // match this destination.
                navGraphBuilder.composable(
                    "edit/{favorite_address_id}",
                    null,
                    composableLambdaInstance(-1197373132, true, editScreen),
                    254
                )
                val addScreen = ScreenContentLambda(9, sixthCapture as FavoriteAddressesActivity, onClose)
                navGraphBuilder.composable(
                    "add",
                    null,
                    composableLambdaInstance(963183413, true, addScreen),
                    254
                )
            }

            4 -> {
                // Draws the checkbox box and the animated check mark
                val drawScope = p1 as DrawScope
                // The stroke width is floored to whole pixels, so 2.6 px becomes 2 px; every inset
                // and radius below is derived from this value.
                val strokeWidthPx = Math.floor(drawScope.toPx(StrokeWidth).toDouble()).toFloat()
                val boxColor = ((secondCapture as State).value as Color).value
                val borderColor = ((thirdCapture as State).value as Color).value
                val radius = drawScope.toPx(RadiusSize)
                val halfStrokeWidth = strokeWidthPx / 2.0f
                val borderStroke = Stroke(strokeWidthPx, 0.0f, 0, 0, 30)
                // Only the width of the draw area is used, so the box is always drawn as a square
                // of that width.
                val checkboxSize = Size.getWidth(drawScope.size)
                // When the fill and border colours match, one filled rounded square covers the
                // whole area and no separate border is drawn.
                if (Color.areEqual(boxColor, borderColor)) {
                    DrawScope.drawRoundRect(
                        drawScope,
                        boxColor,
                        0L,
                        Size(checkboxSize, checkboxSize),
                        AppHelpers.cornerRadius(radius, radius),
                        Fill.INSTANCE,
                        226
                    )
                } else {
                    // For a 20 px box with a 2 px stroke, the fill is inset to 16 px at (2, 2),
                    // and its corner radius is reduced by the stroke and clamped at zero.
                    val innerSize = checkboxSize - 2 * strokeWidthPx
                    val innerRadius = Math.max(0.0f, radius - strokeWidthPx)
                    DrawScope.drawRoundRect(
                        drawScope,
                        boxColor,
                        Offset(strokeWidthPx, strokeWidthPx),
                        Size(innerSize, innerSize),
                        AppHelpers.cornerRadius(innerRadius, innerRadius),
                        Fill.INSTANCE,
                        224
                    )
                    // A stroke is centred on its path, so the border square is inset by half a
                    // stroke: 18 px at (1, 1) in the same example, which puts the outer edge of
                    // the stroke on the box edge.
                    val borderSize = checkboxSize - strokeWidthPx
                    val borderRadius = radius - halfStrokeWidth
                    DrawScope.drawRoundRect(
                        drawScope,
                        borderColor,
                        Offset(halfStrokeWidth, halfStrokeWidth),
                        Size(borderSize, borderSize),
                        AppHelpers.cornerRadius(borderRadius, borderRadius),
                        borderStroke,
                        224
                    )
                }

                val checkColor = ((fourthCapture as State).value as Color).value
                val checkDrawFraction = ((fifthCapture as State).value as Number).toFloat()
                val crossCenterGravitation = ((sixthCapture as State).value as Number).toFloat()
                val checkStroke = Stroke(strokeWidthPx, 0.0f, 2, 0, 26)
                // The check mark runs from 0.2 of the width on the left, through a middle point,
                // to 0.8 on the right; the three y values and the middle x come from G, called
                // with fixed pairs and the crossCenterGravitation state.
                val width = Size.getWidth(drawScope.size)
                val crossX = io.sentry.config.a_2.G(0.4f, 0.5f, crossCenterGravitation)
                val crossY = io.sentry.config.a_2.G(0.7f, 0.5f, crossCenterGravitation)
                val leftY = io.sentry.config.a_2.G(0.5f, 0.5f, crossCenterGravitation)
                val rightY = io.sentry.config.a_2.G(0.3f, 0.5f, crossCenterGravitation)
                // The cache paths persist between draws, so checkPath is reset before the three
                // points are added; without the reset, segments from earlier frames would
                // accumulate.
                val drawingCache = firstCapture as CheckDrawingCache
                (drawingCache.checkPath as AndroidPath).reset()
                val checkPath = drawingCache.checkPath
                val androidCheckPath = checkPath as AndroidPath
                androidCheckPath.moveTo(0.2f * width, leftY * width)
                androidCheckPath.lineTo(crossX * width, crossY * width)
                androidCheckPath.lineTo(0.8f * width, width * rightY)
                // The path measure is pointed at the platform path inside checkPath, with
                // forceClosed false, so the open check mark is measured as drawn.
                val pathMeasure = drawingCache.pathMeasure
                // Only AndroidPath is supported, and any other path type throws.
                val platformPath: Path? = if (checkPath != null) {
                    if (checkPath !is AndroidPath) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    checkPath.internalPath
                } else {
                    null
                }
                pathMeasure.internalPathMeasure.setPath(platformPath, false)
                // pathToDraw is also reset and then receives only the start of the mark: with a
                // path length of 20 px and a draw fraction of 0.5, the first 10 px are copied.
                val pathToDraw = drawingCache.pathToDraw
                (pathToDraw as AndroidPath).reset()
                // Only the drawn fraction of the check mark is copied into the path to draw
                pathMeasure.getSegment(
                    0.0f,
                    pathMeasure.internalPathMeasure.length * checkDrawFraction,
                    pathToDraw
                )
                // The partial path is stroked with the check stroke, so a fraction of 0 draws
                // nothing and a fraction of 1 draws the full mark.
                DrawScope.drawPath(drawScope, drawingCache.pathToDraw, checkColor, 0.0f, checkStroke, 52)
            }

            5 -> {
                // Drag by a delta: moves the raw offset and reports the value mapped into the range
                val delta = (p1 as Number).toFloat()
                // The pending press offset in the second slot is added once together with the
                // delta and then set to zero, so it affects only the next drag step.
                val rawOffset = firstCapture as MutableFloatState
                val offset = rawOffset.floatValue + delta
                val pressOffset = secondCapture as MutableFloatState
                rawOffset.floatValue = pressOffset.floatValue + offset
                pressOffset.floatValue = 0.0f
                val current = rawOffset.floatValue
                val minPx = thirdCapture as Ref.FloatRef
                val minValue = minPx.element
                val maxPx = fourthCapture as Ref.FloatRef
                // Only the reported value is clamped, and rawOffset itself may move past the pixel
                // bounds; with raw 50, a press offset of 5 and a delta of 10, raw becomes 65,
                // which lies within 0 to 100 px and stays 65.
                val coerced = MathUtils.coerceIn(current, minValue, maxPx.element)
                // The callback is read from a State on every call, so the latest onValueChange is
                // always used.
                val onValueChange = (fifthCapture as State).value as Function1<Float, Any?>
                val start = minPx.element
                val end = maxPx.element
                val range = sixthCapture as ClosedFloatingPointRange<*>
                // calcFraction turns the coerced pixel value into a fraction between the pixel
                // bounds, and that fraction is passed to G along with the start and end of the
                // value range before reaching onValueChange.
                onValueChange.invoke(
                    io.sentry.config.a_2.G(
                        (range.start as Number).toFloat(),
                        (range.endInclusive as Number).toFloat(),
                        calcFraction(start, end, coerced)
                    )
                )
            }

            else -> {
                // Requirement toggled; above the limit the oldest selection is dropped
                val checked = p1 as Boolean
                // Whether the requirement counts as already selected is decided by the captured
                // list in the fourth slot, not by the current selection set, so a toggle only
                // takes effect when the two agree.
                val selectedRequirements = fourthCapture as List<Any?>
                val requirement = firstCapture as Requirement
                val selectionState = sixthCapture as MutableState
                if (checked && !selectedRequirements.contains(requirement)) {
                    // Each change builds a new set and assigns it, so the state receives a new
                    // value rather than a mutated one.
                    val mutableSet = (selectionState.value as Set<SelectedRequirement>).toMutableSet()
                    // Each new selection is stamped with the current time, which the trimming
                    // below uses to find the oldest entry.
                    mutableSet.add(SelectedRequirement(requirement, System.currentTimeMillis()))
                    selectionState.value = mutableSet
                    // A null maxSelected means no limit, because it is compared as Int.MAX_VALUE.
                    val maxAllowed = thirdCapture as Int?
                    if ((selectionState.value as Set<*>).size > (maxAllowed ?: Int.MAX_VALUE)) {
                        // A linear scan keeps the entry with the smallest selectedAt, and on ties
                        // the earlier one in iteration order stays; with a limit of 2 and
                        // selections at 100 and 200, adding one at 300 makes three and removes the
                        // one at 100.
                        val iterator = (selectionState.value as Set<SelectedRequirement>).iterator()
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException()
                        }
                        var oldest = iterator.next()
                        if (iterator.hasNext()) {
                            var oldestTimestamp = oldest.selectedAt
                            do {
                                val candidate = iterator.next()
                                val timestamp = candidate.selectedAt
                                if (oldestTimestamp > timestamp) {
                                    oldest = candidate
                                    oldestTimestamp = timestamp
                                }
                            } while (iterator.hasNext())
                        }
                        val trimmed = (selectionState.value as Set<SelectedRequirement>).toMutableSet()
                        trimmed.remove(oldest)
                        selectionState.value = trimmed
                    }
                } else if (!checked && selectedRequirements.contains(requirement)) {
                    val remaining = (selectionState.value as Set<SelectedRequirement>).toMutableSet()
                    // Every entry matched by the predicate built around this requirement is
                    // removed.
                    remaining.removeIf(FunctionPredicate(SelectionLambda(requirement, 2)))
                    selectionState.value = remaining
                }
                // This runs on every toggle, even when neither branch changed the set: the
                // customer's requirements are rebuilt from the selection set in its iteration
                // order and sent to onCustomerChange as a new EditableBookingCustomer.
                val editState = fifthCapture as EditableBookingCustomer
                val customer: BookingCustomer = editState.customer
                val selected = selectionState.value as Iterable<SelectedRequirement>
                // The capacity is the set's size, or 10 when the size of the iterable is not
                // known.
                val requirements2 = ArrayList<Requirement?>(selected.collectionSizeOrDefault(10))
                for (selection in selected) {
                    requirements2.add(selection.requirement)
                }
                val editableBookingCustomer = EditableBookingCustomer.withCustomer(
                    editState,
                    customer.copy(requirements = requirements2.toList())
                )
                (secondCapture as Function1<Any?, Any?>).invoke(editableBookingCustomer)
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
