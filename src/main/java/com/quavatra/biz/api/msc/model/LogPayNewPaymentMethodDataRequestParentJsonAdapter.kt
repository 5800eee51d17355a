/*
 * Converts LogPayNewPaymentMethodDataRequestParent to and from a JSON object whose only recognized
 * key is paymentMethodType, and skips any other keys. fromJson clears bit 0 of mask0 when the key
 * appears, even with a null value, and then calls the constructor directly. An object without the
 * key goes through a defaults constructor that is found by reflection and cached in
 * constructorRef. toJson writes the single key with the nullable adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogPayNewPaymentMethodDataRequestParentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogPayNewPaymentMethodDataRequestParent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodType")
    /**
     * Despite its name, this adapter is nullable, so JSON null is accepted here and never throws.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "paymentMethodType")

    @Volatile
    private var constructorRef: Constructor<LogPayNewPaymentMethodDataRequestParent>? = null

    /**
     * 61 is 21 characters for the prefix, 39 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("LogPayNewPaymentMethodDataRequestParent").append(')')
    }

    override fun fromJson(reader: JsonReader): LogPayNewPaymentMethodDataRequestParent {
        var paymentMethodType: String? = null
        // Bit 0 stands for the only parameter; starting at -1 marks it as defaulted until the key
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paymentMethodType = stringAdapter.fromJson(reader)
                    // Clear the bit of this defaulted parameter so its default is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1 and takes the reflective branch, while
        // {"paymentMethodType":"x"} gives 0xfffffffe and takes the direct call.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LogPayNewPaymentMethodDataRequestParent(
                paymentMethodType = paymentMethodType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LogPayNewPaymentMethodDataRequestParent> =
                this.constructorRef ?: LogPayNewPaymentMethodDataRequestParent::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                paymentMethodType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LogPayNewPaymentMethodDataRequestParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodType")
        stringAdapter.toJson(writer, value_.paymentMethodType)
        writer.endObject()
    }
}
