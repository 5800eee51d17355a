package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * priveRex, tspId and userReference have no default, so a payload without them fails to
 * parse. All other fields default to null when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Booking (

    @param:Json(name = "priveRex")
    val priveRex: PriveRex,

    @param:Json(name = "tspId")
    val tspId: kotlin.String,

    @param:Json(name = "userReference")
    val userReference: kotlin.String,

    @param:Json(name = "billingInfo")
    val billingInfo: BillingInfo? = null,

    @param:Json(name = "bookingReference")
    val bookingReference: kotlin.String? = null,

    @param:Json(name = "costCenter")
    val costCenter: CostCenter? = null,

    @param:Json(name = "customer")
    val customer: BookingCustomer? = null,

    @param:Json(name = "note")
    val note: kotlin.String? = null,

    @param:Json(name = "recurringBilling")
    val recurringBilling: BookingRecurringBilling? = null

) : Serializable, Parcelable {

    /**
     * An empty companion lets other code add extension functions callable as Booking.foo().
     */
    companion object
}
