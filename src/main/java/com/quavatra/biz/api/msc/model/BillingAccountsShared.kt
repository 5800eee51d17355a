/*
 * Holds two optional lists of BillingAccount, active and confirmationPending, and makes them
 * portable through Android parcels, Java serialization and Moshi JSON. The parcel layout gives
 * each list a presence flag, then a size and the accounts. Creator.createFromParcel reads that
 * layout back in the order writeToParcel wrote it, and CREATOR hands that reader to the framework.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BillingAccountsShared(
    @Json(name = "active")
    val active: List<BillingAccount>? = null,

    @Json(name = "confirmationPending")
    val confirmationPending: List<BillingAccount>? = null

) : Serializable, Parcelable {

    /**
     * Active comes first and confirmationPending second; for active = [] and confirmationPending =
     * [c] the parcel gets 1, 0, 1, 1, c.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and its items
        if (active == null) {
            // Writing only the zero flag for null means the reader must not expect a size after a
            // zero.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active.size)
            for (account in active) {
                // The account's own writeToParcel decides its bytes, which BillingAccount.CREATOR
                // must read back in the same order.
                account.writeToParcel(parcel, flags)
            }
        }
        if (confirmationPending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmationPending.size)
            for (account in confirmationPending) {
                account.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BillingAccountsShared> {
        override fun createFromParcel(parcel: Parcel): BillingAccountsShared {
            var active: ArrayList<BillingAccount>? = null
            // Zero leaves the field null; any other flag means a size and that many accounts
            // follow.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                active = ArrayList(size)
                for (index in 0 until size) {
                    active.add(BillingAccount.CREATOR.createFromParcel(parcel))
                }
            }
            var confirmationPending: ArrayList<BillingAccount>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                confirmationPending = ArrayList(size)
                for (index in 0 until size) {
                    // Reading stops after exactly the stored count, leaving the parcel positioned
                    // at whatever follows this object.
                    confirmationPending.add(BillingAccount.CREATOR.createFromParcel(parcel))
                }
            }
            return BillingAccountsShared(active, confirmationPending)
        }

        override fun newArray(size: Int): Array<BillingAccountsShared?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field named CREATOR for the platform to rebuild this class from
         * a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAccountsShared> = Creator()
    }
}
