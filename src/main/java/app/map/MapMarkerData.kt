/*
 * Turns one map marker's settings into a Bitmap for drawing on the map. getBitmap first picks a
 * size mode from the selection state and StaticMarkerIcon.allowResize. For an unselected CIRCLE
 * marker it draws a plain coloured dot; otherwise loadIconBitmap builds the image, choosing a
 * source by icon subtype: a remote image through IconCache or a drawable resource through
 * MarkerFactory. Each bitmap getBitmap produces is then stored in the shared MarkerBitmapCache
 * singleton. cacheKey gives a string identity built from position, selection and descriptor.
 */
package app.map
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.billing.result.MarkerSizeMode
import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.map.marker.MarkerBitmapCache
import app.map5.MarkerFactory
import app.startup.ScreenComposables
import app.ui.support.ScreenHelpers
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

/**
 * Being a data class, equals and hashCode cover every constructor value, including the bitmaps and
 * mapMarkerCreator collaborators.
 */
data class MapMarkerData(
    val icon: ScreenHelpers,
    val selected: Boolean,
    val color: String? = null,
    val type: MarkerType,
    val coordinate: NormalizedWgs84Coordinate,
    val descriptor: ScreenComposables? = null,
    val isInteractable: Boolean = true,
    val customAnchorPosition: AnchorPosition? = null,
    val customZIndex: Float? = null,
    val mapMarkerCreator: MarkerFactory,
    val bitmaps: IconCache
) {

    /**
     * getBitmap never reads MarkerBitmapCache first, so each call builds a new bitmap and adds it
     * again.
     */
    suspend fun getBitmap(): Bitmap {
        val markerBitmapCache = MarkerBitmapCache.getInstance()
        // A StaticMarkerIcon with allowResize false is ORIGINAL in both states; every other icon
        // is MAP_SELECTED when selected and MAP_DEFAULT otherwise.
        val markerSizeConfig = if (selected) {
            if (icon is StaticMarkerIcon && !icon.allowResize) {
                MarkerSizeMode.ORIGINAL
            } else {
                MarkerSizeMode.MAP_SELECTED
            }
        } else {
            if (icon is StaticMarkerIcon && !icon.allowResize) {
                MarkerSizeMode.ORIGINAL
            } else {
                MarkerSizeMode.MAP_DEFAULT
            }
        }
        // A selected CIRCLE marker shows its icon like an ICON marker, so the dot appears only
        // while unselected.
        val bitmap = if (!selected) {
            when (type) {
                MarkerType.CIRCLE -> {
                    // The dot is a fixed 20 by 20 pixels and ignores markerSizeConfig; centre (10,
                    // 10) with radius 10 touches every edge.
                    val bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bmp)
                    val paint = Paint().apply {
                        style = Paint.Style.FILL
                        // A null or unparsable color gives the default "#FF00FF" (UiHelpers.parseColorOrDefault's rule).
                        color = this@MapMarkerData.color
                            ?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
                            ?: android.graphics.Color.MAGENTA
                    }
                    canvas.drawCircle(10f, 10f, 10f, paint)
                    bmp
                }

                MarkerType.ICON -> {
                    loadIconBitmap(markerSizeConfig)
                }
            }
        } else {
            when (type) {
                MarkerType.CIRCLE, MarkerType.ICON -> {
                    loadIconBitmap(markerSizeConfig)
                }
            }
        }

        markerBitmapCache.add(bitmap = bitmap, mapMarkerData = this)

        return bitmap
    }

    /**
     * The result is never null, because any branch that yields null falls through to the fallback
     * pin.
     */
    suspend fun loadIconBitmap(sizeConfig: MarkerSizeMode): Bitmap {
        var bitmap: Bitmap? = when (icon) {
            is PinUrlMarkerIcon -> {
                bitmaps.resolveOrFetch(icon.url, sizeMode = sizeConfig)
            }

            is LocationGroupMarkerIcon -> {
                // If a label is set, it is drawn onto the fetched group image, which then replaces
                // it.
                var baseBitmap = bitmaps.resolveOrFetch(
                    tspId = icon.tspId, locationGroupId = icon.locationGroupId, sizeMode = sizeConfig
                )
                icon.label?.let {
                    baseBitmap = mapMarkerCreator.createLabeledMarkerIcon(it, bitmap = baseBitmap)
                }
                baseBitmap
            }

            is StaticMarkerIcon -> {
                // With a label, the labelled image built from the asset is scaled; only when label
                // is null does the plain resource load run.
                icon.label?.let { l -> mapMarkerCreator.createLabeledMarkerIcon(l, icon.asset).scaleBitmap(sizeConfig) }
                    ?: mapMarkerCreator.loadBitmapFromResource(icon.asset)?.scaleBitmap(sizeConfig)
            }

            is SituationMarkerIcon -> {
                mapMarkerCreator.loadBitmapFromResource(icon.asset)?.scaleBitmap(sizeConfig)

            }

            else -> null
        }

        // Icon subtypes not matched above reach this through the else branch, as do failed
        // resource loads.
        if (bitmap == null) {
            // fallback marker when no bitmap could be loaded
            bitmap =
                mapMarkerCreator.loadBitmapFromResource(R.drawable.ic_round_location_on_24_red)!!
                    .scaleBitmap(sizeConfig)
        }

        return bitmap
    }

    /**
     * Icon, colour and type are left out, so for example two markers at 52.5, 13.4, both selected,
     * with no descriptor, share the key "52.5,13.4,true,0".
     */
    fun cacheKey(): String {
        val markerDescHash = descriptor?.hashCode() ?: 0
        return "${coordinate.latitude},${coordinate.longitude},$selected,$markerDescHash"
    }

    /** The bitmap in the dp size of [size] (IconCache.scaleBitmap; ORIGINAL keeps it). */
    private fun Bitmap.scaleBitmap(size: MarkerSizeMode): Bitmap = IconCache.scaleBitmap(this, size)
}
