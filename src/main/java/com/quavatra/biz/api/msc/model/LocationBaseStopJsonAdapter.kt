/*
 * Converts LocationBaseStop to and from JSON. fromJson walks the object's keys, matches each
 * against options by index, decodes it with a list adapter built once in the constructor, and
 * clears a bit in mask0 for every key it sees. If both keys were seen, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor through
 * reflection, caching it in a volatile field, and passes the mask so absent properties take their
 * declared default of null. toJson always writes both keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationBaseStopJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationBaseStop>() {

    /**
     * selectName returns the position in this list: 0 for transitServices, 1 for transportations,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transitServices", "transportations")

    /**
     * The third argument is the property name that Moshi uses in error messages.
     */
    private val listOfTransitServicesAdapter: JsonAdapter<List<TransitService>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransitService::class.java), emptySet(), "transitServices")

    private val listOfTransportationsAdapter: JsonAdapter<List<Transportation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transportation::class.java), emptySet(), "transportations")

    override fun fromJson(reader: JsonReader): LocationBaseStop {
        var transitServices: List<TransitService>? = null
        var transportations: List<Transportation>? = null

        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1

        // mask0 starts as all ones (-1); bit 0 stands for transitServices and bit 1 for
        // transportations.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transitServices = listOfTransitServicesAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    transportations = listOfTransportationsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared; with only
        // transitServices present the mask is -2 and the else branch runs.
        if (mask0 == -4) {
            return LocationBaseStop(
                transitServices = transitServices,
                transportations = transportations
            )
        } else {
            // The synthetic constructor takes both lists, the int mask and a marker, and it
            // applies the default for each parameter whose bit is still set. If two threads miss
            // the cache at once, each looks up the constructor and either one is stored.
            val localConstructor: Constructor<LocationBaseStop> = this.cachedConstructor ?: LocationBaseStop::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { it ->
                this.cachedConstructor = it
            }

            // The trailing null fills the marker parameter; with mask -2, bit 1 is still set, so
            // transportations takes its default.
            return localConstructor.newInstance(
                transitServices,
                transportations,
                mask0,
                null
            )
        }
    }
    @Volatile
    private var cachedConstructor: Constructor<LocationBaseStop>? = null

    override fun toJson(writer: JsonWriter, value: LocationBaseStop?) {
        // Null values are rejected here; nullSafe() wraps the adapter to accept them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transitServices")
        listOfTransitServicesAdapter.toJson(writer, value.transitServices)
        writer.name("transportations")
        listOfTransportationsAdapter.toJson(writer, value.transportations)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is only the builder's starting capacity.
        return buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("LocationBaseStop")
            append(')')
        }
    }
}
