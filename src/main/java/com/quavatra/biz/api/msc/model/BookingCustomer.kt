/*
 * Holds a booking customer's personal details, all optional: each field defaults to null, so a
 * JSON object carrying any subset of these keys, or none, still parses. Each field maps from its
 * same-named JSON key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.time.LocalDate

/**
 * Parcelize builds the Parcelable code from the constructor properties, so each property type,
 * nested ones included, must itself be parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingCustomer (

    @param:Json(name = "address")
    val address: AddressCustomer? = null,

    @param:Json(name = "dateOfBirth")
    val dateOfBirth: LocalDate? = null,

    @param:Json(name = "drivingLicense")
    val drivingLicense: kotlin.String? = null,

    @param:Json(name = "email")
    val email: kotlin.String? = null,

    @param:Json(name = "firstName")
    val firstName: kotlin.String? = null,

    @param:Json(name = "gender")
    val gender: Gender? = null,

    @param:Json(name = "lastName")
    val lastName: kotlin.String? = null,

    @param:Json(name = "phoneNumber")
    val phoneNumber: kotlin.String? = null,

    @param:Json(name = "requirements")
    val requirements: List<Requirement>? = null

) : Serializable, Parcelable {

    companion object
}
