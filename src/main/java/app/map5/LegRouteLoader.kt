/*
 * Draws one leg of a trip as a polyline on the fragment's map, then loads that leg's stop markers.
 * The leg's encoded polyline is decoded into points. Walking legs also get a dot/gap pattern. The
 * color comes from a three-step fallback, and the line gets square caps and an 8dp width. Stop
 * markers are loaded in a separate coroutine in the fragment's lifecycle scope, so this function
 * does not wait for them.
 */
package app.map5
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.lifecycleScope
import app.cache.IconCache
import app.context.AppContextHolder
import app.display.DisplayUnits
import app.repository.ViewHelpers
import app.tsp.loadFromCache
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.SquareCap
import com.google.maps.android.PolyUtil
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Transportation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

suspend fun loadLegRoute(fragment: TripMapFragment, leg: Leg, iconCache: IconCache) {
    // The provider is looked up by `leg.tspId` before anything is drawn; it may be null, which the
    // color choice below allows for.
    val location = loadFromCache(fragment.mapViewModel().tspProvider, leg.tspId)
    leg?.run {
        val points = mutableListOf<LatLng>()
        val patterns = mutableListOf<PatternItem>()

        // `PolyUtil.decode` turns the encoded polyline string into a list of `LatLng` points.
        val list = PolyUtil.decode(polyline)

        // Walking legs are drawn with an alternating dot/gap pattern.
        if (this.transportation == Transportation.WALK) {
            // The pattern gets one entry per point, a Dot at even indexes and a 4dp Gap at odd
            // ones. For example, 5 points give Dot, Gap, Dot, Gap, Dot.
            for ((index, point) in list.withIndex()) {
                patterns.add(
                    if (index % 2 == 0) {
                        Dot()
                    } else {
                        Gap(DisplayUnits.dpToPx(4))
                    }
                )

                points.add(point)
            }
        } else {
            points.addAll(list)
        }

        // The transit service's signage color wins even when the provider asks for leg styling.
        // The provider's color is used only if `applyLegStyling` is true. Otherwise the
        // `midnight_blue` resource is used. A null provider falls through to that resource.
        val colorString = if (transitService?.signageColor != null) {
            transitService.signageColor
        } else {
            if (location?.applyLegStyling == true) {
                location.color
            } else {
                AppContextHolder.appContext.getString(R.color.midnight_blue)
            }
        }

        val lines = PolylineOptions().apply {
            startCap(SquareCap())
            endCap(SquareCap())
            addAll(points)
            // With no decoded points, the width is left unset and only the caps, the color and an
            // empty pattern check apply.
            if (points.isNotEmpty()) {
                width(DisplayUnits.dpToPx(8))
            }
            if (patterns.isNotEmpty()) {
                pattern(patterns)
            }
            color(ViewHelpers.parseColorOrDefault(colorString, null))
        }

        // If the fragment has no map yet, no line is drawn, but stop markers are still launched
        // below.
        fragment.map?.addPolyline(lines)
    }
    // Launching here lets `loadLegRoute` return before the stop markers finish. The job is
    // cancelled with the fragment's lifecycle, as `lifecycleScope` is.
    fragment.lifecycleScope.launch {
        loadStopMarkers(leg.stopSequence, fragment, iconCache)
    }
}
