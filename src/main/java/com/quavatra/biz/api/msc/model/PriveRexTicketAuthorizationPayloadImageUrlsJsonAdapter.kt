/*
 * Converts PriveRexTicketAuthorizationPayloadImageUrls to and from JSON objects. fromJson reads
 * the three optional string lists through one shared list adapter and uses a bitmask to record
 * which keys appeared. It then calls either the primary constructor or a cached reflective
 * constructor that supplies defaults for absent keys. toJson writes all three keys in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PriveRexTicketAuthorizationPayloadImageUrls. All three keys are optional,
 * and unknown keys are skipped.
 */
class PriveRexTicketAuthorizationPayloadImageUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls>() {
    /**
     * selectName returns these positions, expired 0, future 1 and valid 2, which are also the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "expired", 
            "future", 
            "valid"
        )

    /**
     * The parameterized List<String> type lets one adapter serve all three keys.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "expired")

    /**
     * Caches the reflective default-argument constructor after its first lookup; volatile
     * publishes the stored reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls>? = null

    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(PriveRexTicketAuthorizationPayloadImageUrls)")
    }

    override fun fromJson(reader: JsonReader): com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls {
        // Bits 0–2 start set, and each key that appears clears its own bit. Example: a body with
        // only "valid" leaves 0xfffffffb.
        var mask0 = -1

        var expired: List<String>? = null
        var future: List<String>? = null
        var valid: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // expired
                    expired = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // future
                    future = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // valid
                    valid = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys were seen. Every default is null, so both branches
        // produce the same field values. The else branch, for example with {} and mask 0xffffffff,
        // only adds the reflection step.
        if (mask0 == 0xfffffff8.toInt()) {
            return com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls(
                expired = expired,
                future = future,
                valid = valid
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor =
                constructorRef ?: com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }
            // The constructor ignores the nulls passed for defaulted slots because their bits are
            // set; the final null fills the marker parameter.
            return localConstructor.newInstance(expired, future, valid, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null, while null lists go to the list
     * adapter as null.
     */
    override fun toJson(writer: JsonWriter, value: com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expired")
        nullableListOfStringAdapter.toJson(writer, value.expired)
        writer.name("future")
        nullableListOfStringAdapter.toJson(writer, value.future)
        writer.name("valid")
        nullableListOfStringAdapter.toJson(writer, value.valid)
        writer.endObject()
    }
}
