/*
 * Moshi adapter for MobileDeepLink that tells a fallbackUrl present in the JSON apart from one
 * left out. fromJson tracks this in an int mask: when fallbackUrl was read it calls the normal
 * constructor, otherwise it calls the Kotlin synthetic defaults constructor through reflection so
 * the declared default applies. The reflected constructor is looked up once and cached in a
 * volatile field shared by later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobileDeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobileDeepLink>() {

    /**
     * Filled after the first lookup; concurrent callers may each perform the lookup, and whichever
     * stores last leaves an equivalent constructor in place.
     */
    @Volatile
    private var constructorRef: Constructor<MobileDeepLink>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("url", "fallbackUrl")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val fallbackUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fallbackUrl")


    override fun toString(): String = "GeneratedJsonAdapter(${"MobileDeepLink"})"

    override fun fromJson(reader: JsonReader): MobileDeepLink {
        var url: String? = null
        var fallbackUrl: String? = null
        // bit 1 is cleared once fallbackUrl has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                1 -> {
                    // Unlike url, a JSON null is accepted here and still counts as present, so it
                    // clears the mask bit too.
                    fallbackUrl = fallbackUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 with all bits set, reading fallbackUrl leaves (1 shl 1).inv() = -3;
        // only that value means every defaulted parameter was supplied, so the plain constructor
        // is enough.
        if (mask == (1 shl 1).inv()) {
            return MobileDeepLink(url = url ?: throw Util.missingProperty("url", "url", reader),
                    fallbackUrl = fallbackUrl)
        }
        // fallbackUrl was absent: use the synthetic defaults constructor
        val constructor = constructorRef
            ?: MobileDeepLink::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which parameters to default: with bit 1 still
        // set, fallbackUrl takes its declared default of null; the trailing null fills the
        // default-constructor marker argument.
        return constructor.newInstance(
            url ?: throw Util.missingProperty("url", "url", reader),
            fallbackUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileDeepLink?) {
                if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("fallbackUrl")
        fallbackUrlAdapter.toJson(writer, value_.fallbackUrl)
        writer.endObject()
    }
}
