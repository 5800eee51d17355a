/*
 * Turns a JSON object into a RideSharingSearchAgentCreate and back, using Moshi's streaming reader
 * and writer. fromJson matches keys against a fixed options table and reads each value through a
 * delegate adapter for its type. It also tracks in a bit mask which optional properties were
 * present; title is required. When every optional key was seen it calls the constructor directly.
 * Otherwise it builds the object through the default-argument constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all six keys in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RideSharingSearchAgentCreateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideSharingSearchAgentCreate>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "communities",
        "destinationLocationId",
        "destinationRadius",
        "originLocationId",
        "originRadius",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "title",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet<Annotation>(),
        "communities",
    )

    /**
     * Has the same String type as stringAdapter, but its result may be null. It is shared by
     * destinationLocationId and originLocationId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "destinationLocationId",
    )

    /**
     * Uses the boxed Double so that a JSON null can be held. It serves both radius fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet<Annotation>(),
        "destinationRadius",
    )

    /**
     * Holds the reflective default-argument constructor, which is looked up on the first fallback
     * and reused afterwards. It is volatile so the stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RideSharingSearchAgentCreate>? = null

    override fun fromJson(reader: JsonReader): RideSharingSearchAgentCreate {
        var title: String? = null
        var communities: List<String>? = null
        var destinationLocationId: String? = null
        var destinationRadius: Double? = null
        var originLocationId: String? = null
        var originRadius: Double? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their whole value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for title is rejected here, while an absent title is only
                    // reported after the object ends.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                1 -> {
                    communities = listOfStringAdapter.fromJson(reader)
                    // Bit 1 belongs to communities. Bit 0 stands for title and is never cleared.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    destinationLocationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    destinationRadius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    originLocationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    originRadius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (0x3E = 62). This means every optional key appeared,
        // so no default is needed.
        if (mask0 == -63) {
            return RideSharingSearchAgentCreate(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                communities = communities,
                destinationLocationId = destinationLocationId,
                destinationRadius = destinationRadius,
                originLocationId = originLocationId,
                originRadius = originRadius,
            )
        } else {
            // Example: if only title and communities arrive, mask0 is -3, so bits 2 to 5 stay set
            // and the constructor fills those four parameters with their defaults. The signature
            // lists the six property types, then the int mask, then the marker Kotlin adds to its
            // default-argument constructor.
            val localConstructor: Constructor<RideSharingSearchAgentCreate> =
                this.constructorRef ?: RideSharingSearchAgentCreate::class.java.getDeclaredConstructor(
                    String::class.java,
                    java.util.List::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = localConstructor
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                communities,
                destinationLocationId,
                destinationRadius,
                originLocationId,
                originRadius,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RideSharingSearchAgentCreate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written, including null properties. The nested adapters receive the null,
        // and the writer's null setting decides whether it is emitted.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("communities")
        listOfStringAdapter.toJson(writer, value.communities)
        writer.name("destinationLocationId")
        nullableStringAdapter.toJson(writer, value.destinationLocationId)
        writer.name("destinationRadius")
        nullableDoubleAdapter.toJson(writer, value.destinationRadius)
        writer.name("originLocationId")
        nullableStringAdapter.toJson(writer, value.originLocationId)
        writer.name("originRadius")
        nullableDoubleAdapter.toJson(writer, value.originRadius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RideSharingSearchAgentCreate)"
}
