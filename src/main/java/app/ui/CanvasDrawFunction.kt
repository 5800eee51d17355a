/*
 * Implements one single-argument lambda whose behaviour is chosen by kind, with the Long field
 * color reused as the input of every branch. Kinds 0 and 1 draw into a DrawingScope using color as
 * the fill. Kinds 2 and 3 treat color as a byte length to attach to an ISpan. Kind 4 builds a
 * tinted cached draw callback for a CacheDrawScope, and any other kind writes color as a cursor
 * position into semantics. The argument must be the type its branch casts to, otherwise invoke
 * throws ClassCastException, and every branch except 4 returns Unit.
 */
package app.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import app.colorspace.BlendColorFilter
import app.colorspace.BlendColorFilters
import app.ui.common2.AppUiUtils
import app.compose.util.TransitUiKt
import app.draw.DrawingScope
import androidx.compose.ui.draw.CacheDrawScope
import app.effects.CacheShapes
import app.handles.HandleKind
import app.lambdas.CachedDrawCallback
import app.selection.HandleAnchor
import app.selection.HandleInfo
import app.selection.SelectionKeys
import app.semantics.SemanticsReceiver
import app.shapes.Rects
import app.support.ComposeSupport
import app.transform.CanvasTransform
import io.sentry.ISpan
import kotlin.jvm.internal.Lambda

class CanvasDrawFunction(@JvmField val color: Long, @JvmField val kind: Int) : Lambda<Any?>(1),
   kotlin.jvm.functions.Function1<Any?, Any?> {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> {
            val scope = p1 as DrawingScope
            val height = Size.height(scope.size())
            val width = Size.width(scope.size())
            val two = 2f
            val centerX = width / two
            // The radius is an eighth of the height: for a 40 by 80 area it is 10, and the circles
            // are centred at (20, 10) and (20, 70).
            val radius = height / 4 / two
            val topCenter = TransitUiKt.packFloats(centerX, radius)
            DrawingScope.drawCircleDefault(scope, color, radius, topCenter, null, 120)
            val bottomCenter = TransitUiKt.packFloats(centerX, height - radius)
            DrawingScope.drawCircleDefault(scope, color, radius, bottomCenter, null, 120)
            val barSize = Size(centerX, height)
            // The bar is half the width wide and the full height, starting a quarter of the way
            // in, so for width 40 it spans x 10 to 30 and the two circles sit over its ends.
            val barTopLeft = TransitUiKt.packFloats(centerX - centerX / two, 0.0f)
            DrawingScope.drawRectDefault(scope, color, barTopLeft, barSize, 0.0f, null, 120)
            return Unit
         }

         1 -> {
            val scope = p1 as DrawingScope
            val spacing = scope.toPx(8f)
            // The stripe count is the width divided by the spacing, rounded by AppUiUtils, and
            // step re-divides the width so that count steps fill it exactly; width 96 px with
            // spacing 8 px gives 12 stripes 8 px apart.
            val count = AppUiUtils.roundFloatToInt(Size.width(scope.size()) / spacing)
            val step = Size.width(scope.size()) / count
            val two = 2f
            // Each stripe is half a step wide and twice the height, and its top is placed at minus
            // half the height, so it stays vertically centred and still covers the area after
            // rotation.
            val stripeSize = Size(step / two, Size.height(scope.size()) * two)
            // Draw rotated stripes from one step before the left edge up to the last step
            if (-1 <= count) {
               // The index runs from -1 to count inclusive, so count + 2 stripes are drawn,
               // including one beyond each edge; with count 12 and step 8 the left edges run from
               // -8 to 96.
               var index = -1
               while (true) {
                  val rect = Rects.toRect(
                     TransitUiKt.packFloats(index * step, (Size.height(scope.size()) - Size.height(stripeSize)) / two),
                     stripeSize
                  )
                  val pivot = rect.center()
                  val stripeColor = color
                  val drawContext = scope.drawContext()
                  val previousSize = drawContext.size()
                  // Saving before the rotation and restoring in finally keeps each 40 degree turn
                  // about the stripe's own centre from building up onto the next stripe, or
                  // persisting if drawing throws.
                  drawContext.canvas().save()
                  try {
                     (drawContext.transform as CanvasTransform).rotate(40.0f, pivot)
                     DrawingScope.drawRectDefault(
                        scope, stripeColor, TransitUiKt.packFloats(rect.left, rect.top),
                        Size(rect.width(), rect.height()), 0.0f, null, 120
                     )
                  } finally {
                     ComposeSupport.restoreTransform(drawContext, previousSize)
                  }
                  if (index == count) {
                     break
                  }
                  index++
               }
            }
            return Unit
         }

         2 -> {
            val span = p1 as ISpan
            val length = color
            // Here color carries the request content length; only positive values are passed to
            // span.n with the key, so zero or negative lengths leave the span untouched.
            if (length > 0L) {
               span.n(length, "http.request_content_length")
            }
            return Unit
         }

         3 -> {
            val span = p1 as ISpan
            val length = color
            // Same as kind 2, but the length goes under the response content length key.
            if (length > 0L) {
               span.n(length, "http.response_content_length")
            }
            return Unit
         }

         4 -> {
            val cacheScope = p1 as CacheDrawScope
            val halfWidth = Size.width(cacheScope.cacheParams.size()) / 2.0f
            val shape = CacheShapes.create(cacheScope, halfWidth)
            val sdkInt = Build.VERSION.SDK_INT
            val tint = color
            val filter: ColorFilter
            // API 29 and later get the filter from BlendColorFilters; earlier versions get a
            // PorterDuffColorFilter built from the ARGB tint and the Porter-Duff mode derived from
            // the same mode value 5.
            if (sdkInt >= 29) {
               filter = BlendColorFilters.create(tint, 5)
            } else {
               val argb = tint.toArgb()
               val mode = 5.toPorterDuffMode()
               filter = PorterDuffColorFilter(argb, mode)
            }
            val colorFilter = BlendColorFilter(tint, 5, filter)
            // Unlike the other branches, this returns whatever onDraw yields for a
            // CachedDrawCallback that carries half the cached width, the shape and the wrapped
            // filter.
            return cacheScope.onDraw(CachedDrawCallback(halfWidth, shape, colorFilter, 4))
         }

         else -> {
            val receiver = p1 as SemanticsReceiver
            val key = SelectionKeys.handleInfo
            val handle = HandleKind.Cursor
            val anchor = HandleAnchor.Middle
            val position = color
            // Stores a cursor handle anchored in the middle at the position held in color, with
            // the flag set to true, under the selection handle-info key.
            receiver.set(key, HandleInfo(handle, position, anchor, true))
            return Unit
         }
      }
   }
}
