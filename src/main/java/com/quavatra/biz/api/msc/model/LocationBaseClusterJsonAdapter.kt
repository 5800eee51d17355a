/*
 * Converts LocationBaseCluster to and from a JSON object with the keys size and locationGroups,
 * passing the values to Moshi's Int and List<IntegerEntry> adapters. fromJson fills locals and a
 * presence mask in one pass. It then builds the object directly when locationGroups appeared, or
 * through the cached default-filling constructor when it did not. toJson writes both keys in a
 * fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseClusterJsonAdapter(moshi: Moshi) : JsonAdapter<LocationBaseCluster>() {
    // Synthetic constructor that fills in the data class defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<LocationBaseCluster>? = null
    /**
     * selectName returns the index into this list, so the when branches in fromJson follow this
     * order.
     */
    private val options = JsonReader.Options.of("size", "locationGroups")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "propertySize")
    private val listAdapter = moshi.adapter<List<IntegerEntry>>(Types.newParameterizedType(List::class.java, IntegerEntry::class.java), emptySet(), "locationGroups")

    override fun fromJson(reader: JsonReader): LocationBaseCluster = reader.run {
        var propertySize: Int? = null
        var locationGroups: List<IntegerEntry>? = null
        // A cleared bit means the optional property at that position was read.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                // size is required and clears no mask bit. A JSON null fails here with
                // unexpectedNull, and an absent key fails after the loop with missingProperty.
                0 -> propertySize = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("propertySize", "size", this)
                1 -> {
                    locationGroups = listAdapter.fromJson(this)
                    mask = mask and 2.inv()
                }
            }
        }
        endObject()
        // Example: {"size":5,"locationGroups":null} leaves mask at 2.inv() and takes this path
        // with a null list, while {"size":5} keeps mask at -1, so the constructor below applies
        // the default.
        if (mask == 2.inv()) {
            return LocationBaseCluster(propertySize ?: throw Util.missingProperty("propertySize", "size", this), locationGroups)
        }
        val constructor = constructorRef ?: LocationBaseCluster::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        constructor.newInstance(
            propertySize ?: throw Util.missingProperty("propertySize", "size", this),
            locationGroups,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationBaseCluster?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("size")
            intAdapter.toJson(this, value_.propertySize)
            name("locationGroups")
            listAdapter.toJson(this, value_.locationGroups)
            endObject()
        }
    }

    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("LocationBaseCluster")
        append(')')
    }
}
