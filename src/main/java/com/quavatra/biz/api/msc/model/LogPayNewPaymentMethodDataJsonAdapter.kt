/*
 * Reads and writes LogPayNewPaymentMethodData as a JSON object with the single key urlToPsp.
 * fromJson records in mask0 whether that key appeared. If it did, fromJson calls the constructor
 * with the value read; otherwise it uses the Kotlin default-arguments constructor, which is looked
 * up once by reflection and cached in the volatile constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogPayNewPaymentMethodDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogPayNewPaymentMethodData>() {

    @Volatile
    private var constructorRef: Constructor<LogPayNewPaymentMethodData>? = null

    /**
     * Index 0 is the only match selectName can return here, besides -1 for unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urlToPsp")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "urlToPsp")

    override fun toJson(writer: JsonWriter, value_: LogPayNewPaymentMethodData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlToPsp")
        stringAdapter.toJson(writer, value_.urlToPsp)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogPayNewPaymentMethodData {
        reader.beginObject()
        var urlToPsp: String? = null
        // A cleared bit marks the optional field as present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    urlToPsp = stringAdapter.fromJson(reader)
                    // A JSON null still counts as present: it reads as null and still clears bit
                    // 0.
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was present; for input {} mask0 stays -1 and the
        // default path below runs instead.
        if (mask0 == -2) {
            return LogPayNewPaymentMethodData(
                urlToPsp = urlToPsp,
            )
        }
        // A missing field gets its default through the synthetic default-arguments constructor
        val localConstructor: Constructor<LogPayNewPaymentMethodData> = this.constructorRef
            ?: LogPayNewPaymentMethodData::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A mask0 of -1 sets bit 0, which tells the constructor to use the default null for
        // urlToPsp; the final null fills the marker parameter.
        return localConstructor.newInstance(
            urlToPsp,
            mask0,
            null
        )
    }

    override fun toString(): String {
        // 48 matches the length of the appended name.
        return buildString(48) {
            append("GeneratedJsonAdapter(LogPayNewPaymentMethodData)")
        }
    }
}
