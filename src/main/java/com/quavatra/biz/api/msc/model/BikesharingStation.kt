/*
 * Holds a bike-sharing station's counts of available bikes, available racks and total racks. Only
 * availableBikes is required. The class can be read from JSON, put in a Parcel, or
 * Java-serialized.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@t_2(generateAdapter = true)
@Parcelize
data class BikesharingStation(
    @o_2(name = "availableBikes") val availableBikes: Int,
    @o_2(name = "availableRacks") val availableRacks: Int? = null,
    @o_2(name = "totalRacks") val totalRacks: Int? = null,
) : Parcelable, Serializable {

    companion object
}
