/*
 * Measures and draws text as a StaticLayout, with an optional ShapeBackground behind it, padding
 * inside that background and margins outside it. buildLayout turns the available size into a
 * layout width, allowing for margins, padding and rotation, and caches the layout in the context's
 * cache. drawText places that layout relative to an anchor point by horizontal and vertical
 * position and widens it to the minimum width. It then rotates the canvas about the box center and
 * draws the background and then the text. getBounds, getHeight and getWidth compute the same box
 * without drawing. The layout and bounds fields are mutable state shared across these calls.
 */
package app.drawing

import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.ColorInt
import app.cache.CacheKey
import app.canvas.DrawContext
import app.ui.compose5.ComposeHelpers
import app.error.CommonUtils
import com.patrykandpatrick.vico.core.common.MeasuringContext
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.Position
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class TextLayoutBlock(
    @ColorInt color: Int,
    typeface: Typeface,
    private val textSize: Float,
    private val alignment: Layout.Alignment,
    private val maxLines: Int,
    private val truncateAt: TextUtils.TruncateAt?,
    private val margins: Insets,
    private val padding: Insets,
    private val background: ShapeBackground?,
    private val minWidth: MinWidth,
) {
  private val textPaint =
      TextPaint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = color
        it.typeface = typeface
      }
  /**
   * Empty placeholder so the field is always initialized; each drawText call with non-blank text
   * replaces it.
   */
  private var layout =
      CommonUtils.buildStaticLayout(
          text = "",
          paint = textPaint,
          maxWidth = 0,
      )
  /**
   * Scratch rectangle for drawText and the default target of getBounds, so a RectF returned from
   * getBounds is overwritten by the next draw or measure.
   */
  private val bounds = RectF()
  /**
   * Filled only by buildLayout, for rotations that are not multiples of 90 degrees.
   */
  private val fontMetrics = Paint.FontMetrics()

  fun drawText(
      context: DrawContext,
      text: CharSequence,
      x: Float,
      y: Float,
      horizontalPosition: Position.Horizontal = Position.Horizontal.Center,
      verticalPosition: Position.Vertical,
      maxWidth: Int = 100000,
      maxHeight: Int = 100000,
      rotationDegrees: Float = 0f,
  ) {
    // Empty or whitespace-only text draws nothing, not even the background.
    if (text.isBlank()) return
    layout = buildLayout(context, text, maxWidth, maxHeight, rotationDegrees)
    // Multiples of 360, including 0 and -360, count as unrotated.
    val rotated = rotationDegrees % 360.0f != 0.0f

    val d = context.density
    val layoutWidth = CommonUtils.getMaxLineWidth(layout)
    // In left-to-right layouts, Start places the text before x, offset by the end padding, end
    // margin and layout width, and End places it after x's start padding and margin; right-to-left
    // swaps these. Center centers the bare layout on x.
    val textOriginX =
        when (horizontalPosition) {
          Position.Horizontal.Start ->
              if (d.isLtr()) computeStartX(context, x, layoutWidth)
              else
                  x +
                      context.dpToPx(if (context.isLtr()) padding.start else padding.end) +
                      context.dpToPx(if (context.isLtr()) margins.start else margins.end)
          Position.Horizontal.End ->
              if (d.isLtr())
                  x +
                      context.dpToPx(if (context.isLtr()) padding.start else padding.end) +
                      context.dpToPx(if (context.isLtr()) margins.start else margins.end)
              else computeStartX(context, x, layoutWidth)
          Position.Horizontal.Center -> x - layoutWidth / 2
        }

    val layoutHeight = layout.height.toFloat()
    // Top places the text above y by its height plus the bottom padding and margin, Bottom places
    // it below y after the top padding and margin, and Center splits the layout height around y.
    val textOriginY =
        y +
            when (verticalPosition) {
              Position.Vertical.Top ->
                  -layoutHeight - d.dpToPx(padding.bottom) - d.dpToPx(margins.bottom)
              Position.Vertical.Bottom -> d.dpToPx(padding.top) + d.dpToPx(margins.top)
              Position.Vertical.Center -> -layoutHeight / 2
            }

    val canvas = context.canvas
    // save and restore wrap the rotate and translate below, so the canvas is left as it was found.
    canvas.save()

    val resetOriginX = 0f
    val resetOriginY = 0f

    // The bounds start as the layout's own box at the origin; offsetRect moves them to the text
    // origin later.
    layout.also {
      bounds.run {
        left = 0f
        top = 0f
        right = CommonUtils.getMaxLineWidth(it)
        bottom = it.height.toFloat()
      }
    }

    val insetLeft = d.dpToPx(if (d.isLtr()) padding.start else padding.end)
    val insetRight = d.dpToPx(if (d.isLtr()) padding.end else padding.start)

    // Widen the bounds evenly to honour the minimum width.
    (context.dpToPx(minWidth.widthDp) - d.dpToPx(padding.horizontal))
        .coerceAtMost(/* maximum= */ layout.width.toFloat())
        .minus(bounds.width())
        .coerceAtLeast(/* minimumValue= */ 0f)
        .div(2f)
        .let {
          // Example at density 1: a 100 dp minimum width minus 20 dp of padding gives 80 px; with
          // text 50 px wide and a layout 200 px wide, the 30 px gap is split into 15 on each side.
          // The target is capped at the layout width and never shrinks the bounds.
          bounds.apply {
            left -= it
            right += it
          }
        }

    val boundsWidth = bounds.width()
    var textAlignment = alignment
    // When the first paragraph is not left-to-right, NORMAL and OPPOSITE swap, so the offset below
    // is always measured from the left edge of the bounds.
    if (layout.getParagraphDirection(0) != Layout.DIR_LEFT_TO_RIGHT) {
      textAlignment =
          when (textAlignment) {
            Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_OPPOSITE
            Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_NORMAL
            Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
          }
    }
    // Offset of the layout inside the widened bounds, e.g. bounds of 120 px and a layout width of
    // 100 px give 20 for OPPOSITE and 10 for CENTER.
    val alignmentOffset =
        when (textAlignment) {
          Layout.Alignment.ALIGN_NORMAL -> 0f
          Layout.Alignment.ALIGN_OPPOSITE -> boundsWidth - layout.width
          Layout.Alignment.ALIGN_CENTER -> (boundsWidth - layout.width) / 2f
        }

    // Padding is added after the alignment offset is computed, so that offset stays relative to
    // the text area and not to the padded box.
    bounds.apply {
      left -= insetLeft
      top -= d.dpToPx(padding.top)
      right += insetRight
      bottom += d.dpToPx(padding.bottom)
    }

    // Shift the bounds so that the rotated box stays anchored like the unrotated one
    var centerX: Float = resetOriginX
    var centerY: Float = resetOriginY
    if (rotated) {
      RectF(bounds)
          .also { ComposeHelpers.rotateRectBounds(it, rotationDegrees) }
          .run {
            // The deltas are the unrotated bounds' size minus the size of the copy after
            // rotateRectBounds, and half of each is used as the shift; e.g. a widthDelta of 40
            // moves Start text by 20 px.
            val heightDelta = bounds.height() - height()
            val widthDelta = bounds.width() - width()
            centerX =
                d.layoutDirectionScale() *
                    when (horizontalPosition) {
                      Position.Horizontal.Start -> widthDelta / 2f
                      Position.Horizontal.End -> -(widthDelta / 2f)
                      Position.Horizontal.Center -> 0f
                    }
            centerY =
                when (verticalPosition) {
                  Position.Vertical.Top -> heightDelta / 2f
                  Position.Vertical.Bottom -> -(heightDelta / 2f)
                  Position.Vertical.Center -> 0f
                }
          }
    }
    ComposeHelpers.offsetRect(bounds, textOriginX + centerX, textOriginY + centerY)

    if (rotated) {
      // Pivots on the center of the already placed bounds, so the background and the text rotate
      // together.
      canvas.rotate(rotationDegrees, bounds.centerX(), bounds.centerY())
    }
    background?.drawShape(context, bounds.left, bounds.top, bounds.right, bounds.bottom)
    // Moves to the top-left of the text area: the left edge of the bounds plus the start padding
    // and alignment offset, and the top edge plus the top padding. The layout then draws at its
    // own origin.
    canvas.translate(bounds.left + insetLeft + alignmentOffset, d.dpToPx(padding.top) + bounds.top)
    layout.draw(canvas)

    canvas.restore()
  }

  fun getBounds(
      context: MeasuringContext,
      text: CharSequence?,
      maxWidth: Int = 100000,
      maxHeight: Int = 100000,
      outRect: RectF = bounds,
      rotationDegrees: Float = 0f,
      padLines: Boolean = text == null,
  ): RectF {
    // Null text is measured as empty, and padLines defaults to true only in that case, so
    // text-less measuring reserves maxLines lines.
    val builder = SpannableStringBuilder(text ?: "")
    if (padLines) {
      // Reserve room for the full line count.
      repeat((maxLines - builder.lines().size).coerceAtLeast(0)) { builder.append('\n') }
    }
    val layout = buildLayout(context, builder, maxWidth, maxHeight, rotationDegrees)
    outRect.left = 0f
    outRect.top = 0f
    outRect.right = CommonUtils.getMaxLineWidth(layout)
    outRect.bottom = layout.height.toFloat()
    val minWidthPx = context.dpToPx(minWidth.widthDp) - context.dpToPx(padding.horizontal)
    // The minimum width is applied first and the layout width cap wins; e.g. text 30 px wide,
    // minimum 80 px and layout 200 px give 80.
    outRect.right = outRect.right.coerceAtLeast(minWidthPx).coerceAtMost(layout.width.toFloat())
    outRect.right += context.dpToPx(padding.horizontal)
    outRect.bottom += context.dpToPx(padding.top + padding.bottom)
    // Rotation is applied to the padded box, and the margins are added afterwards without
    // rotation.
    ComposeHelpers.rotateRectBounds(outRect, rotationDegrees)
    outRect.right += context.dpToPx(margins.horizontal)
    outRect.bottom += context.dpToPx(margins.top + margins.bottom)
    return outRect
  }

  /**
   * Uses an effectively unlimited height, so only maxWidth limits the layout.
   */
  fun getHeight(
      context: MeasuringContext,
      text: CharSequence? = null,
      maxWidth: Int = 100000,
      rotationDegrees: Float = 0f,
      padLines: Boolean = text == null,
  ): Float =
      getBounds(context, text, maxWidth, 100000, rotationDegrees = rotationDegrees, padLines = padLines)
          .height()

  /**
   * The width is effectively unlimited here, and maxHeight only changes the layout for rotated
   * text, where buildLayout uses it.
   */
  fun getWidth(
      context: MeasuringContext,
      text: CharSequence?,
      maxHeight: Int = 100000,
      rotationDegrees: Float,
      padLines: Boolean = text == null,
  ): Float =
      getBounds(context, text, 100000, maxHeight, rotationDegrees = rotationDegrees, padLines = padLines)
          .width()

  private fun buildLayout(
      context: MeasuringContext,
      text: CharSequence,
      maxWidth: Int,
      maxHeight: Int,
      rotationDegrees: Float,
  ): StaticLayout {
    // Available size after the margins, in whole pixels.
    var widthPx = maxWidth - context.dpToPxInt(margins.horizontal)
    val heightPx = maxHeight - context.dpToPxInt(margins.top + margins.bottom)
    // At 90 or 270 degrees the text runs vertically, so the available height becomes the line
    // width; 180 keeps the width unchanged.
    if (rotationDegrees % 180.0f != 0.0f) {
      if (rotationDegrees % 90.0f == 0.0f) {
        widthPx = heightPx
      } else {
        // Largest width whose rotated box still fits into the available space.
        textPaint.getFontMetrics(fontMetrics)
        // Estimated box height: one line's height from the font metrics times maxLines, plus
        // vertical padding.
        val textHeight =
            ((fontMetrics.bottom - fontMetrics.top + fontMetrics.leading) * maxLines +
                    context.dpToPxInt(padding.top + padding.bottom))
                .toDouble()
        val radians = Math.toRadians(rotationDegrees.toDouble())
        val sinAbs = abs(sin(radians))
        val cosAbs = abs(cos(radians))
        // A width w must satisfy w·cos + h·sin ≤ width and w·sin + h·cos ≤ height, and the smaller
        // solution is taken. E.g. at 45 degrees with width 300, height 200 and h 40, this gives
        // min(384, 242) = 242.
        widthPx = min((widthPx - textHeight * sinAbs) / cosAbs, (heightPx - textHeight * cosAbs) / sinAbs).toInt()
      }
    }
    // Widths made negative by tight space or large padding are clamped to 0.
    val layoutWidth = (widthPx - context.dpToPxInt(padding.horizontal)).coerceAtLeast(0)
    // Text is keyed by its hashCode together with the paint settings. textSize is converted to px
    // and stored on the shared textPaint only when a new layout is built.
    return context.cache.getOrPut(
        layoutCacheKey,
        text.hashCode(),
        textPaint.hashCode(),
        textSize,
        layoutWidth,
        maxLines,
        truncateAt,
        alignment,
    ) {
      textPaint.textSize = context.dpToPx(textSize)
      CommonUtils.buildStaticLayout(
          text = text,
          paint = textPaint,
          maxWidth = layoutWidth,
          truncateAt = truncateAt,
          alignment = alignment,
          maxLines = maxLines,
      )
    } as StaticLayout
  }

  /**
   * Start x for text that must end at x: it moves left by the end padding, the end margin and the
   * layout width, with start and end swapped in right-to-left layouts.
   */
  private fun computeStartX(density: MeasuringContext, x: Float, layoutWidth: Float) =
      x -
          density.dpToPx(if (density.isLtr()) padding.end else padding.start) -
          density.dpToPx(if (density.isLtr()) margins.end else margins.start) -
          layoutWidth

  companion object {
    private val layoutCacheKey = CacheKey(13)
  }
}
