/*
 * Converts MollieNewPaymentMethodResponse to and from a JSON object with a single "checkout" key,
 * reading it through a Moshi String adapter and skipping any other keys. While reading, fromJson
 * records in mask0 whether checkout appeared. If it did, the primary constructor is called
 * directly. If it did not, a defaults constructor found by reflection and cached in constructorRef
 * builds the object so the class's own default for checkout applies.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MollieNewPaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MollieNewPaymentMethodResponse>() {
    /**
     * Index 0 from selectName means "checkout"; any name not in this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkout")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "checkout")
    @Volatile
    private var constructorRef: Constructor<MollieNewPaymentMethodResponse>? = null

    override fun fromJson(reader: JsonReader): MollieNewPaymentMethodResponse {
        reader.beginObject()
        var checkout: String? = null
        // All bits set means no property seen yet; clearing bit 0 records that checkout appeared,
        // even when its JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // checkout
                    checkout = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, so checkout was present and no default is needed.
        if (mask0 == -2) return MollieNewPaymentMethodResponse(checkout)
        // Properties left unset fall back to their defaults via the synthetic constructor
        var ctor = constructorRef
        if (ctor == null) {
            ctor = MollieNewPaymentMethodResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = ctor
        }
        // mask0 is passed as is: its still-set bit 0 asks the constructor to use checkout's
        // default, and the trailing null fills the marker parameter.
        return ctor.newInstance(checkout, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MollieNewPaymentMethodResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject(); writer.name("checkout"); stringAdapter.toJson(writer, value.checkout); writer.endObject()
    }

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(MollieNewPaymentMethodResponse)") }
}
