/*
 * Describes a stop by name, with an optional platform and optional StopTime, and converts it to
 * and from an Android Parcel. writeToParcel writes the name, the platform, a 0/1 flag and, when
 * the flag is 1, the nested StopTime. CREATOR.createFromParcel reads the same fields in the same
 * order. Arrival nests this layout directly inside its own parcel, so any change here shifts what
 * Arrival reads after it.
 */
package com.quavatra.biz.api.msc.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ArrivalStop(
        @Json(name = "name")
        val name: String,

        @Json(name = "platform")
        val platform: String? = null,

        @Json(name = "stopTime")
        val stopTime: StopTime? = null,
): Serializable, Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // The name is written as a plain string. On reading, !! asserts it back to
                // non-null, matching the non-null property.
                dest.writeString(name)
                // writeString accepts null, and readString returns it, so a missing platform needs
                // no flag.
                dest.writeString(platform)
                // A flag is needed because StopTime writes its fields inline, and the reader has
                // no other way to tell that it is absent.
                if (stopTime == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        stopTime.writeToParcel(dest, flags)
                }
        }

        companion object {
                /**
                 * JvmField makes CREATOR a static field, which Android requires when it looks up
                 * the creator, including through Arrival's nesting.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<ArrivalStop> = object : Parcelable.Creator<ArrivalStop> {
                        override fun createFromParcel(parcel: Parcel): ArrivalStop {
                                return ArrivalStop(
                                        name = parcel.readString()!!,
                                        platform = parcel.readString(),
                                        stopTime = if (parcel.readInt() == 0)
                                                null
                                        else {
                                                StopTime.CREATOR.createFromParcel(parcel)
                                        },
                                )
                        }

                        override fun newArray(size: Int): Array<ArrivalStop?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
