/*
 * Holds an id and a list of Field values, read from JSON by a Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same order: id, then the list size, then each Field's own parcel data, which is read back with
 * Field.CREATOR.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MetaModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "fields")
    val fields: List<Field>,
) : Serializable, Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // list size followed by each field's own parcel data
        out.writeInt(fields.size)
        for (field in fields) {
            field.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaModel> = Creator()
    }

    class Creator : Parcelable.Creator<MetaModel> {
        override fun createFromParcel(parcel: Parcel): MetaModel {
            // The !! relies on writeToParcel having stored a non-null id; a null string at this
            // position throws NullPointerException.
            val id = parcel.readString()!!
            val size = parcel.readInt()
            // The size read just before presizes the list and sets the loop count; for example a
            // size of 3 means three Field reads in a row.
            val fields = ArrayList<Field>(size)
            for (index in 0 until size) {
                fields.add(Field.CREATOR.createFromParcel(parcel))
            }
            return MetaModel(id, fields)
        }

        override fun newArray(size: Int): Array<MetaModel?> {
            return arrayOfNulls(size)
        }
    }
}
