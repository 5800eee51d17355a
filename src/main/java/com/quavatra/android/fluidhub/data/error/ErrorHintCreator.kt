/*
 * Rebuilds a ServerError.ErrorHint from a Parcel by reading two strings in order, where the first
 * must be non-null and the second may be null.
 */
package com.quavatra.android.fluidhub.data.error

import android.os.Parcel
import android.os.Parcelable

class ErrorHintCreator : Parcelable.Creator<ServerError.ErrorHint> {

        override fun createFromParcel(source: Parcel) = ServerError.ErrorHint(
                source.readString()!!,
                source.readString()
        )

        override fun newArray(size: Int): Array<ServerError.ErrorHint?> {
            return arrayOfNulls(size)
        }
    }
