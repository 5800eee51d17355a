/*
 * Converts between a JSON object and a RideSharingSearchAgent, which carries an identifier and
 * nested origin and destination locations. fromJson matches keys by index against options and
 * hands each value to a typed adapter. It clears a bit in mask0 for each optional property it
 * reads; identifier and title are required and have no bit. If all five optional keys arrive it
 * calls the constructor directly. Otherwise it uses the reflective default-argument constructor
 * kept in constructorRef. toJson writes the seven keys in the options order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RideSharingSearchAgentJsonAdapter(moshi: Moshi) : JsonAdapter<RideSharingSearchAgent>() {
    /**
     * Positions here are the numbers matched in the when branches of fromJson. Inserting a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "title",
        "communities",
        "destination",
        "destinationRadius",
        "origin",
        "originRadius",
    )

    /**
     * Used for both identifier and title. A null result from it is turned into an error by the
     * caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "identifier",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet<Annotation>(),
        "communities",
    )

    /**
     * Delegates to whatever adapter Moshi holds for RideSharingLocation. It is shared by
     * destination and origin.
     */
    private val rideSharingLocationAdapter: JsonAdapter<RideSharingLocation?> = moshi.adapter(
        RideSharingLocation::class.java,
        emptySet<Annotation>(),
        "destination",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet<Annotation>(),
        "destinationRadius",
    )

    /**
     * Cached after the first fallback so the reflective lookup runs once per adapter instance. It
     * is volatile so the value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingSearchAgent>? = null

    override fun fromJson(reader: JsonReader): RideSharingSearchAgent {
        var identifier: String? = null
        var title: String? = null
        var communities: List<String>? = null
        var destination: RideSharingLocation? = null
        var destinationRadius: Double? = null
        var origin: RideSharingLocation? = null
        var originRadius: Double? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for identifier fails immediately, while a missing key
                    // is caught only after endObject.
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "identifier",
                            "identifier",
                            reader,
                        )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                2 -> {
                    communities = listOfStringAdapter.fromJson(reader)
                    // Bits 0 and 1 correspond to identifier and title, so the optional properties
                    // start at bit 2.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    destination = rideSharingLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    destinationRadius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    origin = rideSharingLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    originRadius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -125 is -1 with bits 2 to 6 cleared (0x7C = 124). Every optional key was read, so the
        // plain constructor is enough.
        if (mask0 == -125) {
            return RideSharingSearchAgent(
                identifier = identifier
                    ?: throw Util.missingProperty("identifier", "identifier", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                communities = communities,
                destination = destination,
                destinationRadius = destinationRadius,
                origin = origin,
                originRadius = originRadius,
            )
        } else {
            // Example: a payload with only identifier, title and origin gives mask0 = -1 and not
            // 0x20 = -33. Bits 2, 3, 4 and 6 stay set, so the constructor applies defaults for
            // communities, destination, destinationRadius and originRadius.
            val localConstructor: Constructor<RideSharingSearchAgent> =
                this.constructorRef ?: RideSharingSearchAgent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    java.util.List::class.java,
                    RideSharingLocation::class.java,
                    Double::class.javaObjectType,
                    RideSharingLocation::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = localConstructor
            // Arguments follow the declared parameter order, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                communities,
                destination,
                destinationRadius,
                origin,
                originRadius,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RideSharingSearchAgent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in a fixed order that matches options. Null optional properties are still
        // passed to their adapters, so the writer's serializeNulls setting decides whether they
        // are left out.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("communities")
        listOfStringAdapter.toJson(writer, value.communities)
        writer.name("destination")
        rideSharingLocationAdapter.toJson(writer, value.destination)
        writer.name("destinationRadius")
        nullableDoubleAdapter.toJson(writer, value.destinationRadius)
        writer.name("origin")
        rideSharingLocationAdapter.toJson(writer, value.origin)
        writer.name("originRadius")
        nullableDoubleAdapter.toJson(writer, value.originRadius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RideSharingSearchAgent)"
}
