/*
 * One-argument function whose behaviour is fixed by kind. It narrows a context element to a
 * Dispatcher, passes values through unchanged, and rebuilds CameraState or MarkerPosition from a
 * saved value. It also supplies no-op marker, polyline and polygon handlers that return Unit,
 * resolves Range2 bounds, returns a fixed Spacing, and builds a CalendarConfig from a positional
 * list. Every kind not listed uses that list branch.
 */
package app.map.bridge

import app.calendar.CalendarConfig
import app.calendar.GridSize
import app.layout.LayoutContext
import app.parcel.MarkerWrapper
import app.parcel.PolygonWrapper
import app.parcel.PolylineWrapper
import app.range.Range2
import app.spacing.Spacing
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth
import kotlin.coroutines.CoroutineContext.Element

class MapValueMapper(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val element = p1 as Element
                // Returns null when the element is not a Dispatcher, the same shape as
                // Dispatcher.Key's extractor.
                element as? Dispatcher
            }

            1 -> {
                p1
            }

            2 -> {
                val position = p1 as com.google.android.gms.maps.model.CameraPosition
                // Builds a fresh CameraState from a CameraPosition.
                app.map.state.CameraState(position)
            }

            3 -> {
                // Kinds 3 to 5 accept a marker and return Unit without acting on it.
                val clickEvent = p1 as MarkerWrapper
                Unit
            }

            4 -> {
                val clickEvent = p1 as MarkerWrapper
                Unit
            }

            5 -> {
                val clickEvent = p1 as MarkerWrapper
                Unit
            }

            6 -> {
                val latLng = p1 as com.google.android.gms.maps.model.LatLng
                // Accepts a LatLng, the type MapUpdateAction kind 28 returns, and wraps it in a
                // MarkerPosition.
                app.map.state.MarkerPosition(latLng)
            }

            7 -> {
                val polyline = p1 as PolylineWrapper
                Unit
            }

            8 -> {
                val polygon = p1 as PolygonWrapper
                Unit
            }

            9 -> {
                val bounds = p1 as Range2
                bounds.resolve()
            }

            10 -> {
                val bounds = p1 as Range2
                bounds.resolve()
            }

            11 -> {
                val density = p1 as LayoutContext
                // The layout context is cast but not read, so the result is always Spacing(8f).
                Spacing(8f)
            }

            else -> {
                // The list must hold at least seven entries in a fixed order: start, end, visible
                // month, first day, out-date style and two grid ints. CalendarConfig takes
                // firstDay before visibleMonth, so the order here differs from the list; for
                // example, ints 7 and 6 give GridSize(7, 6).
                val parts = p1 as List<*>
                val start = parts[0] as YearMonth
                val end = parts[1] as YearMonth
                val visibleMonth = parts[2] as YearMonth
                val firstDay = parts[3] as DayOfWeek
                val outDate = parts[4] as OutDateStyle
                val gridSize = GridSize(parts[5] as Int, parts[6] as Int)
                CalendarConfig(start, end, firstDay, visibleMonth, outDate, gridSize)
            }
        }
}
