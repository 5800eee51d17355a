/*
 * Converts FluidGoVersion to and from a JSON object with the keys isSupported,
 * earliestSupportedVersion and upgradeUrl. fromJson tracks in a bitmask which of the two
 * defaultable strings appeared, then either calls the constructor directly or uses a reflectively
 * found defaults constructor so absent strings become null. isSupported has no default and must be
 * present and non-null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class FluidGoVersionJsonAdapter(moshi: Moshi) : JsonAdapter<FluidGoVersion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSupported",
            "earliestSupportedVersion", "upgradeUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType
            , emptySet(), "isSupported")
    /**
     * One nullable String adapter serves both optional string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "earliestSupportedVersion")
    @Volatile
    private var constructorCache: Constructor<FluidGoVersion>? = null

    override fun toJson(writer: JsonWriter, value_: FluidGoVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSupported")
        booleanAdapter.toJson(writer, value_.isSupported)
        writer.name("earliestSupportedVersion")
        nullableStringAdapter.toJson(writer, value_.earliestSupportedVersion)
        writer.name("upgradeUrl")
        nullableStringAdapter.toJson(writer, value_.upgradeUrl)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FluidGoVersion {
        var isSupportedResult: Boolean? = null
        var earliestSupportedVersionResult: String? = null
        var urlResult: String? = null
        // Bit 0 belongs to isSupported but is never cleared because it has no default; bits 1 and
        // 2 track earliestSupportedVersion and upgradeUrl.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here is an error; a missing key is caught only after the loop,
                    // in either branch.
                    isSupportedResult = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupported",
                            "isSupported", reader)
                }
                1 -> {
                    // A JSON null is accepted and still clears the bit, giving the same null the
                    // default would.
                    earliestSupportedVersionResult = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    urlResult = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present.
        return if (mask == 0xfffffff9.toInt()) {
            FluidGoVersion(
                    isSupported = isSupportedResult ?: throw Util.missingProperty("isSupported", "isSupported",
                            reader),
                    earliestSupportedVersion = earliestSupportedVersionResult,
                    upgradeUrl = urlResult
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<FluidGoVersion>? =
                    constructorCache ?: FluidGoVersion::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorCache = it }
            // Example: {"isSupported":true,"earliestSupportedVersion":"2"} ends with mask
            // 0xfffffffd; bit 2 is still set, so upgradeUrl takes its default null while the other
            // values pass through.
            localConstructor!!.newInstance(
                    isSupportedResult ?: throw Util.missingProperty("isSupported", "isSupported", reader),
                    earliestSupportedVersionResult,
                    urlResult,
                    mask,
                    null)
        }
    }

    override fun toString(): String {
        // 36 is the exact length of the built string.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("FluidGoVersion")
            append(')')
        }
    }
}
