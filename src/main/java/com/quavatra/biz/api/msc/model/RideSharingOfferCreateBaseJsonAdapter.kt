/*
 * Converts RideSharingOfferCreateBase to and from a JSON object with Moshi. It accepts keys in any
 * order and always writes them in declaration order. fromJson keeps each value in a local and uses
 * a bit mask to record which of the two optional keys appeared. If both appeared, it calls the
 * ordinary constructor. Otherwise it calls a reflected constructor that fills the absent ones from
 * their declared defaults. That reflected constructor is looked up once and cached in
 * constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
class RideSharingOfferCreateBaseJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingOfferCreateBase>() {
    /**
     * selectName returns the index of a key in this list, 0 to 4. The when branches and mask bits
     * 3 and 4 rely on this order, so reordering it means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oLocationId", "dLocationId", "time", "message", "communities")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "oLocationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "communities")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others. If two threads
     * race, both may look it up, which just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingOfferCreateBase>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RideSharingOfferCreateBase)"

    override fun fromJson(reader: JsonReader): RideSharingOfferCreateBase {
        var oLocationId: String? = null
        var dLocationId: String? = null
        var time: String? = null
        var message: String? = null

        var communities: List<String>? = null
        // All 32 bits start set. Reading message clears bit 3 and reading communities clears bit
        // 4, even when the JSON value is null, so an explicit null counts as read while a missing
        // key does not.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required string fails at once. If a key appears twice, the
                    // later value overwrites the earlier one.
                    oLocationId = stringAdapter.fromJson(reader)
                    if (oLocationId == null) {
                        throw unexpectedNull("oLocationId", "oLocationId", reader)
                    }
                }
                1 -> {
                    dLocationId = stringAdapter.fromJson(reader)
                    if (dLocationId == null) {
                        throw unexpectedNull("dLocationId", "dLocationId", reader)
                    }
                }
                2 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw unexpectedNull("time", "time", reader)
                    }
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    communities = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask0 == 0xFFFFFFE7.toInt()) {
            return RideSharingOfferCreateBase(
                    oLocationId = oLocationId ?: throw missingProperty("oLocationId", "oLocationId", reader),
                    dLocationId = dLocationId ?: throw missingProperty("dLocationId", "dLocationId", reader),
                    time = time ?: throw missingProperty("time", "time", reader),
                    message = message,
                    communities = communities
            )
        } else {
            // The reflected constructor takes seven arguments: the five properties, the int mask
            // whose set bits select defaults, and a trailing marker that is passed as null.
            val originalConstructor = constructorRef
            val constructor = if (originalConstructor == null) {
                val params = arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType!!,
                        DefaultConstructorMarker::class.java
                )
                val ctor = RideSharingOfferCreateBase::class.java.getDeclaredConstructor(*params)
                constructorRef = ctor
                ctor
            } else {
                originalConstructor
            }
            // Required fields absent from the JSON throw missingProperty here, after the whole
            // object has already been consumed.
            return constructor.newInstance(
                    oLocationId ?: throw missingProperty("oLocationId", "oLocationId", reader),
                    dLocationId ?: throw missingProperty("dLocationId", "dLocationId", reader),
                    time ?: throw missingProperty("time", "time", reader),
                    message,
                    communities,
                    mask0,
                    null
            )
        }
    }

    /**
     * Emits all five keys in declaration order on every call. Nested values are written by the
     * same adapters that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value_: RideSharingOfferCreateBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oLocationId")
        stringAdapter.toJson(writer, value_.oLocationId)
        writer.name("dLocationId")
        stringAdapter.toJson(writer, value_.dLocationId)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("communities")
        listOfStringAdapter.toJson(writer, value_.communities)
        writer.endObject()
    }
}
