/*
 * Converts ProductParkingDetails to and from a JSON object with four keys, each read and written
 * through a nullable delegate adapter that Moshi supplies when this adapter is built. fromJson
 * walks the object's names, stores each recognized value and clears that key's bit in a mask;
 * unknown names are skipped. When all four keys appeared, it calls the primary constructor
 * directly. Otherwise it passes the mask to the defaults-aware constructor, which is looked up by
 * reflection once and then cached. toJson writes the four keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class ProductParkingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductParkingDetails>() {
    /**
     * The order here sets the index that selectName returns: 0 doors, 1 entryDoorName, 2
     * licensePlate, 3 location. The branches and mask bits in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("doors", "entryDoorName", "licensePlate", "location")
    private val nullableListOfDoorAdapter: JsonAdapter<List<Door>?> = moshi.adapter<List<Door>?>(Types.newParameterizedType(MutableList::class.java, Door::class.java), emptySet(), "doors")
    /**
     * This one string adapter serves both entryDoorName and licensePlate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "entryDoorName")
    private val nullableLocationProductAdapter: JsonAdapter<LocationProduct?> = moshi.adapter<LocationProduct?>(LocationProduct::class.java, emptySet(), "location")
    /**
     * Volatile makes a constructor cached on one thread visible to the others; concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductParkingDetails>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ProductParkingDetails)") }

    override fun fromJson(reader: JsonReader): ProductParkingDetails {
        reader.beginObject()
        var doors: List<Door>? = null
        var entryDoorName: String? = null
        var licensePlate: String? = null
        var location: LocationProduct? = null
        // All bits start set. Example: reading only doors and location gives -1 and not 1 and not
        // 8 = -10, so bits 1 and 2 stay set.
        var mask: Int = -1
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            val i: Int = reader.selectName(options)
            // Skipping both the name and its value leaves the reader at the next name.
            if (i == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (i == 0) {
                // An explicit JSON null stores null but still clears the bit, so a present null is
                // kept apart from an absent key.
                doors = nullableListOfDoorAdapter.fromJson(reader)
                mask = mask and 1.inv()
            } else if (i == 1) {
                entryDoorName = nullableStringAdapter.fromJson(reader)
                mask = mask and 2.inv()
            } else if (i == 2) {
                licensePlate = nullableStringAdapter.fromJson(reader)
                mask = mask and 4.inv()
            } else if (i == 3) {
                location = nullableLocationProductAdapter.fromJson(reader)
                mask = mask and 8.inv()
            }
        }
        reader.endObject()
        // All four properties were read; otherwise the defaults constructor fills in the missing ones
        if (mask == -16) {
            return ProductParkingDetails(doors, entryDoorName, licensePlate, location)
        }
        // The mask and a null marker follow the four values; parameters whose mask bits are still
        // set receive their default values instead.
        var constructor: Constructor<ProductParkingDetails> = constructorRef
                ?: ProductParkingDetails::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, LocationProduct::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(doors, entryDoorName, licensePlate, location, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProductParkingDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("doors")
        nullableListOfDoorAdapter.toJson(writer, value_.doors)
        writer.name("entryDoorName")
        nullableStringAdapter.toJson(writer, value_.entryDoorName)
        writer.name("licensePlate")
        nullableStringAdapter.toJson(writer, value_.licensePlate)
        writer.name("location")
        nullableLocationProductAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

}
