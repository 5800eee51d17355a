/*
 * Data needed to submit the outcome of a lock or unlock command: a connect request reference
 * string, an operation type, and a raw result byte array. It is read by Moshi through a generated
 * adapter and can also move as Java Serializable or as an Android Parcelable. equals, hashCode and
 * toString all treat the byte array by content, so two requests with equal bytes compare and hash
 * alike. The parcel layout is the reference string, then the enum constant's name, then the array,
 * and Creator reads them back in that same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LockOperationCommandRequest(
    @Json(name = "connectRequestReference")
    val connectRequestReference: String,
    @Json(name = "operationType")
    val operationType: OperationType,
    @Json(name = "result")
    val result: ByteArray
): Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LockOperationCommandRequest> = Creator()
    }

    class Creator : Parcelable.Creator<LockOperationCommandRequest> {
        override fun createFromParcel(source: Parcel): LockOperationCommandRequest {
            // Fields are read in the order writeToParcel writes them. Each !! throws
            // NullPointerException if the parcel holds null where a value is required.
            return LockOperationCommandRequest(
                source.readString()!!,
                OperationType.valueOf(source.readString()!!),
                source.createByteArray()!!
            )
        }

        override fun newArray(size: Int): Array<LockOperationCommandRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LockOperationCommandRequest) return false

        if (this.connectRequestReference != other.connectRequestReference) return false
        if (this.operationType != other.operationType) return false
        // Arrays are compared by content, consistent with hashCode
        if (!this.result.contentEquals(other.result)) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 so it does not hide the result property used two lines down.
        // The multiply-by-31 chain combines the three fields in declaration order.
        var result1 = connectRequestReference.hashCode()
        result1 = 31 * result1 + operationType.hashCode()
        result1 = 31 * result1 + result.contentHashCode()
        return result1
    }

    override fun toString(): String = buildString {
        append("LockOperationCommandRequest").append("(").append("connectRequestReference=")
                .append(connectRequestReference).append(", ").append("operationType=")
                .append(operationType).append(", ").append("result=").append(result.contentToString())
                .append(")")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(connectRequestReference)
        // The constant's name is written, not its value field, because createFromParcel resolves
        // it with valueOf.
        dest.writeString(operationType.name)
        dest.writeByteArray(result)
    }

    @JsonClass(generateAdapter = false)
    enum class OperationType(val value: String) {
        @Json(name = "LOCK")
        LOCK("LOCK"),
        @Json(name = "UNLOCK")
        UNLOCK("UNLOCK");
    }
}
