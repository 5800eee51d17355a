/*
 * Converts RideSharingOffersCreate to and from JSON with Moshi, taking one adapter per property
 * type from the Moshi instance at construction. fromJson matches keys against a fixed options
 * table, keeps each value in a local, and records in an int bitmask which of the three optional
 * properties appeared. When all three appeared, it calls the primary constructor. Otherwise it
 * calls the Kotlin defaults constructor through reflection, passing the mask so that absent
 * properties take their declared defaults, and caches that constructor. toJson writes all seven
 * keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor
import java.time.LocalDate

class RideSharingOffersCreateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RideSharingOffersCreate>() {

    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 for oLocationId
     * through 6 for category.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oLocationId",
        "dLocationId",
        "time",
        "dates",
        "message",
        "communities",
        "category")

    /**
     * Shared by the three required string properties. A null it yields for any of them is rejected
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "oLocationId")

    private val localDateListAdapter: JsonAdapter<List<LocalDate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java),
            emptySet(), "dates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "communities")

    private val tripClassificationAdapter: JsonAdapter<TripClassification?> =
        moshi.adapter(TripClassification::class.java,
            emptySet(), "category")

    /**
     * The capacity 45 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RideSharingOffersCreate").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<RideSharingOffersCreate>? = null

    override fun fromJson(reader: JsonReader): RideSharingOffersCreate {
        var oLocationId: String? = null
        var dLocationId: String? = null
        var time: String? = null
        var dates: List<LocalDate>? = null
        var message: String? = null
        var communities: List<String>? = null
        var category: TripClassification? = null
        // Bits are cleared for each optional property present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options, so its name and value are skipped
            // and unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, while an absent key fails after the object ends with
                    // missingProperty.
                    oLocationId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("oLocationId",
                                "oLocationId", reader)
                }
                1 -> {
                    dLocationId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dLocationId",
                                "dLocationId", reader)
                }
                2 -> {
                    time = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("time", "time",
                                reader)
                }
                3 -> {
                    dates = localDateListAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dates", "dates",
                                reader)
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Bit 0x10 stands for the fifth constructor parameter. It is cleared even when
                    // the value read is null, because an explicit null still counts as supplied.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    communities = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    category = tripClassificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 0x10, 0x20 and 0x40 cleared, which means all three optional
        // keys were seen. For JSON that lacks only category, the mask is 0xffffffcf, so the else
        // branch runs with bit 0x40 still set and category gets its default.
        if (mask0 == 0xffffff8f.toInt()) {
            return RideSharingOffersCreate(
                oLocationId = oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId", reader),
                dLocationId = dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
                message = message,
                communities = communities,
                category = category
            )
        } else {
            // Some optional properties are missing, so the synthetic defaults constructor fills them in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RideSharingOffersCreate> = constructorRef ?:
            RideSharingOffersCreate::class.java
                .getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    List::class.java, String::class.java,
                    List::class.java, TripClassification::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The last two arguments are the mask and the null marker that the defaults
            // constructor expects. The required properties are still checked for presence as the
            // arguments are built.
            return localConstructor.newInstance(
                oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId", reader),
                dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                dates ?: throw Util.missingProperty("dates", "dates", reader),
                message,
                communities,
                category, mask0, null
            )
        }
    }

    /**
     * Every property is written under its key, and the nullable ones are handed to their adapters
     * even when null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, value_: RideSharingOffersCreate?) {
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
        writer.name("dates")
        localDateListAdapter.toJson(writer, value_.dates)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("communities")
        stringListAdapter.toJson(writer, value_.communities)
        writer.name("category")
        tripClassificationAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
