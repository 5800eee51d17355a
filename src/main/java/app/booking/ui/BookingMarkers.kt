package app.booking.ui

import app.availability3.AppContextHolder
import app.booking3.getDestinationCoordinate
import app.booking3.getOriginCoordinate
import app.cache.IconCache
import app.map.AnchorPosition
import app.map.LocationGroupMarkerIcon
import app.map.LocationMarker
import app.map.MapMarkerData
import app.map.MarkerType
import app.map.StaticMarkerIcon
import app.map5.MarkerFactory
import app.ui.support.ScreenHelpers
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.ProductType

/*
 * The map markers of one booking (the booking map and the booking bounds of the main map). This is the project's
 * own part of the merged file BookingUtilsKt.kt (R8 joined it there with library copies and compiler output), under
 * the name its callers import.
 */

/**
 * The markers of [data]: origin and destination for vehicle, ride, ride-sharing and on-demand bookings (one marker
 * when a vehicle is picked up and returned at the same point), the booked location for room, parking and item
 * bookings. Other types, such as TICKET, get no markers; the list may be empty but is never null.
 */
fun createBookingMarkers(data: BookingData, mapMarkerCreator: MarkerFactory, bitmaps: IconCache): List<MapMarkerData> {
    val list = ArrayList<MapMarkerData>()
    val priveRex = data.booking.priveRex
    when (priveRex.productType) {
        ProductType.VEHICLE -> {
            // A VEHICLE booking whose non-null origin equals its destination gets a single marker at that point. A
            // null origin takes the two-marker path, where each helper drops its own missing coordinate.
            val coordinate = data.getOriginCoordinate()
            if (coordinate != null && coordinate == data.getDestinationCoordinate()) {
                // The single marker prefers the origin's tspId and locationGroupId and falls back to the
                // destination's. A group icon gets no label, the default pin the vehicle label.
                val tspId = priveRex.origin?.tspId ?: priveRex.destination?.tspId
                val locationGroupId = priveRex.origin?.locationGroupId ?: priveRex.destination?.locationGroupId
                val icon: ScreenHelpers = if (locationGroupId != null) {
                    LocationGroupMarkerIcon(tspId, locationGroupId, null)
                } else {
                    StaticMarkerIcon(2131165894, AppContextHolder.context.getString(2131886554))
                }
                // Unlike the origin and destination markers, this one has no descriptor and keeps the default
                // anchor and z-index.
                list.add(
                    MapMarkerData(
                        icon, false, null, MarkerType.ICON, coordinate, null, true,
                        mapMarkerCreator = mapMarkerCreator,
                        bitmaps = bitmaps
                    )
                )
            } else {
                createOriginMarker(data, mapMarkerCreator, bitmaps)?.let { list.add(it) }
                createDestinationMarker(data, mapMarkerCreator, bitmaps)?.let { list.add(it) }
            }
        }
        ProductType.RIDE, ProductType.VEHICLE_ON_DEMAND, ProductType.RIDE_SHARING -> {
            createOriginMarker(data, mapMarkerCreator, bitmaps)?.let { list.add(it) }
            createDestinationMarker(data, mapMarkerCreator, bitmaps)?.let { list.add(it) }
        }
        // Room, parking and item bookings add one marker only when their details carry a location.
        ProductType.ROOM -> priveRex.roomDetails?.location?.let {
            list.add(createLocationMarker(it, 2131886548, mapMarkerCreator, bitmaps))
        }
        ProductType.PARKING -> priveRex.parkingDetails?.location?.let {
            list.add(createLocationMarker(it, 2131886543, mapMarkerCreator, bitmaps))
        }
        ProductType.ITEM -> priveRex.itemDetails?.location?.let {
            list.add(createLocationMarker(it, 2131886542, mapMarkerCreator, bitmaps))
        }
        else -> {}
    }
    return list
}

/**
 * The pick-up marker, or null when there is no origin coordinate. Only vehicle, ride, ride-sharing and on-demand
 * bookings get a label. Vehicle and on-demand bookings use the default pin, other products the alternative one.
 */
