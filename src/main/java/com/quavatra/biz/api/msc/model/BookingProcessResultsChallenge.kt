/*
 * Groups the data of a payment challenge: a client secret plus optional provider-specific parts
 * for stripe, logpay and mollie, all nullable. It converts through Moshi for JSON and through an
 * Android Parcel. For the Parcel, writeToParcel and Creator.createFromParcel must use the same
 * order: client secret, then stripe, logpay and mollie, with each nested part preceded by an int
 * presence flag.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BookingProcessResultsChallenge(
    @Json(name = "clientSecret") val clientSecret: String? = null,
    @Json(name = "stripe") val stripe: BookingProcessResultsChallengeStripe? = null,
    @Json(name = "logpay") val logpay: BookingProcessResultsChallengeLogpay? = null,
    @Json(name = "mollie") val mollie: BookingProcessResultsChallengeMollie? = null,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingProcessResultsChallenge> = Creator()
    }

    class Creator : Parcelable.Creator<BookingProcessResultsChallenge> {
        /**
         * Kotlin evaluates arguments left to right, which keeps these reads in the same order as
         * the writes.
         */
        override fun createFromParcel(source: Parcel): BookingProcessResultsChallenge =
            BookingProcessResultsChallenge(
                source.readString(),
                if (source.readInt() == 0) null
                else BookingProcessResultsChallengeStripe.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null
                else BookingProcessResultsChallengeLogpay.CREATOR.createFromParcel(source),
                if (source.readInt() != 0)
                    BookingProcessResultsChallengeMollie.CREATOR.createFromParcel(source) else null
            )
        override fun newArray(size: Int) = arrayOfNulls<BookingProcessResultsChallenge>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null itself, so clientSecret needs no presence flag, unlike the
        // nested objects.
        dest.writeString(clientSecret)
        if (stripe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stripe.writeToParcel(dest, flags)
        }
        if (logpay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            logpay.writeToParcel(dest, flags)
        }
        if (mollie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mollie.writeToParcel(dest, flags)
        }
    }
}
