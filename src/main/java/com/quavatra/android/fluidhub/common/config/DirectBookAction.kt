/*
 * Four actions; each constant serializes by its SerialName, which equals its value string.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* @property value One of "LIST_NEARBY", "LIST_PRODUCT", "LIST_RIDE_SHARING", "ROUTE".
*/
@Serializable
enum class DirectBookAction(val value: String) {
    /**
     * Keep SerialName and value identical: serialization uses SerialName, and value is the string
     * held on the constant.
     */
    @SerialName("LIST_NEARBY")
    ListNearby("LIST_NEARBY"),

    @SerialName("LIST_PRODUCT")
    ListProduct("LIST_PRODUCT"),

    @SerialName("LIST_RIDE_SHARING")
    ListRideSharing("LIST_RIDE_SHARING"),

    @SerialName("ROUTE")
    Route("ROUTE"),
}
