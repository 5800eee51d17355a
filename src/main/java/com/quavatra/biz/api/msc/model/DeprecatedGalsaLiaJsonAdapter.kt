/*
 * Converts between JSON objects and DeprecatedGalsaLia with Moshi. fromJson reads id, displayName
 * and categories in any order, rejects null for the two strings, and keeps a mask showing whether
 * categories appeared. When bit 2 of the mask is cleared, the constructor is called directly.
 * Otherwise the default-arguments constructor is found by reflection, cached in constructorRef and
 * handed the mask. toJson emits the three keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * "id" and "displayName" must be present, non-null strings. "categories" may be missing or null.
 * Each element is read through the DeprecatedGalsaLiaCategory list adapter, so one bad
 * category fails the whole monitor.
 */
class DeprecatedGalsaLiaJsonAdapter(moshi: Moshi) : JsonAdapter<DeprecatedGalsaLia>() {

    /**
     * Each name's position here is the branch number selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "displayName",
        "categories"
    )

    /**
     * One adapter serves both id and displayName, though it was requested under the name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val categoriesAdapter: JsonAdapter<List<DeprecatedGalsaLiaCategory>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DeprecatedGalsaLiaCategory::class.java), emptySet(),
            "categories"
        )

    @Volatile
    private var constructorRef: Constructor<DeprecatedGalsaLia>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeprecatedGalsaLia)"

    override fun fromJson(reader: JsonReader): DeprecatedGalsaLia {
        var id: String? = null
        var displayName: String? = null
        var categories: List<DeprecatedGalsaLiaCategory>? = null

        // Starts with all bits set. Only bit 2, for categories, is cleared, and a set bit makes
        // the mask constructor use that parameter's default.
        var maskVal = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName", "displayName", reader
                )
                2 -> {
                    // A JSON null still clears the bit, so the constructor receives null rather
                    // than the default.
                    categories = categoriesAdapter.fromJson(reader)
                    maskVal = (maskVal and 0xfffffffb.toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"id":"a","displayName":"b"} the mask stays -1, so the else branch runs and
        // categories takes its default.
        return if (maskVal == 0xfffffffb.toInt()) {
            DeprecatedGalsaLia(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName = displayName ?: throw Util.missingProperty(
                    "displayName", "displayName", reader
                ),
                categories = categories
            )
        } else {
            // The signature is the three fields, then the int mask, then the marker, matching the
            // constructor Kotlin generates for default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeprecatedGalsaLia> = constructorRef ?: DeprecatedGalsaLia::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // id and displayName are checked again here, so missingProperty is thrown only after
            // the whole object has been consumed.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                categories,
                maskVal,
                null
            )
        }
    }

    /**
     * categories is handed to its list adapter even when null.
     */
    override fun toJson(writer: JsonWriter, value_: DeprecatedGalsaLia?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("displayName")
        stringAdapter.toJson(
            writer,
            value_.displayName
        )
        writer.name("categories")
        categoriesAdapter.toJson(
            writer,
            value_.categories
        )
        writer.endObject()
    }
}
