/*
 * Lists the product kinds the API knows, each carrying the exact string used in JSON, which
 * toString returns. decode maps a raw value back to a constant: it returns the value itself if it
 * is already a constant, otherwise it compares the value's string case-insensitively with each
 * constant's string. It returns null when nothing matches. encode turns a constant back into its
 * string and yields null for any other input, including a plain String.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Values: ITEM, PARKING, TICKET, RIDE, RIDE_SHARING, VEHICLE, VEHICLE_ON_DEMAND, ROOM
 */
@JsonClass(generateAdapter = false)
enum class ProductType(val value: kotlin.String) {


 @Json(name = "ITEM") ITEM("ITEM"),
 @Json(name = "PARKING") PARKING("PARKING"),
 @Json(name = "RIDE") RIDE("RIDE"),
 @Json(name = "RIDE_SHARING") RIDE_SHARING("RIDE_SHARING"),
 @Json(name = "ROOM") ROOM("ROOM"),
 @Json(name = "TICKET") TICKET("TICKET"),
 @Json(name = "VEHICLE") VEHICLE("VEHICLE"),
 @Json(name = "VEHICLE_ON_DEMAND") VEHICLE_ON_DEMAND("VEHICLE_ON_DEMAND");

        override fun toString(): kotlin.String = value
            companion object {

                fun decode(data: kotlin.Any?): ProductType? {
                    val result: ProductType? = null

                    if (data != null) {
                        // lowercase the final parameter used for comparison
                        val value = data.toString().lowercase(Locale.ROOT)

                        for (type in values()) {
                            if (data === type || type.toString().lowercase(Locale.ROOT) == value) return type
                        }
                    }
                    return result
                }

                fun encode(data: kotlin.Any?): String? {
                    var result: String? = null

                    if (data is ProductType) result = data.toString()

                    return result
                }

            }}
