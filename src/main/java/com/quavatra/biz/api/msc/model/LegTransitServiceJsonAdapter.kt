/*
 * Converts between JSON objects and LegTransitService values with Moshi. It follows the same
 * scheme as the Leg adapter: the keys map to indices, each optional key that appears clears a bit
 * in a mask, and the mask picks between the direct constructor and a cached defaults constructor.
 * name is the only required field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegTransitServiceJsonAdapter
  (moshi: Moshi) : JsonAdapter<LegTransitService>() {
    // Index n clears bit 1 shl n in fromJson. Index 0, name, is never cleared.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "identifier",
        "serviceDestination",
        "signageColor",
        "signageTextColor",
        "transitAgency"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    // Shared by the four optional String fields: identifier, serviceDestination, signageColor and
    // signageTextColor.
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identifier"
    )
    private val transitAgencyAdapter: JsonAdapter<TransitAgency?> = moshi.adapter(
        TransitAgency::class.java,
        emptySet(),
        "transitAgency"
    )

    // Looked up once when first needed and reused. @Volatile publishes it to other threads.
    @Volatile
    private var cachedConstructor: Constructor<LegTransitService>? = null

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(LegTransitService)") }
    }

    public override fun fromJson(reader: JsonReader): LegTransitService {
        var name: String? = null
        var identifier: String? = null
        var serviceDestination: String? = null
        var signageColor: String? = null
        var signageTextColor: String? = null
        var transitAgency: TransitAgency? = null
        // Each bit marks a defaulted parameter that was not present in the JSON.
        var masc: Int = -1
        // masc starts at -1. Bits 1 to 5 are cleared as the optional keys appear.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // An explicit JSON null for name fails immediately. A missing name is reported
                    // after the loop instead.
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    identifier = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so that null is kept
                    // instead of the default.
                    masc = masc and 2.inv()
                }
                2 -> {
                    serviceDestination = stringAdapter.fromJson(reader)
                    masc = masc and 4.inv()
                }
                3 -> {
                    signageColor = stringAdapter.fromJson(reader)
                    masc = masc and 8.inv()
                }
                4 -> {
                    signageTextColor = stringAdapter.fromJson(reader)
                    masc = masc and 0x10.inv()
                }
                5 -> {
                    transitAgency = transitAgencyAdapter.fromJson(reader)
                    masc = masc and 0x20.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (0x3E is 62), meaning all five optional keys
        // appeared. Example: JSON with only name and identifier gives masc = -1 and 2.inv() = -3,
        // which takes the reflective path.
        if (masc == -63) {
            if (name != null) {
                return LegTransitService(
                    name,
                    identifier,
                    serviceDestination,
                    signageColor,
                    signageTextColor,
                    transitAgency
                )
            }
            throw Util.missingProperty("name", "name", reader)
        }
        // The defaults constructor takes the six field types, then an Int mask and the
        // DefaultConstructorMarker. Bits still set make Kotlin use the declared defaults.
        var constructor: Constructor<LegTransitService>? = cachedConstructor
        if (constructor == null) {
            constructor = LegTransitService::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                TransitAgency::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            cachedConstructor = constructor
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        // The array has eight slots: six fields, the mask at index 6, and a null marker at index
        // 7.
        val args = arrayOfNulls<Any>(8)
        args[0] = name
        args[1] = identifier
        args[2] = serviceDestination
        args[3] = signageColor
        args[4] = signageTextColor
        args[5] = transitAgency
        args[6] = masc
        args[7] = null
        val newInstance: Any = constructor!!.newInstance(*args)
        return newInstance as LegTransitService
    }

    // Writes all six keys in options order. A null value throws NullPointerException unless the
    // adapter is wrapped with nullSafe().
    public override fun toJson(writer: JsonWriter, value_: LegTransitService?) {
        val legTransitService = value_
        if (legTransitService != null) {
            writer.beginObject()
            writer.name("name")
            nameAdapter.toJson(writer, legTransitService.name)
            writer.name("identifier")
            stringAdapter.toJson(writer, legTransitService.identifier)
            writer.name("serviceDestination")
            stringAdapter.toJson(writer, legTransitService.serviceDestination)
            writer.name("signageColor")
            stringAdapter.toJson(writer, legTransitService.signageColor)
            writer.name("signageTextColor")
            stringAdapter.toJson(writer, legTransitService.signageTextColor)
            writer.name("transitAgency")
            transitAgencyAdapter.toJson(writer, legTransitService.transitAgency)
            writer.endObject()
            return
        }

        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
