package com.quavatra.biz.api.msc.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The connection of the user with a TSP: its state, and the types of connection that the TSP supports. Both are
 * required.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TspUserConnection(
    @Json(name = "state") val state: State,
    @Json(name = "supportedTypes") val supportedTypes: List<SupportedTypes?>,
) : Serializable, Parcelable {

    /**
     * State of the connection.
     */
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        @Json(name = "PENDING") PENDING("PENDING"),
        @Json(name = "REQUESTED") REQUESTED("REQUESTED"),
        @Json(name = "CONNECTED") CONNECTED("CONNECTED"),
        @Json(name = "REJECTED") REJECTED("REJECTED"),
        @Json(name = "BLOCKED") BLOCKED("BLOCKED"),
        @Json(name = "DISCONNECTED") DISCONNECTED("DISCONNECTED"),
        @Json(name = "FAILED") FAILED("FAILED"),
        @Json(name = "ERROR") ERROR("ERROR"),
    }

    /**
     * A type of connection that the TSP supports. Nothing in the app names one, so no value is known here.
     */
    @JsonClass(generateAdapter = false)
    enum class SupportedTypes(val value: String)

    companion object
}
