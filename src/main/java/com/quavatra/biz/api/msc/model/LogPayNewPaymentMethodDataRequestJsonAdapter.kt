/*
 * Converts LogPayNewPaymentMethodDataRequest to and from a JSON object with the keys
 * urlToInitiator, urlToCancel and paymentMethodType. fromJson matches each key against the options
 * table and collects the values in locals. It uses mask0 to track whether the defaulted
 * paymentMethodType key appeared. When it did, the plain constructor is called; otherwise a
 * defaults constructor, looked up by reflection and cached in constructorRef across calls,
 * receives the mask so Kotlin fills in the null default. toJson writes the three keys in a fixed
 * order through the shared string adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LogPayNewPaymentMethodDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogPayNewPaymentMethodDataRequest>() {
    /**
     * The key order fixes the indexes that selectName returns: 0, 1 and 2 in the when below, with
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urlToInitiator", "urlToCancel",
        "paymentMethodType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "urlToInitiator")
    /**
     * A separate nullable adapter is used because paymentMethodType accepts JSON null, while the
     * two URL fields reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethodType")

    @Volatile
    private var constructorRef: Constructor<LogPayNewPaymentMethodDataRequest>? = null

    /**
     * 55 is the exact length: 21 characters for the prefix, 33 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("LogPayNewPaymentMethodDataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LogPayNewPaymentMethodDataRequest {
        var urlToInitiator: String? = null
        var urlToCancel: String? = null
        var paymentMethodType: String? = null
        // With all bits set, every defaulted parameter still takes its default; only bit 2, for
        // the third parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    urlToInitiator = stringAdapter.fromJson(reader)
                    // A key that is present with JSON null fails here, whereas an absent key fails
                    // later with missingProperty.
                    if (urlToInitiator == null) {
                        throw unexpectedNull("urlToInitiator", "urlToInitiator", reader)
                    }
                }
                1 -> {
                    urlToCancel = stringAdapter.fromJson(reader)
                    if (urlToCancel == null) {
                        throw unexpectedNull("urlToCancel", "urlToCancel", reader)
                    }
                }
                2 -> {
                    paymentMethodType = nullableStringAdapter.fromJson(reader)
                    // Clear the bit of this defaulted parameter so its default is not used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"urlToInitiator":"a","urlToCancel":"b","paymentMethodType":null} clears bit 2,
        // so mask0 equals 0xfffffffb and the direct call passes the null explicitly.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LogPayNewPaymentMethodDataRequest(
                urlToInitiator = urlToInitiator ?: throw missingProperty("urlToInitiator",
                    "urlToInitiator", reader),
                urlToCancel = urlToCancel ?: throw missingProperty("urlToCancel", "urlToCancel",
                    reader),
                paymentMethodType = paymentMethodType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LogPayNewPaymentMethodDataRequest> =
                this.constructorRef ?: LogPayNewPaymentMethodDataRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 still at -1, bit 2 is set, so the defaults constructor uses null for
            // paymentMethodType; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                urlToInitiator ?: throw missingProperty("urlToInitiator", "urlToInitiator", reader),
                urlToCancel ?: throw missingProperty("urlToCancel", "urlToCancel", reader),
                paymentMethodType,
                mask0,
                null
            )
        }
    }

    /**
     * Whether a null paymentMethodType is written or dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LogPayNewPaymentMethodDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlToInitiator")
        stringAdapter.toJson(writer, value_.urlToInitiator)
        writer.name("urlToCancel")
        stringAdapter.toJson(writer, value_.urlToCancel)
        writer.name("paymentMethodType")
        nullableStringAdapter.toJson(writer, value_.paymentMethodType)
        writer.endObject()
    }
}
