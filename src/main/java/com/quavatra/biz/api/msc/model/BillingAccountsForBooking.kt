/*
 * Holds a booking's billing accounts as two optional lists, own and shared, and carries them
 * through Android parcels, Java serialization and Moshi JSON. writeToParcel and
 * Creator.createFromParcel must walk the same sequence of ints and accounts, so any change to one
 * needs the same change in the other.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingAccountsForBooking(
    @Json(name = "own")
    val own: List<BillingAccount>? = null,

    @Json(name = "shared")
    val shared: List<BillingAccount>? = null

) : Serializable, Parcelable {

    /**
     * Own is written before shared, and createFromParcel reads in that order; for own = [a, b] and
     * shared = null the parcel gets 1, 2, a, b, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and its items
        if (own == null) {
            // A zero flag alone marks null, with no size after it, while an empty list is written
            // as 1 then 0, so null and empty stay distinct.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(own.size)
            for (account in own) {
                // Each account writes its own fields, and BillingAccount.CREATOR must read back
                // exactly what this writes.
                account.writeToParcel(parcel, flags)
            }
        }
        if (shared == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shared.size)
            for (account in shared) {
                account.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BillingAccountsForBooking> {
        override fun createFromParcel(parcel: Parcel): BillingAccountsForBooking {
            var own: ArrayList<BillingAccount>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size read from the parcel only presizes the list; the loop then reads that
                // many accounts in order.
                own = ArrayList(size)
                for (index in 0 until size) {
                    own.add(BillingAccount.CREATOR.createFromParcel(parcel))
                }
            }
            var shared: ArrayList<BillingAccount>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                shared = ArrayList(size)
                for (index in 0 until size) {
                    shared.add(BillingAccount.CREATOR.createFromParcel(parcel))
                }
            }
            return BillingAccountsForBooking(own, shared)
        }

        override fun newArray(size: Int): Array<BillingAccountsForBooking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks for a
         * Parcelable's reader.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAccountsForBooking> = Creator()
    }
}
