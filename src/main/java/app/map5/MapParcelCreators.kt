package app.map5

import android.os.Parcel
import android.os.Parcelable

// The Parcelable creators of the map fragment's arguments: each reads the values in the order its class's
// writeToParcel writes them (booleans as 1/0 ints).

/** Reads a [MapConfig]: the screen, the flags and sizes, the inline map UI settings, footpath, booking id, clicks. */
object MapConfigCreator : Parcelable.Creator<MapConfig> {
    override fun createFromParcel(p: Parcel): MapConfig = MapConfig(
        screen = p.readParcelable(MapConfig::class.java.classLoader),
        showCompassInTopRightPosition = p.readInt() != 0,
        mapTopPadding = p.readInt(),
        mapBottomPaddingPx = p.readInt(),
        isLongClickAllowed = p.readInt() != 0,
        isMapClickAllowed = p.readInt() != 0,
        handleMapMovements = p.readInt() != 0,
        detailZoomLevel = p.readInt(),
        centerMapOffsetPx = p.readInt(),
        showLocationsAndSituationsOnCameraMovement = p.readInt() != 0,
        showWeatherSituationOnlyOnCameraMovement = p.readInt() != 0,
        saveLastMapRectangleOnCameraMovement = p.readInt() != 0,
        weatherCardMarginTop = p.readInt(),
        googleMapUiSettings = GoogleMapUiSettings.createFromParcel(p),
        isFootpathEnabled = p.readInt() != 0,
        bookingId = p.readString(),
        canClickMarkers = p.readInt() != 0,
    )

    override fun newArray(size: Int): Array<MapConfig?> = arrayOfNulls(size)
}

/** Reads a [BookingDetail]: the booking id, then a presence int and, when present, the flag as 1/0. */
object BookingDetailCreator : Parcelable.Creator<BookingDetail> {
    override fun createFromParcel(p: Parcel): BookingDetail {
        val bookingId = p.readString()
        val returnLocationsAvailable = if (p.readInt() == 0) null else p.readInt() != 0
        return BookingDetail(bookingId, returnLocationsAvailable)
    }

    override fun newArray(size: Int): Array<BookingDetail?> = arrayOfNulls(size)
}

/** Reads an [EmptyParcelable]: its one int is skipped, the object is the one instance. */
object EmptyParcelableCreator : Parcelable.Creator<EmptyParcelable> {
    override fun createFromParcel(p: Parcel): EmptyParcelable {
        p.readInt()
        return EmptyParcelable
    }

    override fun newArray(size: Int): Array<EmptyParcelable?> = arrayOfNulls(size)
}

/** Reads a [DefaultParcelable]: its one int is skipped, the object is the one instance. */
object DefaultParcelableCreator : Parcelable.Creator<DefaultParcelable> {
    override fun createFromParcel(p: Parcel): DefaultParcelable {
        p.readInt()
        return DefaultParcelable
    }

    override fun newArray(size: Int): Array<DefaultParcelable?> = arrayOfNulls(size)
}
