/*
 * Describes the latest image-based validation of a user's driving license: its state, when that
 * state last changed, a URL and the problems found, all optional. Moshi maps the two enums by
 * their Json names, and the class can also pass through Java serialization and Android Parcels.
 * The Parcel form writes a 0 or 1 presence flag before the nullable enum and before the list.
 * CREATOR reads every item back in exactly the written order, so the two methods must change
 * together.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Latest image-based validation of a user-owned driving-license.
 */
@JsonClass(generateAdapter = true)
data class UserDrivingLicenseValidation(

    @Json(name = "state")
    val state: State? = null,

    @Json(name = "lastStateChange")
    val lastStateChange: OffsetDateTime? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "problems")
    val problems: List<Problems>? = null

): Serializable, Parcelable {

    /**
     * Current state of the validation.
     */
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        /**
         * The Json name and the value string match the constant name. Parcels store the constant
         * name instead.
         */
        @Json(name = "PENDING")
        PENDING("PENDING"),

        @Json(name = "SUCCESSFUL")
        SUCCESSFUL("SUCCESSFUL"),

        @Json(name = "FAILED")
        FAILED("FAILED");
    }

    /**
     * Problems of the validation.
     */
    @JsonClass(generateAdapter = false)
    enum class Problems(val value: String) {
        /**
         * Each problem is parceled by its constant name, so renaming a constant breaks the reading
         * of Parcels already written.
         */
        @Json(name = "DOCUMENT_DISCREPANCY")
        DOCUMENT_DISCREPANCY("DOCUMENT_DISCREPANCY"),

        @Json(name = "DOCUMENT_IMAGE_QUALITY")
        DOCUMENT_IMAGE_QUALITY("DOCUMENT_IMAGE_QUALITY"),

        @Json(name = "FACIAL_IMAGE_DISCREPANCY")
        FACIAL_IMAGE_DISCREPANCY("FACIAL_IMAGE_DISCREPANCY"),

        @Json(name = "FACIAL_IMAGE_QUALITY")
        FACIAL_IMAGE_QUALITY("FACIAL_IMAGE_QUALITY"),

        @Json(name = "MANUALLY_INVALIDATED")
        MANUALLY_INVALIDATED("MANUALLY_INVALIDATED"),

        @Json(name = "UNSPECIFIED")
        UNSPECIFIED("UNSPECIFIED");
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag means null. A 1 flag is followed by the state's constant name.
        if (this.state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.state.name)
        }
        // The OffsetDateTime is written as a Serializable and cast back on read.
        parcel.writeSerializable(this.lastStateChange)
        parcel.writeString(this.url)
        if (this.problems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // List layout: flag 1, then the size, then one name per entry. Example: [FAILED-type
            // problems A, B] becomes 1, 2, "A", "B".
            parcel.writeInt(this.problems.size)
            val iterator = this.problems.iterator()
            while (iterator.hasNext()) {
                val problem = iterator.next()
                parcel.writeString(problem.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserDrivingLicenseValidation> = object : Parcelable.Creator<UserDrivingLicenseValidation> {
            override fun createFromParcel(parcel: Parcel): UserDrivingLicenseValidation {
                // valueOf throws IllegalArgumentException on a name that no constant has. The
                // non-null assertion relies on a name always following a 1 flag.
                val state: State? = if (parcel.readInt() == 0) null else State.valueOf(parcel.readString()!!)
                val lastStateChange = parcel.readSerializable() as OffsetDateTime?
                val url = parcel.readString()
                val problems: ArrayList<Problems>?
                if (parcel.readInt() == 0) {
                    problems = null
                } else {
                    // The size written first lets the list be allocated at its final capacity and
                    // read with a counted loop.
                    val length = parcel.readInt()
                    problems = ArrayList(length)
                    for (i in 0 until length) {
                        problems.add(Problems.valueOf(parcel.readString()!!))
                    }
                }
                // The list is rebuilt as a new ArrayList, in the same order the entries were
                // written.
                return UserDrivingLicenseValidation(
                    state = state,
                    lastStateChange = lastStateChange,
                    url = url,
                    problems = problems
                )
            }

            override fun newArray(size: Int): Array<UserDrivingLicenseValidation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
