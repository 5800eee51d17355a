/*
 * Lists the sort modes that Route uses for defaultSortBy and enabledSortModes, serialized by their
 * SerialName.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RouteSortMode(val value: String) {
    /**
     * Each SerialName matches the constant's value string, so the JSON form and the value property
     * agree; changing only one of them would make the two differ.
     */
    @SerialName("ARRIVAL_TIME")
    ArrivalTime("ARRIVAL_TIME"),

    @SerialName("CHANGE_COUNT")
    ChangeCount("CHANGE_COUNT"),

    @SerialName("CO2")
    Co2("CO2"),

    @SerialName("DEPARTURE_TIME")
    DepartureTime("DEPARTURE_TIME"),

    @SerialName("DURATION")
    Duration("DURATION"),

    @SerialName("KCAL")
    Kcal("KCAL"),

    @SerialName("PRICE")
    Price("PRICE"),

    @SerialName("TRANSPORT_SERVICE")
    TransportService("TRANSPORT_SERVICE"),

    @SerialName("WALKING_TIME")
    WalkingTime("WALKING_TIME"),
}
