/*
 * Describes one map marker and builds its bitmap. getBitmap2 picks a size mode, then paints either
 * a plain coloured circle or the icon through renderBitmap. It stores the result in the shared
 * RouteCache under a MarkerCacheKey. renderBitmap takes URL and location-group icons from the
 * IconCache and static icons from app resources, falling back to a plus-in-circle drawable.
 * Resource loading needs AppHelpers.appContext to be set.
 */
package app.journey

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.R
import app.availability3.AppHelpers
import app.billing.result.MarkerSizeMode
import app.cache.IconCache
import app.clock.LiteRuntimeException
import androidx.compose.ui.geometry.Offset
import app.compose.util.resolveOrFetch
import androidx.appcompat.content.res.AppCompatResources
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

data class MapMarkerData(
    val icon: MarkerIcon,
    val selected: Boolean,
    val color: String? = null,
    val type: RenderMode,
    val coordinate: NormalizedWgs84Coordinate,
    val descriptor: MarkerDescriptor? = null,
    val isInteractable: Boolean = true,
    val bitmaps: IconCache,
    val anchor: Offset = Offset(0.5f, 1f)
) {

    /**
     * The same marker under the names the trip markers' loader (TripMarkerLoader) gives the fields: the icon, whether
     * it is selected, how it is drawn, where, the icon cache and the anchor.
     */
    constructor(
        icon: MarkerIcon,
        isSelected: Boolean,
        renderMode: RenderMode,
        position: NormalizedWgs84Coordinate,
        bitmapProvider: IconCache,
        anchor: Offset,
    ) : this(icon = icon, selected = isSelected, type = renderMode, coordinate = position, bitmaps = bitmapProvider, anchor = anchor)

    /**
     * Always builds the bitmap and writes it to the cache without reading it first;
     * MarkerBitmapLoader checks the cache before calling. The key leaves out coordinate,
     * descriptor, anchor and interactivity, so markers differing only in those share one bitmap.
     */
    suspend fun getBitmap2(): Bitmap {
        val cache = RouteCache.shared.value.cache

        // A selected static icon with allowResize false gives ORIGINAL. A selected resizable or
        // non-static icon gives MAP_SELECTED. An unselected non-resizable static icon gives
        // ORIGINAL, and anything else MAP_DEFAULT.
        val size = when {
            selected && icon is StaticMarkerIcon && !icon.allowResize -> MarkerSizeMode.ORIGINAL
            selected -> MarkerSizeMode.MAP_SELECTED
            icon is StaticMarkerIcon && !icon.allowResize -> MarkerSizeMode.ORIGINAL
            else -> MarkerSizeMode.MAP_DEFAULT

        }

        // Only unselected CIRCLE markers become circles; a selected CIRCLE marker is drawn from
        // its icon at the size chosen above.
        val bitmap = if (!selected && type == RenderMode.CIRCLE) {
            drawCircle()
        } else {
            renderBitmap(size)
        }

        cache[MarkerCacheKey(icon, color, type, selected)] = bitmap
        return bitmap
    }

    /**
     * Builds a fixed 20-by-20 pixel bitmap filled by a circle of radius 10 centred at (10, 10); no
     * size mode is applied.
     */
    private fun drawCircle(): Bitmap {
        val diameter = 20
        val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val cx = diameter / 2f
        val cy = diameter / 2f
        val radius = diameter / 2f

        val paint = Paint().apply {
            style = Paint.Style.FILL
            // The marker's colour when it parses, else magenta (UiHelpers.parseColorOrDefault with "#FF00FF").
            val colorValue = this@MapMarkerData.color
                ?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
                ?: android.graphics.Color.MAGENTA
            color = colorValue
        }

        canvas.drawCircle(cx, cy, radius, paint)
        return bitmap
    }

    suspend fun renderBitmap(
        size: MarkerSizeMode
    ): Bitmap {
        // When a branch yields null, the fallback is rendered at the same size mode; icon types
        // other than the three listed throw LiteRuntimeException.
        return when (icon) {
            is PinUrlMarkerIcon ->
                bitmaps.resolveOrFetch(icon.url, sizeMode = size)

            is LocationGroupMarkerIcon ->
                bitmaps.resolveOrFetch(icon.tspId, icon.locationGroupId, size)

            is StaticMarkerIcon ->
                staticBitmap(icon.asset, size)

            else -> {
                throw LiteRuntimeException(false)
            }
        } ?: fallbackBitmap(size)
    }

    private fun staticBitmap(
        resId: Int,
        size: MarkerSizeMode,
    ): Bitmap? {
        // A missing resource returns null, so renderBitmap uses the fallback.
        val drawable = AppCompatResources.getDrawable(AppHelpers.appContext!!, resId) ?: return null
        val raw = drawableToBitmap(drawable)
        // Converts the mode's dp size to pixels (IconCache.scaleBitmap; ORIGINAL keeps the bitmap). Filtering is off.
        return IconCache.scaleBitmap(raw, size)
    }

    private fun fallbackBitmap(size: MarkerSizeMode): Bitmap {
        val drawable = AppCompatResources.getDrawable(AppHelpers.appContext!!, R.drawable.plus_in_circle)!!
        val raw = drawableToBitmap(drawable)
        return IconCache.scaleBitmap(raw, size)
    }

    /**
     * A BitmapDrawable hands back its own bitmap rather than a copy; other drawables are drawn
     * onto a new ARGB_8888 bitmap at their intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap =
        when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            else -> {
                val bitmap =
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
        }


}
