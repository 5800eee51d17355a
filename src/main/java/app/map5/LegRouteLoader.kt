package app.map5
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.lifecycleScope
import app.cache.IconCache
import app.context.AppContextHolder
import app.map.listeners.Cap
import app.map.listeners.Dot
import app.map.listeners.Lines
import app.map.listeners.Pattern
import app.map.listeners.Segment
import app.polyline.PolylineCodec
import app.ui.support.AppHelpers
import app.util.compose.dpToPx
import app.util.compose.parseColorOrDefault
import app.util.parseIsoDuration
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Transportation
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

suspend fun loadLegRoute(fragment: MapFragment, leg: Leg, iconCache: IconCache) {
    val location = parseIsoDuration(fragment.viewModel.tspProvider, leg.tspId)
    leg?.run {
        val points = mutableListOf<LatLng>()
        val patterns = mutableListOf<Pattern>()

        val list = PolylineCodec.decode(polyline)

        // Walking legs are drawn with an alternating dot/gap pattern.
        if (this.transportation == Transportation.WALK) {
            // The pattern gets one entry per point, a Dot at even indexes and a 4dp Segment at odd
            // ones. For example, 5 points give Dot, Segment, Dot, Segment, Dot.
            for ((index, point) in list.withIndex()) {
                patterns.add(
                    if (index % 2 == 0) {
                        Dot()
                    } else {
                        Segment(AppHelpers.dpToPx(4))
                    }
                )

                points.add(point)
            }
        } else {
            points.addAll(list)
        }

        // The colour is chosen in order: the signage colour, then the TSP colour when
        // applyLegStyling is true, then midnight_blue.
        val colorString = if (transitService?.signageColor != null) {
            transitService.signageColor
        } else {
            if (location?.applyLegStyling == true) {
                location.color
            } else {
                AppContextHolder.appContext.getString(R.color.midnight_blue)
            }
        }

        val lines = Lines().apply {
            startCap = Cap(1)
            endCap = Cap(1)
            addAll(points)
            // The width is set only when there are points to draw.
            if (points.isNotEmpty()) {
                width = dpToPx(8)
            }
            if (patterns.isNotEmpty()) {
                this.patterns = patterns
            }
            // Colour strings that cannot be parsed fall back to the default colour.
            this.color = colorString.parseColorOrDefault()
        }

        // With no map, no line is drawn, but stop markers are still loaded below.
        fragment.map?.addLines(lines)
    }
    // Stop markers load in the fragment's lifecycleScope, so this function returns without
    // waiting, and the load ends if the fragment is destroyed.
    fragment.lifecycleScope.launch {
        loadStopMarkers(leg.stopSequence, fragment, iconCache)
    }
}
