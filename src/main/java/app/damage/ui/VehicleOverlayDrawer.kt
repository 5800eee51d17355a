/*
 * Draws and places the vehicle damage overlay; kind chooses the job. Kind 0 is a draw-with-content
 * body: it draws the content, a marker at the centre of each damaged part's polygon, and a
 * highlighted ring with a crosshair at the selected point in pointState. Kinds 1 and 2 are
 * placement bodies: they walk the measured items in parts and place each placeable with a layer.
 * Kind 1 reads lazy list item info, and kind 2 reads scroll items. Both flip offsets along the
 * main axis when the layout is reversed.
 */
package app.damage.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.colorspace.AlphaColors
import app.compose.util.TransitUiKt
import app.ui.helpers.AppHelpers
import app.ui.helpers2.DensityHelperKt
import app.ui.helpers2.DurationUtils
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart
import drawing.DrawUtils
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.helpers2.ComposeUtils
import lazylist.LazyItemInfo
import androidx.compose.runtime.MutableState
import staggered.ScrollItem
import ui.units.PackedOffset
import uilayout.AuthRequest
import uilayout.PersonalizedInfoOverride

/**
 * How parts is read depends on kind. Kind 0 reads vehicle parts and tolerates null. Kind 1 reads
 * lazy item infos, and kind 2 reads scroll items, and both of these require a non-null list.
 * pointState is read only in kind 0 as the selected point.
 */
