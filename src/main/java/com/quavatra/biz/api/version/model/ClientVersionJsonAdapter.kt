/*
 * Turns ClientVersion into JSON and back. fromJson checks each name in the object against a fixed
 * options table and keeps the values in locals. It also notes in a bit mask which optional fields
 * appeared. After the object closes, that mask picks either the plain constructor or a cached
 * reflective defaults constructor. toJson writes all three names in a fixed order.
 */
package com.quavatra.biz.api.version.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientVersion>() {

    /**
     * selectName returns a name's position in this list, which fixes the when branches 0 to 2; any
     * other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSupported",
        "earliestSupportedVersion", "upgradeUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSupported")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "earliestSupportedVersion")

    /**
     * Set on the first parse that needs the defaults constructor, so later parses skip the lookup;
     * volatile makes the stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ClientVersion>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ClientVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientVersion {
        var isSupported: Boolean? = null
        var earliestSupportedVersion: String? = null
        var upgradeUrl: String? = null
        reader.beginObject()
        // Each bit cleared here marks an optional parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here at once, while an absent key is reported
                    // only after the loop by missingProperty.
                    isSupported = booleanAdapter.fromJson(reader)
                    if (isSupported == null) {
                        throw Util.unexpectedNull("isSupported",
                            "isSupported", reader)
                    }
                }

                1 -> {
                    earliestSupportedVersion = stringAdapter.fromJson(reader)
                    // Clears bit 1 for the second constructor parameter, even when the value read
                    // was null; bit 0 belongs to isSupported, which has no default, so it is never
                    // cleared.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    upgradeUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 cleared, so both optional fields were present. For
        // {"isSupported":true,"upgradeUrl":"u"} only bit 2 is cleared, mask0 is 0xfffffffd, and
        // the else branch runs.
        return if (mask0 == 0xfffffff9.toInt()) {
            ClientVersion(
                isSupported = isSupported ?: throw Util.missingProperty("isSupported", "isSupported",
                    reader),
                earliestSupportedVersion = earliestSupportedVersion,
                upgradeUrl = upgradeUrl
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<ClientVersion> = this.constructorRef ?:
                ClientVersion::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Bits still set make the constructor use declared defaults; in that example bit 1
            // stays set, so earliestSupportedVersion becomes null. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                isSupported ?: throw Util.missingProperty("isSupported", "isSupported", reader),
                earliestSupportedVersion,
                upgradeUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClientVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSupported")
        this.booleanAdapter.toJson(writer, value_.isSupported)
        writer.name("earliestSupportedVersion")
        this.stringAdapter.toJson(writer, value_.earliestSupportedVersion)
        writer.name("upgradeUrl")
        this.stringAdapter.toJson(writer, value_.upgradeUrl)
        writer.endObject()
    }
}
