/*
 * Describes which operations are available as eight optional members, each null when absent, and
 * moves them between components through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * walk the members in the same fixed order: lock, openDoor, pickup, reportDamage, return,
 * stopParking, toggleLock, unlock. This matters because the Parcel carries no names, only a
 * presence int per member followed by that member's own data. openDoor and stopParking hold
 * PriveRexAvailableParkingOperation, and the other six hold PriveRexAvailableOperation.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Every member defaults to null, so any subset of the eight keys, including none, builds an
 * instance. The JSON key for return matches the Kotlin name, which needs backticks only because
 * return is a keyword.
 */
@JsonClass(generateAdapter = true)
data class PriveRexAvailableOperations(
    @Json(name = "lock")
    val lock: PriveRexAvailableOperation? = null,
    @Json(name = "openDoor")
    val openDoor: PriveRexAvailableParkingOperation? = null,
    @Json(name = "pickup")
    val pickup: PriveRexAvailableOperation? = null,
    @Json(name = "reportDamage")
    val reportDamage: PriveRexAvailableOperation? = null,
    @Json(name = "return")
    val `return`: PriveRexAvailableOperation? = null,
    @Json(name = "stopParking")
    val stopParking: PriveRexAvailableParkingOperation? = null,
    @Json(name = "toggleLock")
    val toggleLock: PriveRexAvailableOperation? = null,
    @Json(name = "unlock")
    val unlock: PriveRexAvailableOperation? = null
) : Serializable, Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each member in the fixed order, writes 1 followed by its nested data, or just 0 when it
     * is null. With only pickup set, the Parcel holds 0, 0, 1, pickup's data, then five 0s.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (lock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lock.writeToParcel(dest, flags)
        }
        if (openDoor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            openDoor.writeToParcel(dest, flags)
        }
        if (pickup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickup.writeToParcel(dest, flags)
        }
        if (reportDamage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reportDamage.writeToParcel(dest, flags)
        }
        if (`return` == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            `return`.writeToParcel(dest, flags)
        }
        if (stopParking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stopParking.writeToParcel(dest, flags)
        }
        if (toggleLock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toggleLock.writeToParcel(dest, flags)
        }
        if (unlock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unlock.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PriveRexAvailableOperations> =
            object : Parcelable.Creator<PriveRexAvailableOperations> {
                // Reads a presence int per member and, when it is not 0, the nested object, in the
                // same order writeToParcel used. Kotlin evaluates these named arguments top to
                // bottom, so reordering them here or in writeToParcel shifts every later read.
                override fun createFromParcel(_in: Parcel): PriveRexAvailableOperations {
                    return PriveRexAvailableOperations(
                        lock = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        },
                        openDoor = if (_in.readInt() == 0) null else {
                            PriveRexAvailableParkingOperation.CREATOR.createFromParcel(_in)
                        },
                        pickup = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        },
                        reportDamage = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        },
                        `return` = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        },
                        stopParking = if (_in.readInt() == 0) null else {
                            PriveRexAvailableParkingOperation.CREATOR.createFromParcel(_in)
                        },
                        toggleLock = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        },
                        unlock = if (_in.readInt() == 0) null else {
                            PriveRexAvailableOperation.CREATOR.createFromParcel(_in)
                        }
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<PriveRexAvailableOperations?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
