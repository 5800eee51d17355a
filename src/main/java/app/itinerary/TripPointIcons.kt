package app.itinerary

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.availability3.AppHelpers
import app.cache.IconCache
import app.compose.util.resolveOrFetch
import app.map5.MarkerFactory
import transport.trip.LegItemSource
import transport.trip.TripLeg
import transport.trip.TripLegAlt
import transport.trip.TripLegVariant

/**
 * The icon of a trip point (TripLegBuilder.buildTripPoint): the pin of the point's location group of its provider, else
 * the stop icon of its place in the trip as the stop list draws it (DepartureItemBinding: the departure icon for the
 * origin, the middle-stop icon for a waypoint) and the default pin for the destination. The source form of the bag
 * db/AppHelpers' loadBitmapForSource.
 */
suspend fun loadBitmapForSource(source: LegItemSource, cache: IconCache): Bitmap {
    val groupId = source.locationGroupId
    if (groupId != null) {
        cache.resolveOrFetch(source.tspId, groupId)?.let { return it }
    }
    return when (source) {
        is TripLegVariant -> MarkerFactory.loadBitmapFromResource(2131165896)!!
        // A departure icon that can't be decoded gives a blank 1x1 bitmap, so a point always has an icon.
        is TripLegAlt -> try {
            BitmapFactory.decodeResource(AppHelpers.resources, 2131165994)!!
        } catch (e: Exception) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        is TripLeg -> MarkerFactory.loadBitmapFromResource(2131165894)!!
        else -> throw IllegalArgumentException("unknown trip point ${source.javaClass.name}")
    }
}
