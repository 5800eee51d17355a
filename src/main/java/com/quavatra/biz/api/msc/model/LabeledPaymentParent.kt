package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * The payment part of LabeledPayment, without the labeled price: date and state, both optional.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LabeledPaymentParent(
    @Json(name = "date") val date: OffsetDateTime? = null,
    @Json(name = "state") val state: State? = null,
) : Serializable, Parcelable {

    /**
     * State of the payment, as in LabeledPayment.State.
     */
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "FAILED") FAILED("FAILED"),
    }

    companion object
}
