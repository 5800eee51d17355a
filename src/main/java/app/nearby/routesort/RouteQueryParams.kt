package app.nearby.routesort

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableTypeCreator
import com.quavatra.android.fluidhub.common.config.RouteSortMode

/**
 * The route-sort settings handed between the route search and its sort settings: the chosen sort
 * order (null for the default) and the ids of the transport providers the user selected.
 */
data class RouteQueryParams(
    val sortMode: RouteSortMode?,
    val tspIds: List<String>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The layout ParcelableTypeCreator(7) reads: a presence flag and the sort mode's name, then
     * the id list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sortMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sortMode.name)
        }
        out.writeStringList(tspIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteQueryParams> = ParcelableTypeCreator(7) as Parcelable.Creator<RouteQueryParams>
    }
}
