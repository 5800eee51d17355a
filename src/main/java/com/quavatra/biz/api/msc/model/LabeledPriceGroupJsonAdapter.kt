/*
 * Converts LabeledPriceGroup to and from a JSON object with keys items and afterItems, passing
 * each value to an adapter obtained from the given Moshi. fromJson records in a bit mask which
 * defaulted parameters it actually read. When afterItems was read, it calls the constructor
 * directly. Otherwise it looks up the defaults constructor by reflection, caches it in
 * constructorRef and lets it fill in the default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class LabeledPriceGroupJsonAdapter(moshi: Moshi) : JsonAdapter<LabeledPriceGroup>() {
    /**
     * selectName returns each key's index here, 0 for items and 1 for afterItems, which must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "afterItems")

    private val listOfLabeledPriceAdapter: JsonAdapter<List<LabeledPrice>> = run {
        val listMember: Type = Types.newParameterizedType(MutableList::class.java, LabeledPrice::class.java)
        moshi.adapter<List<LabeledPrice>>(listMember, emptySet(), "items")
    }

    private val labeledPriceAdapter: JsonAdapter<LabeledPrice?> =
        moshi.adapter<LabeledPrice?>(LabeledPrice::class.java, emptySet(), "afterItems")

    // Lazily resolved synthetic defaults constructor
    @Volatile
    private var constructorRef: Constructor<LabeledPriceGroup>? = null

    override fun toJson(writer: JsonWriter, value_: LabeledPriceGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfLabeledPriceAdapter.toJson(writer, value_.items)
        writer.name("afterItems")
        labeledPriceAdapter.toJson(writer, value_.afterItems)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LabeledPriceGroup {
        reader.beginObject()
        // A set bit means the parameter at that position was not read; starting at -1 marks every
        // parameter as unread.
        var mask = -1
        var items: List<LabeledPrice>? = null
        var afterItems: LabeledPrice? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for items throws here; a key that is absent altogether is
                // reported by missingProperty after the loop.
                0 -> items = listOfLabeledPriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> {
                    afterItems = labeledPriceAdapter.fromJson(reader)
                    // Clears bit 1, the afterItems parameter: -1 and -0x3 gives 0xfffffffd, even
                    // when the value read was null.
                    mask = mask and -0x3
                }
            }
        }
        reader.endObject()

        // 0xfffffffd.toInt() is -3, so this matches only once afterItems was read and its default
        // is not needed.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LabeledPriceGroup(
                items ?: throw Util.missingProperty("items", "items", reader),
                afterItems,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: LabeledPriceGroup::class.java.getDeclaredConstructor(
                MutableList::class.java,
                LabeledPrice::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Two threads may both resolve the constructor before either stores it; either
                // result works, and @Volatile makes the stored one visible.
                constructorRef = it
            }

            // With afterItems absent, the mask stays -1, so bit 1 tells the constructor to use the
            // default null. The trailing null fills the marker parameter.
            return constructor.newInstance(
                items ?: throw Util.missingProperty("items", "items", reader),
                afterItems,
                mask,
                null,
            )
        }
    }

    /**
     * 39 is the length of the string that is returned.
     */
    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(LabeledPriceGroup)").toString()
}
