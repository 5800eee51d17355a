package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * A payment made towards effective costs: a labeled price with the date and state of the payment. Only label is
 * required; the adapter fills in the defaults of the others when their keys are absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LabeledPayment(
    @Json(name = "label") val label: String,
    @Json(name = "price") val price: Price? = null,
    @Json(name = "date") val date: OffsetDateTime? = null,
    @Json(name = "state") val state: State? = null,
) : Serializable, Parcelable {

    /**
     * State of the payment. The app only tells a failed payment apart.
     */
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "FAILED") FAILED("FAILED"),
    }

    companion object
}
