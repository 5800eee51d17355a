/*
 * Holds a validation result for user data, which travels as JSON through Moshi and between Android
 * components as a Parcelable or Serializable. The parcel layout is the id, then a validity int,
 * then an optional hint list. CREATOR must read these in exactly the order writeToParcel writes
 * them.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class UserDataMetaModelValidation(

    @Json(name = "id")
    val id: String,

    @Json(name = "currentlyValid")
    val currentlyValid: Boolean,

    @Json(name = "invalidFieldHints")
    val invalidFieldHints: List<ErrorDescriptionHint>? = null,

    ) : Serializable, Parcelable {

    public companion object { @JvmField public val CREATOR: Parcelable.Creator<UserDataMetaModelValidation> =
        object : Parcelable.Creator<UserDataMetaModelValidation> {
            // readString()!! fails if the parcel holds no id, because id is non-null.
            override fun createFromParcel(source: Parcel): UserDataMetaModelValidation = source.run{ UserDataMetaModelValidation(
                readString()!!,
                when (readInt()) {
                    // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel
                    // writes.
                    0 -> false
                    else -> true
                },
                // A leading 0 marks a null list, otherwise the size and the items follow
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    val list = ArrayList<ErrorDescriptionHint>(size)
                    // Each hint is read through its own CREATOR, mirroring the hint.writeToParcel
                    // call below.
                    repeat(size) { list.add(ErrorDescriptionHint.CREATOR.createFromParcel(this)) }
                    list
                }
            ) }

            override fun newArray(size: Int): Array<UserDataMetaModelValidation?> = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) { dest.run {
        writeString(id)
        writeInt((if (currentlyValid) 1 else 0))
        if (invalidFieldHints == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the items so the reader knows how many hints to create.
            writeInt(invalidFieldHints.size)
            for (hint in invalidFieldHints) {
                hint.writeToParcel(this, flags)
            }
        }
    } }
}