class VehicleOverlayDrawer(
    private val parts: List<*>?,
    private val pointState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val drawScope = target as ContentDrawScope

                // The content is drawn first, so every marker and line after it is painted on top
                // of the vehicle image.
                drawScope.drawContent()

                val canvas = drawScope.canvasDrawScope

                (parts as List<GreenwheelsVehiclePart>?)
                    ?.forEach { part ->
                        val point = AppHelpers.centerOf(part.polygon)
                        // Part centres are multiplied by the canvas width and height. A centre of
                        // (0.5, 0.25) on a 400 by 200 canvas lands at (200, 50).
                        val center =
                            TransitUiKt.offsetOf(
                                DensityHelperKt.width(canvas.size) * point.x.toFloat(),
                                DensityHelperKt.height(canvas.size) * point.y.toFloat(),
                            )

                        val accentColor = AlphaColors.accent

                        // Each part marker is three filled circles with radii 36, 18 and 14, drawn
                        // largest first so the smaller ones stay visible on top. The outer circle
                        // uses the accent colour at 0.4 alpha.
                        DrawUtils.drawCircle(
                            drawScope,
                            AlphaColors.withAlpha(0.4f, accentColor),
                            36f,
                            center,
                            null,
                            120,
                        )

                        DrawUtils.drawCircle(
                            drawScope,
                            accentColor,
                            18f,
                            center,
                            null,
                            120,
                        )

                        DrawUtils.drawCircle(
                            drawScope,
                            Color(223, 140, 54),
                            14f,
                            center,
                            null,
                            120,
                        )
                    }

                (pointState.value as DurationUtils?)
                    ?.let { pointOffset ->
                        val widthPx = DensityHelperKt.width(canvas.size)
                        // The selected point is scaled the same way as part centres. If pointState
                        // holds null, no selection marker or crosshair is drawn.
                        val packedPoint = pointOffset.packedValue
                        val scaledX = DurationUtils.getX(packedPoint) * widthPx
                        val heightPx = DensityHelperKt.height(canvas.size)
                        val scaledOffset =
                            TransitUiKt.offsetOf(
                                scaledX,
                                DurationUtils.getY(packedPoint) * heightPx,
                            )

                        val accentColor = AlphaColors.accent

                        // The outer ring is a stroke. Its width goes through toPx, while all the
                        // radii here are passed as raw floats.
                        DrawUtils.drawCircle(
                            drawScope,
                            accentColor,
                            36f,
                            scaledOffset,
                            Stroke(canvas.toPx(2f), 0.0f, 0, 0, 30),
                            104,
                        )

                        val shadeColor = AlphaColors.shade

                        // Fills of radius 20, 19, 18 and 16 are stacked from largest to smallest.
                        // Each later circle covers the inside of the one before, leaving thin
                        // bands of shade, base and accent colour.
                        DrawUtils.drawCircle(
                            drawScope,
                            AlphaColors.withAlpha(0.2f, shadeColor),
                            20f,
                            scaledOffset,
                            null,
                            120,
                        )

                        DrawUtils.drawCircle(
                            drawScope,
                            AlphaColors.withAlpha(0.4f, shadeColor),
                            19f,
                            scaledOffset,
                            null,
                            120,
                        )

                        DrawUtils.drawCircle(
                            drawScope,
                            AlphaColors.withAlpha(0.4f, AlphaColors.base),
                            18f,
                            scaledOffset,
                            null,
                            120,
                        )

                        DrawUtils.drawCircle(
                            drawScope,
                            accentColor,
                            16f,
                            scaledOffset,
                            null,
                            120,
                        )

                        // crosshair over the selected point
                        val crossColor = Color(54, 178, 190)
                        // The first line's endpoints are built from x values 8 either side of the
                        // scaled centre's x. The second line's endpoints use y values 8 either
                        // side of its y. Both lines are drawn 6 wide, making a 16-long cross.
                        val centerX = DurationUtils.getX(scaledOffset)
                        val crossHalf = 8f

                        DrawUtils.drawLine(
                            drawScope,
                            crossColor,
                            DurationUtils.copy(centerX - crossHalf, 0.0f, 2, scaledOffset),
                            DurationUtils.copy(DurationUtils.getX(scaledOffset) + crossHalf, 0.0f, 2, scaledOffset),
                            6f,
                            1,
                            480,
                        )

                        DrawUtils.drawLine(
                            drawScope,
                            crossColor,
                            DurationUtils.copy(0.0f, DurationUtils.getY(scaledOffset) - crossHalf, 1, scaledOffset),
                            DurationUtils.copy(0.0f, DurationUtils.getY(scaledOffset) + crossHalf, 1, scaledOffset),
                            6f,
                            1,
                            480,
                        )
                    }

                return
            }

            1 -> {
                val scope = target as AuthRequest
                // The !! throws a NullPointerException if this placement body is built with a null
                // list.
                val overlayParts = parts!!

                for (partIndex in 0 until overlayParts.size) {
                    val partInfo = overlayParts[partIndex] as LazyItemInfo

                    // Int.MIN_VALUE marks an item that has not yet been given a position. Placing
                    // it would use a meaningless size, so the code throws with the message shown.
                    if (partInfo.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }

                    val subItems = partInfo.placeables

                    for (subIndex in 0 until subItems.size) {
                        val placeable = subItems[subIndex] as PersonalizedInfoOverride
                        val isVertical = partInfo.isVertical
                        if (isVertical) placeable.height else placeable.width
                        // All placeables of one item start from the item's own packed offset. In
                        // this packing the high 32 bits hold x and the low 32 bits hold y.
                        var basePacked = partInfo.offset
                        partInfo.animator.getAnimation(subIndex, partInfo.key)
                        // Reverse layout mirrors only the main-axis coordinate, main size minus
                        // offset minus placeable size. In a vertical list with main size 1000, y
                        // 100 and height 200, the new y is 700 and x stays the same.
                        if (partInfo.reverseLayout) {
                            basePacked =
                                ComposeUtils.intOffset(
                                    if (isVertical) {
                                        (basePacked shr 32).toInt()
                                    } else {
                                        // The horizontal case mirrors x against the placeable's
                                        // width and leaves y unchanged.
                                        partInfo.mainAxisLayoutSize - (basePacked shr 32).toInt() -
                                            (if (isVertical) placeable.height else placeable.width)
                                    },
                                    if (isVertical) {
                                        partInfo.mainAxisLayoutSize - (basePacked and 0xFFFFFFFFL).toInt() -
                                            (if (isVertical) placeable.height else placeable.width)
                                    } else {
                                        (basePacked and 0xFFFFFFFFL).toInt()
                                    },
                                )
                        }
                        // The item's visual offset is added after any mirroring, so it shifts the
                        // placeable in the final direction, not the original one.
                        val offsetPacked = PackedOffset.plus(basePacked, partInfo.visualOffset)

                        // Vertical items use placeWithLayer. Horizontal items use the relative
                        // variant.
                        if (isVertical) {
                            AuthRequest.placeWithLayer(scope, placeable, offsetPacked)
                        } else {
                            AuthRequest.placeRelativeWithLayer(scope, placeable, offsetPacked)
                        }
                    }
                }

                pointState.value

                return
            }

            else -> {
                val scope = target as AuthRequest
                // Like kind 1, this requires a non-null list and throws if any item has not been
                // positioned.
                val scrollParts = parts!!

                for (partIndex in 0 until scrollParts.size) {
                    val scrollItem = scrollParts[partIndex] as ScrollItem

                    if (scrollItem.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }

                    val subItems = scrollItem.placeables

                    for (subIndex in 0 until subItems.size) {
                        val placeable = subItems[subIndex] as PersonalizedInfoOverride
                        // The placeableOffsets array stores an x, y pair for each placeable. The
                        // placeable at subIndex 2 reads offsets[4] and offsets[5].
                        val offsetIndex = subIndex * 2
                        val offsets = scrollItem.placeableOffsets
                        var basePacked = ComposeUtils.intOffset(offsets[offsetIndex], offsets[offsetIndex + 1])
                        val reverse = scrollItem.reverseLayout
                        val isVertical = scrollItem.isVertical
                        // This applies the same main-axis mirroring as kind 1, but to each
                        // placeable's own offset instead of a shared item offset.
                        if (reverse) {
                            val mainX =
                                if (isVertical) {
                                    (basePacked shr 32).toInt()
                                } else {
                                    scrollItem.mainAxisLayoutSize - (basePacked shr 32).toInt() -
                                        (if (isVertical) placeable.height else placeable.width)
                                }
                            basePacked =
                                ComposeUtils.intOffset(
                                    mainX,
                                    if (isVertical) {
                                        scrollItem.mainAxisLayoutSize - (basePacked and 0xFFFFFFFFL).toInt() -
                                            (if (isVertical) placeable.height else placeable.width)
                                    } else {
                                        (basePacked and 0xFFFFFFFFL).toInt()
                                    },
                                )
                        }
                        // The visual offset is added last, after mirroring, just as in kind 1.
                        val offsetPacked = PackedOffset.plus(basePacked, scrollItem.visualOffset)

                        if (isVertical) {
                            AuthRequest.placeWithLayer(scope, placeable, offsetPacked)
                        } else {
                            AuthRequest.placeRelativeWithLayer(scope, placeable, offsetPacked)
                        }
                    }
                }

                pointState.value

                return
            }
        }
    }
}
