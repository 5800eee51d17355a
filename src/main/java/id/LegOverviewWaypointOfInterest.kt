/*
 * Holds an optional icon, background color and title for a waypoint of interest in a leg overview.
 * equals, hashCode and toString all cover those same three fields, so instances with equal fields
 * compare equal and hash alike.
 */
package id

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

class LegOverviewWaypointOfInterest(
    val icon: Bitmap?,
    @param:ColorInt val backgroundColor: Int?,
    val title: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegOverviewWaypointOfInterest) return false
        return icon == other.icon && title == other.title && backgroundColor == other.backgroundColor
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        // Each field is folded in with a multiplier of 31, and a null field adds 0.
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LegOverviewWaypointOfInterest(icon=$icon, title=$title, backgroundColor=$backgroundColor)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(icon, flags)
        // The title comes before the color here, which is the reverse of the constructor order, so
        // a reader must follow this order.
        out.writeString(title)
        // The color is written as a 0 marker when absent, or a 1 marker followed by the value.
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = LegOverviewWaypointOfInterestCreator()
    }
}
