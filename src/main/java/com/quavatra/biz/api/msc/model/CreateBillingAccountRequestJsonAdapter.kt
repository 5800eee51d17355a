/*
 * Converts CreateBillingAccountRequest to and from a JSON object with one optional key, secret.
 * fromJson accepts keys in any order, drops unknown ones and uses a bit mask to record whether
 * secret appeared. It then builds the result with either the plain constructor or a cached
 * default-arguments constructor. toJson always writes the key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateBillingAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateBillingAccountRequest>() {
    private val options = JsonReader.Options.of(
        "secret",
    )
    private val secretAdapter = moshi.adapter<kotlin.String?>(String::class.java, emptySet(), "secret")

    @Volatile
    private var constructorRef: Constructor<CreateBillingAccountRequest>? = null

    override fun fromJson(reader: JsonReader): CreateBillingAccountRequest {
        var secret: kotlin.String? = null
        // All bits set means every defaulted parameter is still unseen, and bit 0 stands for
        // secret.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    secret = secretAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means secret was present, even as JSON null.
        // Otherwise the Kotlin default-arguments constructor receives the mask and fills in secret
        // with its default of null.
        return if (mask0 == -2) {
            CreateBillingAccountRequest(
                secret = secret,
            )
        } else {
            // Looked up by reflection the first time it is needed and kept in the volatile
            // constructorRef for later calls.
            val localConstructor: Constructor<CreateBillingAccountRequest> = this.constructorRef ?:
                CreateBillingAccountRequest::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                secret,
	            mask0,
	            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateBillingAccountRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secret")
        secretAdapter.toJson(writer, value_.secret)
        writer.endObject()
    }

    override fun toString(): kotlin.String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CreateBillingAccountRequest").append(')')
    }
}
