/*
 * Fills a PaintablePath with one color and can outline it with another, inside a rectangle on a
 * DrawContext canvas. drawWithSpacing and drawInset turn a center line and a size into a rectangle
 * and then call drawShape. drawShape shrinks that rectangle by the margins, swapping start and end
 * for right-to-left layouts, and by half the stroke width before the shape builds its path. Both
 * paints and the Path are created once and reused on every draw.
 */
package app.drawing

import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import app.canvas.DrawContext
import app.shapes.PaintablePath
import com.patrykandpatrick.vico.core.common.Insets

/** Entire shape will be inside given bounds. */
class ShapeBackground
constructor(
    @ColorInt private val color: Int,
    private val spacing: Float,
    private val shape: PaintablePath,
    private val margins: Insets,
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Float,
) {
  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }
  private val strokePaint =
      Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = strokeColor
        it.style = Paint.Style.STROKE
      }
  private val path = Path()

  init {
    require(strokeWidth >= 0f) { "`strokeThicknessDp` must be nonnegative." }
  }

  fun drawWithSpacing(context: DrawContext, left: Float, right: Float, centerY: Float) {
    // spacing is in dp and gives the full height, e.g. spacing 8 at density 2 is 16 px, so the
    // shape spans centerY - 8 to centerY + 8.
    val heightPx = context.density.dpToPx(spacing) * 1f
    drawShape(context, left, centerY - heightPx / 2f, right, centerY + heightPx / 2f)
  }

  fun drawShape(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float) {
    val density = context.density
    var l =
        left +
            density.dpToPx(
                if (density.isLtr()) margins.start
                else margins.end,
            )
    var t = top + density.dpToPx(margins.top)
    var r =
        right -
            density.dpToPx(
                if (density.isLtr()) margins.end
                else margins.start,
            )
    var b = bottom - density.dpToPx(margins.bottom)
    // If the margins use up the whole width or height, nothing is drawn.
    if (l >= r || t >= b) return

    val strokeWidthPx = density.dpToPx(strokeWidth)
    if (strokeWidthPx != 0f) {
      // Keep the stroke inside the bounds.
      val inset = strokeWidthPx / 2
      l += inset
      t += inset
      r -= inset
      b -= inset
      // A stroke wider than the remaining box would invert the rectangle, so drawing stops; equal
      // edges still pass here, unlike the margin check above.
      if (l > r || t > b) return
    }

    val path = path
    // Clears the reused path so each call builds from an empty path.
    path.rewind()
    shape.buildPath(context, path, l, t, r, b)

    val canvas = context.canvas
    canvas.drawPath(path, fillPaint)
    // The outline is skipped when there is no stroke width or when the stroke color's alpha byte
    // is zero; e.g. 0x00FF0000 draws the fill only.
    if (strokeWidthPx == 0f || strokeColor.shr(24).and(0xFF) == 0) return
    canvas.drawPath(path, strokePaint.also { it.strokeWidth = strokeWidthPx })
  }

  fun drawInset(context: DrawContext, top: Float, bottom: Float, centerX: Float, sizeDp: Float) {
    // Spacing in px times sizeDp, halved to give the half-width around centerX; e.g. spacing 4 at
    // density 2 with sizeDp 3 gives 12 px on each side.
    val sizePx = context.dpToPx(spacing) * sizeDp / 2f
    drawShape(context, centerX - sizePx, top, centerX + sizePx, bottom)
  }
}
