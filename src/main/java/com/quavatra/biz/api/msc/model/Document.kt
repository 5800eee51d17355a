/*
 * Describes a document by a required file reference and type, plus an optional creation time and
 * name, and supports Moshi JSON mapping and Android parceling.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class Document(
    @Json(name = "fileReference")
    val fileReference: String,

    @Json(name = "type")
    val type: Type,

    @Json(name = "createdAt")
    val createdAt : OffsetDateTime? = null,

    @Json(name = "name")
    val name : String? = null
) : Parcelable, Serializable {

    @JsonClass(generateAdapter = false)
    enum class Type(val value: String) {
        @Json(name = "INVOICE")
        INVOICE("INVOICE"),

        @Json(name = "CREDIT_NOTE")
        CREDIT_NOTE("CREDIT_NOTE"),
    }

    companion object

}
