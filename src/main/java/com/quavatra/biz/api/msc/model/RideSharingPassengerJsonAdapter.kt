/*
 * Converts RideSharingPassenger to and from JSON with Moshi. fromJson collects each known name
 * into a local and skips unknown names. For each of the two fields with defaults that it sees, it
 * clears a bit in a mask. When both appeared it calls the constructor directly; otherwise it calls
 * the Kotlin defaults constructor, which it finds by reflection and caches. toJson always writes
 * all three names and writes null for an absent gender or phone number.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RideSharingPassengerJsonAdapter(moshi: Moshi) :
    JsonAdapter<RideSharingPassenger>() {

    /**
     * Each name's position is the index that selectName returns: 0 is displayName, 1 is gender and
     * 2 is phoneNumber.
     */
    private val options = JsonReader.Options.of(
        "displayName",
        "gender",
        "phoneNumber",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "displayName"
    )

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(
        Gender::class.java, emptySet(), "gender"
    )

    /**
     * This uses the same String type as stringAdapter but is declared nullable, so phoneNumber may
     * be null. displayName, by contrast, is checked for null where it is read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "phoneNumber"
    )

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorCache: Constructor<RideSharingPassenger>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RideSharingPassenger {
        val JsonReaderOptions = options
        @Suppress("DEPRECATION")
        reader.beginObject()

        // Bit 1 marks that gender was seen and bit 2 marks phoneNumber. Bit 0 is never cleared
        // because displayName has no default.
        var mask0 = -1
        var value0: String? = null
        var value1: Gender? = null
        var value2: String? = null
        while (reader.hasNext()) {
            @Suppress("DEPRECATION")
            when (reader.selectName(JsonReaderOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> value0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName", "displayName", reader
                )

                1 -> {
                    value1 = genderAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    value2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        @Suppress("DEPRECATION")
        reader.endObject()

        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional fields appeared. If
        // only gender appeared, the mask is 0xfffffffd, so parsing takes the reflective path and
        // phoneNumber gets its default of null.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RideSharingPassenger(
                displayName = value0 ?: throw Util.missingProperty("displayName", "displayName", reader),
                gender = value1,
                phoneNumber = value2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantSuppression")
            val constructor = constructorCache ?: RideSharingPassenger::class.java.getDeclaredConstructor(
                *arrayOf(
                    String::class.java,
                    Gender::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { constructorCache = it }
            // Mask bits that are still set tell the defaults constructor which arguments to
            // replace with their declared defaults. The final null fills the marker parameter.
            return constructor.newInstance(
                value0 ?: throw Util.missingProperty("displayName", "displayName", reader),
                value1,
                value2,
                mask0,
                null
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: RideSharingPassenger?) {
        // A null value is rejected here. Callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        @Suppress("DEPRECATION")
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        @Suppress("DEPRECATION")
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(RideSharingPassenger)").toString()
}
