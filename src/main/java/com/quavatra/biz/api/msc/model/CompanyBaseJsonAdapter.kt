/*
 * Reads and writes a CompanyBase as a JSON object with Moshi, using one adapter for the two
 * byte-array fields and one for the string. fromJson records in a bit mask which of the three keys
 * appeared. When all three appear it uses the plain constructor, and otherwise it uses a defaults
 * constructor found once by reflection and cached in constructorRef. toJson writes icon, logo and
 * shortName in that order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyBaseJsonAdapter (
    moshi: Moshi
): JsonAdapter<CompanyBase>() {
    val options: JsonReader.Options = JsonReader.Options.of("icon", "logo",
        "shortName")

    val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
        emptySet(), "icon")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "shortName")

    // Cached default-arguments constructor, looked up on first use
    @Volatile
    var constructorRef: Constructor<CompanyBase>? = null

    override fun toString(): String {
        StringBuilder(33).apply {
            append("GeneratedJsonAdapter").append('(').append("CompanyBase").append(')')
            return toString()
        }
    }

    override fun fromJson(reader: JsonReader): CompanyBase {
        var icon: ByteArray? = null
        var logo: ByteArray? = null
        var shortName: String? = null
        // Bit 0 stands for icon, bit 1 for logo and bit 2 for shortName, and every field here has
        // a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Reading a key clears its bit even when its value is null, so an explicit
                    // null is passed on rather than replaced by the default.
                    icon = this.byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    logo = this.byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    shortName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared. With only shortName read, mask0 is -5, and the
        // constructor below fills icon and logo from their defaults.
        if (mask0 == -8) {
            return CompanyBase(
                icon = icon,
                logo = logo,
                shortName = shortName
            )
        } else {
            val localConstructor: Constructor<CompanyBase> = this.constructorRef
                ?: CompanyBase::class.java.getDeclaredConstructor(
                    ByteArray::class.java,
                    ByteArray::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(
                icon, logo, shortName, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyBase?) {
        // A null value is rejected, so callers that need null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        this.byteArrayAdapter.toJson(writer, value.icon)

        writer.name("logo")
        this.byteArrayAdapter.toJson(writer, value.logo)

        writer.name("shortName")
        this.stringAdapter.toJson(writer, value.shortName)

        writer.endObject()
    }
}
