/*
 * Carries route query inputs through Android Parcels: endpoints as addresses, coordinates or
 * location ids, the time setting, enabled TSP ids and route options. The secondary constructor
 * reads fields in the exact order writeToParcel writes them, and CREATOR hands that constructor to
 * the framework. Nullable numbers and enums are preceded by an int marker, where 0 means null and
 * 1 means a value follows.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable
import app.msc.service.ArrivalDeparture
import app.msc.service.WalkSpeed
import java.time.LocalDateTime

data class RouteParams(
    val fromAddress: String?,
    val toAddress: String?,
    val fromLatitude: Double?,
    val fromLongitude: Double?,
    val toLatitude: Double?,
    val toLongitude: Double?,
    val dateTimeSetting: LocalDateTime?,
    val timeContext: ArrivalDeparture?,
    val enabledTspIds: List<String>?,
    val isSettingsChangeAllowed: Boolean,
    val fromLocationId: String?,
    val toLocationId: String?,
    val walkingSpeed: WalkSpeed?,
    val maxChanges: Int?
) : Parcelable {

    /**
     * Read order must match writeToParcel step for step, since one misplaced read shifts every
     * later field. A null TSP list comes back empty, not null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readSerializable() as LocalDateTime?,
        if (source.readInt() == 0) null else ArrivalDeparture.valueOf(source.readString()!!),
        mutableListOf<String>().apply { source.readStringList(this) },
        source.readInt() != 0,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else WalkSpeed.valueOf(source.readString()!!),
        if (source.readInt() == 0) null else source.readInt(),
    )

    /**
     * For example, fromLatitude 52.5 writes 1 and then 52.5, while a null fromLatitude writes only
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(fromAddress)
        writeString(toAddress)
        if (fromLatitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(fromLatitude)
        }
        if (fromLongitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(fromLongitude)
        }
        if (toLatitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(toLatitude)
        }
        if (toLongitude == null) writeInt(0) else {
            writeInt(1)
            writeDouble(toLongitude)
        }
        // Serialization handles null itself, so no marker precedes this value.
        writeSerializable(dateTimeSetting)
        // Enums are written by name and restored through valueOf.
        if (timeContext == null) writeInt(0) else writeInt(1).let { writeString(timeContext.name) }
        writeStringList(enabledTspIds)
        // This value is never null, so it is written as a bare 1 or 0 with no marker.
        writeInt(if (isSettingsChangeAllowed) 1 else 0)
        writeString(fromLocationId)
        writeString(toLocationId)
        if (walkingSpeed == null) writeInt(0) else writeInt(1).let { writeString(walkingSpeed.name) }
        if (maxChanges == null) writeInt(0) else {
            writeInt(1)
            writeInt(maxChanges)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The Parcelable framework looks up the creator as a static field, which this annotation
         * exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RouteParams> = object : Parcelable.Creator<RouteParams> {
            override fun createFromParcel(parcel: Parcel): RouteParams = RouteParams(parcel)

            override fun newArray(size: Int): Array<RouteParams?> = arrayOfNulls(size)
        }
    }
}
