/*
 * Converts RideSharingOffersResult to and from JSON with Moshi, handing each field to a
 * sub-adapter that is built once in the constructor. fromJson accepts names in any order and skips
 * unknown ones. It also keeps a bit mask that records whether offers, the only field with a
 * default, appeared. That mask decides between the plain constructor and the Kotlin defaults
 * constructor. toJson writes all three names in a fixed order and writes offers even when it is
 * null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RideSharingOffersResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<RideSharingOffersResult>() {

    /**
     * Each name's position here is the index that selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options = JsonReader.Options.of(
        "numberOfPendingRequests",
        "page",
        "offers",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "numberOfPendingRequests"
    )

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(
        Page::class.java, emptySet(), "page"
    )

    private val offersAdapter: JsonAdapter<List<RideSharingOffer>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RideSharingOffer::class.java
        ), emptySet(), "offers"
    )

    /**
     * The constructor is looked up on first use and then reused. Volatile makes the stored value
     * visible to other threads, and a race at worst repeats the lookup.
     */
    @Volatile
    @Suppress("DEPRECATION")
    private var constructorCache: Constructor<RideSharingOffersResult>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RideSharingOffersResult {
        val JsonReaderOptions = options
        @Suppress("DEPRECATION")
        reader.beginObject()

        // The mask starts with all bits set. Clearing bit 2 records that offers was present, and
        // any bit left set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        var value0: Int? = null
        var value1: Page? = null
        var value2: List<RideSharingOffer>? = null
        while (reader.hasNext()) {
            @Suppress("DEPRECATION")
            when (reader.selectName(JsonReaderOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for this non-null field fails here with unexpectedNull. A
                // field that is absent altogether fails later with missingProperty.
                0 -> value0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numberOfPendingRequests", "numberOfPendingRequests", reader
                )

                1 -> value1 = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "page", "page", reader
                )

                2 -> {
                    value2 = offersAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        @Suppress("DEPRECATION")
        reader.endObject()

        // 0xfffffffb is -1 with only bit 2 cleared, which means offers appeared and every argument
        // is known. For example, JSON without offers leaves the mask at -1, so parsing takes the
        // reflective path and offers gets its default of null.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RideSharingOffersResult(
                numberOfPendingRequests = value0 ?: throw Util.missingProperty(
                    "numberOfPendingRequests", "numberOfPendingRequests", reader
                ),
                page = value1 ?: throw Util.missingProperty("page", "page", reader),
                offers = value2
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "DEPRECATION", "RedundantSuppression")
            val constructor = constructorCache ?: RideSharingOffersResult::class.java.getDeclaredConstructor(
                *arrayOf(
                    Int::class.javaPrimitiveType,
                    Page::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also { constructorCache = it }
            // The arguments follow the defaults-constructor signature: the three properties, then
            // the mask, then null for the marker parameter.
            return constructor.newInstance(
                value0 ?: throw Util.missingProperty(
                    "numberOfPendingRequests", "numberOfPendingRequests", reader
                ),
                value1 ?: throw Util.missingProperty("page", "page", reader),
                value2,
                mask0,
                null
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: RideSharingOffersResult?) {
        // A null value is rejected here. Callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        @Suppress("DEPRECATION")
        writer.beginObject()
        writer.name("numberOfPendingRequests")
        intAdapter.toJson(writer, value.numberOfPendingRequests)
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        @Suppress("DEPRECATION")
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(RideSharingOffersResult)").toString()
}
