/*
 * Serializable, Parcelable JSON model of an address in which only name is required; the other
 * seven string fields default to null and are left null when their keys are absent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "name")
    val name: String,
    @Json(name = "addition")
    val addition: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "district")
    val district: String? = null,
    @Json(name = "identifier")
    val identifier: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "street")
    val street: String? = null
) : Serializable, Parcelable {
    /**
     * The empty companion gives a target for extension functions on Address.Companion.
     */
    companion object
}
