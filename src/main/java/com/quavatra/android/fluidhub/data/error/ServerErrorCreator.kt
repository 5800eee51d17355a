/*
 * Rebuilds a ServerError from a Parcel by reading two strings and then an int flag. A nonzero flag
 * is followed by a count and that many hints, each read through ErrorHintCreator.
 */
package com.quavatra.android.fluidhub.data.error

import android.os.Parcel
import android.os.Parcelable
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

class ServerErrorCreator : Parcelable.Creator<ServerError> {

        override fun createFromParcel(source: Parcel) = ServerError(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) {
                    val count = source.readInt()
                    mutableListOf<ErrorHint>().apply {
                        repeat(count) {
                            add(ErrorHintCreator().createFromParcel(source))
                        }
                    }
                } else {
                    null
                }
        )

        override fun newArray(size: Int): Array<ServerError?> = arrayOfNulls(size)
    }
