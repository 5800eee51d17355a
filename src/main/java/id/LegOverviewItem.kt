/*
 * Holds the display data for one leg overview item and writes it to a Parcel. Fields go out in a
 * fixed order: icon, duration, title, both colors, both flags, then the waypoint. Whatever reads
 * through CREATOR has to consume them in that same order. The waypoint is written inline by its
 * own writeToParcel.
 */
package id

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

data class LegOverviewItem(
    val icon: Bitmap?,
    val duration: String? = null,
    val title: String? = null,
    @param:ColorInt val titleTextColor: Int? = null,
    @param:ColorInt val backgroundColor: Int? = null,
    val drawSeparator: Boolean,
    val drawPlusSign: Boolean,
    val wpOfInterest: LegOverviewWaypointOfInterest? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are written as a 0 marker, or a 1 marker followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable handles a null icon itself, so no presence marker is added.
        out.writeParcelable(icon, flags)
        out.writeString(duration)
        out.writeString(title)
        if (titleTextColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(titleTextColor)
        }
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor)
        }
        // Booleans become 1 for true and 0 for false.
        out.writeInt(if (drawSeparator) 1 else 0)
        out.writeInt(if (drawPlusSign) 1 else 0)
        if (wpOfInterest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // No class name is written here, so the waypoint's fields follow directly after the 1
            // marker.
            wpOfInterest.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = LegOverviewItemCreator()
    }
}