private fun createOriginMarker(data: BookingData, mapMarkerCreator: MarkerFactory, bitmaps: IconCache): MapMarkerData? {
    val productType = data.booking.priveRex.productType
    val labelRes: Int? = when (productType) {
        ProductType.VEHICLE -> 2131886553
        ProductType.RIDE, ProductType.RIDE_SHARING -> 2131886545
        ProductType.VEHICLE_ON_DEMAND -> 2131886550
        else -> null
    }
    val coordinate = data.getOriginCoordinate() ?: return null
    val origin = data.booking.priveRex.origin
    val label = labelRes?.let { AppContextHolder.context.getString(it) }
    val locationGroupId = origin?.locationGroupId
    val icon: ScreenHelpers = if (locationGroupId != null) {
        LocationGroupMarkerIcon(origin.tspId, locationGroupId, label)
    } else {
        val iconRes = if (productType == ProductType.VEHICLE || productType == ProductType.VEHICLE_ON_DEMAND) 2131165894 else 2131165896
        StaticMarkerIcon(iconRes, label)
    }
    // The descriptor is set only when the origin has an identifier.
    return MapMarkerData(
        icon, false,
        type = MarkerType.ICON,
        coordinate = coordinate,
        descriptor = origin?.identifier?.let { LocationMarker(it) },
        isInteractable = true,
        customAnchorPosition = AnchorPosition.CENTER,
        customZIndex = 0.2f,
        mapMarkerCreator = mapMarkerCreator,
        bitmaps = bitmaps
    )
}

/**
 * The drop-off marker, or null when there is no destination coordinate. Only vehicle, ride, ride-sharing and
 * on-demand bookings get a label; other types get an unlabeled icon.
 */
private fun createDestinationMarker(data: BookingData, mapMarkerCreator: MarkerFactory, bitmaps: IconCache): MapMarkerData? {
    val labelRes: Int? = when (data.booking.priveRex.productType) {
        ProductType.VEHICLE -> 2131886552
        ProductType.RIDE, ProductType.RIDE_SHARING -> 2131886544
        ProductType.VEHICLE_ON_DEMAND -> 2131886549
        else -> null
    }
    val coordinate = data.getDestinationCoordinate() ?: return null
    val destination = data.booking.priveRex.destination
    val label = labelRes?.let { AppContextHolder.context.getString(it) }
    val locationGroupId = destination?.locationGroupId
    val icon: ScreenHelpers = if (locationGroupId != null) {
        LocationGroupMarkerIcon(destination.tspId, locationGroupId, label)
    } else {
        StaticMarkerIcon(2131165894, label)
    }
    // Origin, destination and location markers share the center anchor and z-index 0.2.
    return MapMarkerData(
        icon, false,
        type = MarkerType.ICON,
        coordinate = coordinate,
        descriptor = destination?.identifier?.let { LocationMarker(it) },
        isInteractable = true,
        customAnchorPosition = AnchorPosition.CENTER,
        customZIndex = 0.2f,
        mapMarkerCreator = mapMarkerCreator,
        bitmaps = bitmaps
    )
}

/** The marker of a booked location (room, parking, item), labelled with [labelRes]; it has no descriptor. */
private fun createLocationMarker(
    location: LocationProduct,
    labelRes: Int,
    mapMarkerCreator: MarkerFactory,
    bitmaps: IconCache
): MapMarkerData {
    val label = AppContextHolder.context.getString(labelRes)
    val locationGroupId = location.locationGroupId
    val icon: ScreenHelpers = if (locationGroupId != null) {
        LocationGroupMarkerIcon(location.tspId, locationGroupId, label)
    } else {
        StaticMarkerIcon(2131165894, label)
    }
    return MapMarkerData(
        icon, false,
        type = MarkerType.ICON,
        coordinate = location.coordinate,
        isInteractable = true,
        customAnchorPosition = AnchorPosition.CENTER,
        customZIndex = 0.2f,
        mapMarkerCreator = mapMarkerCreator,
        bitmaps = bitmaps
    )
}
