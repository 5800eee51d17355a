package app.store3

import api.msc.client.AppStateProvider
import com.quavatra.android.fluidhub.data.serialization.InstantJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Turns the values a [Store] keeps into the JSON text of its rows and back, with the API client's Moshi setup and the
 * Instant adapter of the stored time stamps (TimestampedLocation.lastUpdated).
 */
class StoreSerializer(val moshi: Moshi = AppStateProvider.state.build().newBuilder().add(InstantJsonAdapter()).build()) {

    /** The JSON text of [value], or null for a null value. */
    fun toJson(value: Any?): String? {
        if (value == null) return null
        return moshi.adapter<Any>(value.javaClass).toJson(value)
    }

    /** The value of type [type] that [json] describes. */
    fun fromJson(json: String, type: Class<*>): Any? = moshi.adapter<Any?>(type).fromJson(json)
}
