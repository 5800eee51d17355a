/*
 * Reads and writes Address as a JSON object through Moshi. fromJson requires only name; the other
 * seven keys are optional strings. Each optional key that is seen clears its own bit in mask0,
 * with bits 1 to 7 following the constructor parameter order. Once the object is closed, mask0
 * decides the construction path: a direct constructor call if every optional key arrived,
 * otherwise the defaults constructor, found by reflection and kept in constructorRef, to fill the
 * gaps. toJson emits all eight keys in the options order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * selectName returns the index of the matching name, so entry 0 is name and entry 7 is street;
     * the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "addition",
        "city",
        "country",
        "district",
        "identifier",
        "postalCode",
        "street"
    )

    /**
     * Serves only name, the one non-nullable property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by all seven optional properties; the name hint given here is addition, but the same
     * adapter reads and writes each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(String::class.java, emptySet(), "addition")

    /**
     * Filled on the first read that misses any optional key and reused for later reads.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var name: String? = null
        var addition: String? = null
        var city: String? = null
        var country: String? = null
        var district: String? = null
        var identifier: String? = null
        var postalCode: String? = null
        var street: String? = null
        // Bit n corresponds to constructor parameter n; bit 0 (name) is never cleared, because
        // name is read without a default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> {
                    addition = nullableStringAdapter.fromJson(reader)
                    // Each optional branch clears only its own bit: addition 0x2, city 0x4, and so
                    // on up to street 0x80. An explicit JSON null still clears the bit, so null is
                    // passed rather than the constructor's default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    district = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff01 means bits 1 to 7 were all cleared. Example: an object with every key except
        // city leaves bits 0 and 2 set, giving 0xffffff05, so the reflective path runs and bit 2
        // tells the defaults constructor to supply city's default.
        if (mask0 == 0xffffff01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Address(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                addition = addition,
                city = city,
                country = country,
                district = district,
                identifier = identifier,
                postalCode = postalCode,
                street = street
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Address> = this.constructorRef ?:
                Address::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent optional values are passed here as null, but their set bits make the
            // constructor replace them with defaults; name is still checked and throws
            // missingProperty if it never appeared.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                addition,
                city,
                country,
                district,
                identifier,
                postalCode,
                street,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than producing JSON null; nullSafe() is needed to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("addition")
        // Nulls in the optional fields are handed to the writer, whose serializeNulls setting
        // decides whether they appear in the output.
        nullableStringAdapter.toJson(writer, value.addition)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.endObject()
    }
}
