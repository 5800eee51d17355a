/*
 * Serializable, Parcelable JSON model with an optional user and an optional company, both null by
 * default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AccountBase (
    @Json(name = "user")
    val user: UserBase? = null,
    @Json(name = "company")
    val company: CompanyBase? = null
) : Serializable, Parcelable{
    /**
     * The empty companion gives a target for extension functions.
     */
    companion object
}
