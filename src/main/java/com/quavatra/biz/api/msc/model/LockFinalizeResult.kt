/*
 * A value class holding one optional byte array, disconnectCommand, that Moshi can read through
 * its generated adapter, and that can also travel as Java Serializable or as an Android
 * Parcelable. Equality, hashing and toString use the array's contents rather than its identity.
 * Two results with equal bytes therefore compare equal and hash alike.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LockFinalizeResult(
    @Json(name = "disconnectCommand")
    val disconnectCommand: ByteArray? = null
): Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockFinalizeResult> = Creator()
    }

    class Creator : Parcelable.Creator<LockFinalizeResult> {
        override fun createFromParcel(parcel: Parcel): LockFinalizeResult {
            // Parcel.createByteArray returns null when writeToParcel wrote a null array, so a
            // missing command survives the parcel round trip as null.
            return LockFinalizeResult(parcel.createByteArray())
        }

        override fun newArray(size: Int): Array<LockFinalizeResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LockFinalizeResult) return false

        // Arrays are compared by contents, in step with hashCode and toString
        if (!this.disconnectCommand.contentEquals(other.disconnectCommand)) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode gives 0 for a null array, so every result without a command hashes the
        // same.
        return disconnectCommand.contentHashCode()
    }

    override fun toString(): String {
        return "LockFinalizeResult(disconnectCommand=${disconnectCommand.contentToString()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the array, which is exactly what createFromParcel reads back.
        dest.writeByteArray(disconnectCommand)
    }
}
