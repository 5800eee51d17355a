/*
 * Holds the settings a TripMapFragment reads to choose map listeners, UI flags, paddings and
 * camera-idle behavior, and carries them through an Android Parcel. writeToParcel writes the
 * properties in declaration order, and the CREATOR field is how Android rebuilds an instance from
 * a parcel. equals, hashCode and toString cover every property, so configs with the same values
 * compare equal and hash alike.
 */
package app.map5

import android.os.Parcel
import android.os.Parcelable
import app.util.ResourceStrings

/**
 * screen and googleMapUiSettings must always be given. Every other property has a default, for
 * example detailZoomLevel 16 and canClickMarkers true.
 */
class MapConfig(
    val screen: BaseParcelable?,
    val showCompassInTopRightPosition: Boolean = false,
    val mapTopPadding: Int = 0,
    val mapBottomPaddingPx: Int = 0,
    val isLongClickAllowed: Boolean = false,
    val isMapClickAllowed: Boolean = false,
    val handleMapMovements: Boolean = false,
    val detailZoomLevel: Int = 16,
    val centerMapOffsetPx: Int = 0,
    val showLocationsAndSituationsOnCameraMovement: Boolean = false,
    val showWeatherSituationOnlyOnCameraMovement: Boolean = false,
    val saveLastMapRectangleOnCameraMovement: Boolean = false,
    val weatherCardMarginTop: Int = 0,
    val googleMapUiSettings: GoogleMapUiSettings,
    val isFootpathEnabled: Boolean = false,
    val bookingId: String? = null,
    val canClickMarkers: Boolean = true

) :
    Parcelable {

    /**
     * A Parcel carries no field names, so whatever CREATOR reads must consume values in exactly
     * this order and with the same types. Adding, removing or reordering a line here needs the
     * same change on the reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screen, flags)
        // Booleans are written as ints, 1 for true and 0 for false.
        out.writeInt(if (showCompassInTopRightPosition) 1 else 0)
        out.writeInt(mapTopPadding)
        out.writeInt(mapBottomPaddingPx)
        out.writeInt(if (isLongClickAllowed) 1 else 0)
        out.writeInt(if (isMapClickAllowed) 1 else 0)
        out.writeInt(if (handleMapMovements) 1 else 0)
        out.writeInt(detailZoomLevel)
        out.writeInt(centerMapOffsetPx)
        out.writeInt(if (showLocationsAndSituationsOnCameraMovement) 1 else 0)
        out.writeInt(if (showWeatherSituationOnlyOnCameraMovement) 1 else 0)
        out.writeInt(if (saveLastMapRectangleOnCameraMovement) 1 else 0)
        out.writeInt(weatherCardMarginTop)
        // googleMapUiSettings writes its fields straight into this parcel instead of going through
        // writeParcelable. No class name or null marker is written, so the value must be non-null.
        googleMapUiSettings.writeToParcel(out, flags)
        out.writeInt(if (isFootpathEnabled) 1 else 0)
        // writeString accepts null, so an absent bookingId survives the round trip.
        out.writeString(bookingId)
        out.writeInt(if (canClickMarkers) 1 else 0)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every constructor property; screen and googleMapUiSettings use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapConfig) return false
        if (screen != other.screen) return false
        if (showCompassInTopRightPosition != other.showCompassInTopRightPosition) return false
        if (mapTopPadding != other.mapTopPadding) return false
        if (mapBottomPaddingPx != other.mapBottomPaddingPx) return false
        if (isLongClickAllowed != other.isLongClickAllowed) return false
        if (isMapClickAllowed != other.isMapClickAllowed) return false
        if (handleMapMovements != other.handleMapMovements) return false
        if (detailZoomLevel != other.detailZoomLevel) return false
        if (centerMapOffsetPx != other.centerMapOffsetPx) return false
        if (showLocationsAndSituationsOnCameraMovement != other.showLocationsAndSituationsOnCameraMovement) return false
        if (showWeatherSituationOnlyOnCameraMovement != other.showWeatherSituationOnlyOnCameraMovement) return false
        if (saveLastMapRectangleOnCameraMovement != other.saveLastMapRectangleOnCameraMovement) return false
        if (weatherCardMarginTop != other.weatherCardMarginTop) return false
        if (googleMapUiSettings != other.googleMapUiSettings) return false
        if (isFootpathEnabled != other.isFootpathEnabled) return false
        if (bookingId != other.bookingId) return false
        if (canClickMarkers != other.canClickMarkers) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, with a null screen or bookingId counting
     * as 0. Any property added to equals must also be folded in here, so that equal configs keep
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = screen?.hashCode() ?: 0
        result = ResourceStrings.mixBoolean(result * 31, 31, showCompassInTopRightPosition)
        result = ResourceStrings.mixInt(mapTopPadding, result, 31)
        result = ResourceStrings.mixInt(mapBottomPaddingPx, result, 31)
        result = ResourceStrings.mixBoolean(result, 31, isLongClickAllowed)
        result = ResourceStrings.mixBoolean(result, 31, isMapClickAllowed)
        result = ResourceStrings.mixBoolean(result, 31, handleMapMovements)
        result = ResourceStrings.mixInt(detailZoomLevel, result, 31)
        result = ResourceStrings.mixInt(centerMapOffsetPx, result, 31)
        result = ResourceStrings.mixBoolean(result, 31, showLocationsAndSituationsOnCameraMovement)
        result = ResourceStrings.mixBoolean(result, 31, showWeatherSituationOnlyOnCameraMovement)
        result = ResourceStrings.mixBoolean(result, 31, saveLastMapRectangleOnCameraMovement)
        result = ResourceStrings.mixInt(weatherCardMarginTop, result, 31)
        result = (googleMapUiSettings.hashCode() + result) * 31
        result = ResourceStrings.mixBoolean(result, 31, isFootpathEnabled)
        result = (result + (bookingId?.hashCode() ?: 0)) * 31
        // canClickMarkers is added last, with no further multiply by 31.
        result += canClickMarkers.hashCode()
        return result
    }

    /**
     * Lists every property in declaration order; nested values print through their own toString.
     */
    override fun toString(): String {
        return "FluidGoMapConfig(screen=$screen, showCompassInTopRightPosition=$showCompassInTopRightPosition, mapTopPadding=$mapTopPadding, mapBottomPaddingPx=$mapBottomPaddingPx, isLongClickAllowed=$isLongClickAllowed, isMapClickAllowed=$isMapClickAllowed, handleMapMovements=$handleMapMovements, detailZoomLevel=$detailZoomLevel, centerMapOffsetPx=$centerMapOffsetPx, showLocationsAndSituationsOnCameraMovement=$showLocationsAndSituationsOnCameraMovement, showWeatherSituationOnlyOnCameraMovement=$showWeatherSituationOnlyOnCameraMovement, saveLastMapRectangleOnCameraMovement=$saveLastMapRectangleOnCameraMovement, weatherCardMarginTop=$weatherCardMarginTop, googleMapUiSettings=$googleMapUiSettings, isFootpathEnabled=$isFootpathEnabled, bookingId=$bookingId, canClickMarkers=$canClickMarkers)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on MapConfig, which is where Android looks it
         * up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapConfig> = MapConfigCreator
    }
}
