/*
 * Moshi adapter that reads a Lock from a JSON object with seven known keys and writes it back.
 * Required keys are id, locationNote, name, serialNumber and currentlyAccessible: an explicit null
 * fails during reading, and an absent key fails after endObject. The optional autolockDuration and
 * accessTimes keys each clear a bit in mask0 when present. That mask chooses between the primary
 * constructor and the cached reflective defaults constructor. The four string properties share one
 * String adapter.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Lock>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "locationNote", "name",
            "serialNumber", "currentlyAccessible", "autolockDuration", "accessTimes")

    /**
     * Serves id, locationNote, name and serialNumber alike, because all four are plain strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The primitive boolean type gives an adapter that never yields null on success, which is why
     * currentlyAccessible needs no default handling.
     */
    private val currentlyAccessibleAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "currentlyAccessible")

    /**
     * The boxed Integer type lets a JSON null come through as a Kotlin null instead of failing.
     */
    private val autolockDurationAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "autolockDuration")

    private val accessTimesAdapter: JsonAdapter<List<WeektimeInterval>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WeektimeInterval::class.java),
            emptySet(), "accessTimes")

    @Volatile
    private var constructorRef: Constructor<Lock>? = null

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Lock").append(')') }

    override fun fromJson(reader: JsonReader): Lock {
        var id: String? = null
        var locationNote: String? = null
        var name: String? = null
        var serialNumber: String? = null
        var currentlyAccessible: Boolean? = null
        var autolockDuration: Int? = null
        var accessTimes: List<WeektimeInterval>? = null
        // Bit 5 (value 32) stands for autolockDuration and bit 6 (value 64) for accessTimes. Their
        // positions follow the constructor parameter order, with the five required properties
        // taking bits 0 to 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    id = idAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    locationNote = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("locationNote", "locationNote", reader)
                }
                2 -> {
                    name = idAdapter.fromJson(reader) ?: 
                            throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    serialNumber = idAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serialNumber", "serialNumber", reader)
                }
                4 -> {
                    currentlyAccessible = currentlyAccessibleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("currentlyAccessible", "currentlyAccessible", reader)
                }
                5 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the declared default.
                    autolockDuration = autolockDurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    accessTimes = accessTimesAdapter.fromJson(reader)
                    // Clearing bit 6 turns, for example, 0xffffffdf into 0xffffff9f once both
                    // optional keys have been read.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read: call the primary constructor directly
        return if (mask0 == 0xffffff9f.toInt()) {
            // Worked case: both optional keys present gives -1 & ~32 & ~64 = 0xffffff9f. Any other
            // mask, such as 0xffffffdf when only autolockDuration came, takes the reflective path
            // below.
            Lock(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                locationNote = locationNote ?:
                        throw Util.missingProperty("locationNote", "locationNote", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                serialNumber = serialNumber ?:
                        throw Util.missingProperty("serialNumber", "serialNumber", reader),
                currentlyAccessible = currentlyAccessible ?:
                        throw Util.missingProperty("currentlyAccessible", "currentlyAccessible",
                        reader),
                autolockDuration = autolockDuration,
                accessTimes = accessTimes
            )
        } else {
            // The parameter list mirrors the seven properties, followed by the Int mask and the
            // DefaultConstructorMarker, which is the shape Kotlin gives a constructor with default
            // arguments.
            val localConstructor: Constructor<Lock> = this.constructorRef ?:
                    Lock::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are still checked for absence first. Bits left set in mask0 tell
            // the constructor which optional parameters to replace with their defaults, and the
            // final null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                locationNote ?: throw Util.missingProperty("locationNote", "locationNote", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                serialNumber ?: throw Util.missingProperty("serialNumber", "serialNumber", reader),
                currentlyAccessible ?:
                        throw Util.missingProperty("currentlyAccessible", "currentlyAccessible",
                        reader),
                autolockDuration,
                accessTimes,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Lock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, in the same order as the options list, including
        // optional properties whose values are null.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("locationNote")
        idAdapter.toJson(writer, value_.locationNote)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        writer.name("serialNumber")
        idAdapter.toJson(writer, value_.serialNumber)
        writer.name("currentlyAccessible")
        currentlyAccessibleAdapter.toJson(writer, value_.currentlyAccessible)
        writer.name("autolockDuration")
        autolockDurationAdapter.toJson(writer, value_.autolockDuration)
        writer.name("accessTimes")
        accessTimesAdapter.toJson(writer, value_.accessTimes)
        writer.endObject()
    }
}
