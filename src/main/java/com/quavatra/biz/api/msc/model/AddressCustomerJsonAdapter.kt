/*
 * Converts AddressCustomer to and from JSON objects with Moshi. fromJson walks the object's keys
 * and matches each against options by index. It reads four required strings and one optional one,
 * and records in mask0 whether addressLine2 was present. After the object closes, it either calls
 * the constructor directly or, when addressLine2 was absent, calls the defaults constructor found
 * by reflection and kept in constructorRef. toJson writes the five keys in a fixed order through
 * the same two string adapters.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<AddressCustomer>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1",
        "city",
        "country",
        "postalCode",
        "addressLine2"
    )

    /**
     * Serves the four required fields; a JSON null read through it yields null, which fromJson
     * turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "addressLine1")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "addressLine2")

    @Volatile
    private var constructorRef: Constructor<AddressCustomer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddressCustomer)"

    override fun fromJson(reader: JsonReader): AddressCustomer {
        var addressLine1: String? = null
        var city: String? = null
        var country: String? = null
        var postalCode: String? = null
        var addressLine2: String? = null
        // Bit 4 stands for addressLine2, the fifth constructor parameter; all bits start set and
        // that bit is cleared only when the key appears.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key present with JSON null fails here at once, while a key that never
                // appears is reported only after the whole object has been read.
                0 -> addressLine1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "addressLine1", "addressLine1", reader
                    )

                1 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)

                2 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "country", reader)

                3 -> postalCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "postalCode", "postalCode", reader
                    )

                4 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so an explicit null and
                    // an absent key take different constructor paths, though both end with
                    // addressLine2 null. A repeated key overwrites the earlier value and clears
                    // the same bit again.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with addressLine2 in the input, -1 and 0x10 cleared gives 0xffffffef, so the
        // direct constructor runs. Without it, mask0 stays -1 and the else branch passes -1, so
        // the set bit 4 makes the defaults constructor use addressLine2's declared default.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AddressCustomer(
                addressLine1 = addressLine1 ?: throw Util.missingProperty(
                    "addressLine1", "addressLine1", reader
                ),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                postalCode = postalCode ?: throw Util.missingProperty(
                    "postalCode", "postalCode", reader
                ),
                addressLine2 = addressLine2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddressCustomer> = this.constructorRef ?:
                AddressCustomer::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The last argument fills the marker parameter and is passed as null; the required
            // values are still checked first, so a missing one throws before construction.
            return localConstructor.newInstance(
                addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                addressLine2,
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; wrapping the adapter with nullSafe()
     * lets callers write nulls.
     */
    override fun toJson(writer: JsonWriter, value: AddressCustomer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("addressLine2")
        // Whether a null addressLine2 appears as an explicit null or is left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.endObject()
    }
}
