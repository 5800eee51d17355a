/*
 * An immutable description of a recurring ride: category, departure time, both location ids,
 * title, message and weekdays. It is parcelable so it can travel in a Bundle, and a generated
 * Moshi adapter reads and writes it as JSON.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.model

import android.os.Parcelable
import com.quavatra.biz.api.msc.model.TripClassification
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek
import java.time.LocalTime

@JsonClass(generateAdapter = true)
@Parcelize
internal data class RecurringRideArgument(
    val category: TripClassification,
    val departureTime: LocalTime,
    val originLocationId: String,
    val destinationLocationId: String,
    val title: String,
    val message: String,
    val weekdays: List<DayOfWeek>,
) : Parcelable
