package id

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a LegOverviewItem back in the order writeToParcel wrote it: icon, duration, title, the two
 * colours (each a 0 marker, or 1 and the value), the two flags as ints, then the waypoint of
 * interest inline behind its marker.
 */
internal class LegOverviewItemCreator : Parcelable.Creator<LegOverviewItem> {
    override fun createFromParcel(parcel: Parcel): LegOverviewItem {
        val icon = parcel.readParcelable<Bitmap>(LegOverviewItem::class.java.classLoader)
        val duration = parcel.readString()
        val title = parcel.readString()
        val titleTextColor = if (parcel.readInt() == 0) null else parcel.readInt()
        val backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt()
        val drawSeparator = parcel.readInt() != 0
        val drawPlusSign = parcel.readInt() != 0
        val wpOfInterest = if (parcel.readInt() == 0) null else LegOverviewWaypointOfInterestCreator().createFromParcel(parcel)
        return LegOverviewItem(icon, duration, title, titleTextColor, backgroundColor, drawSeparator, drawPlusSign, wpOfInterest)
    }

    override fun newArray(size: Int): Array<LegOverviewItem?> = arrayOfNulls(size)
}

/**
 * Reads a LegOverviewWaypointOfInterest in its write order: icon, title, then the colour behind its
 * 0/1 marker.
 */
internal class LegOverviewWaypointOfInterestCreator : Parcelable.Creator<LegOverviewWaypointOfInterest> {
    override fun createFromParcel(parcel: Parcel): LegOverviewWaypointOfInterest {
        val icon = parcel.readParcelable<Bitmap>(LegOverviewWaypointOfInterest::class.java.classLoader)
        val title = parcel.readString()
        val backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt()
        return LegOverviewWaypointOfInterest(icon, backgroundColor, title)
    }

    override fun newArray(size: Int): Array<LegOverviewWaypointOfInterest?> = arrayOfNulls(size)
}
