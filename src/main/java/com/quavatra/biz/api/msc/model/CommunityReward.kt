package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents the reward associated with a community.
 *
 * @property rideCreationPoints Points awarded for creating a ride within the community.
 * @property driverAcceptPoints Points awarded for driver acceptance within the community.
 *
 * @see Community
 */
@JsonClass(generateAdapter = true)
data class CommunityReward (
    /**
     * Points awarded for creating a ride within the community.
     */
    @Json( name = "rideCreationPoints" )
    val rideCreationPoints: Int? = null,
    /**
     * Points awarded for driver acceptance within the community.
     */
    @Json( name = "driverAcceptPoints" )
    val driverAcceptPoints: Int? = null
) : Serializable, Parcelable {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents( ): Int {
        return 0
    }

    override fun writeToParcel( parcel: Parcel, flags: Int ) = parcel.run {
        // Each nullable Int is written as a 1/0 presence flag, then the value only when present.
        if(rideCreationPoints== null) writeInt( 0 ) else {
            writeInt( 1 )
            writeInt( rideCreationPoints + 0 )
        }
        if(driverAcceptPoints== null) writeInt( 0 ) else {
            writeInt( 1 )
            writeInt( driverAcceptPoints + 0 )
        }
    }

    companion object {
        /**
         * Generates instances of this class on demand.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityReward> = object: Parcelable.Creator<CommunityReward> {
            // Reads must follow writeToParcel exactly: a flag then an optional value for
            // rideCreationPoints, then the same for driverAcceptPoints. Kotlin evaluates arguments
            // left to right, which keeps this order.
            override fun createFromParcel( parcel: Parcel ) = parcel.run {
                CommunityReward(
                    if(readInt()==0) null else readInt(),
                    if(readInt()==0) null else readInt()
                )
            }

            override fun newArray( size: Int ) = arrayOfNulls<CommunityReward>( size )
        }
    }
}
