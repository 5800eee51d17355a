/*
 * Converts PriveRexAccess to and from JSON with the keys hasLocks, lockAccessMinutesAfter and
 * lockAccessMinutesBefore. It uses a nullable Boolean adapter and a nullable Int adapter that
 * serves both minute fields. fromJson records which keys appeared in a bit mask. If all three
 * appeared, it calls the primary constructor. Otherwise, it calls the cached defaults constructor,
 * which supplies null for the absent fields. No key is required, and explicit nulls are accepted.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriveRexAccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriveRexAccess>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasLocks", "lockAccessMinutesAfter", "lockAccessMinutesBefore"
    )

    private val hasLocksAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "hasLocks")

    /**
     * Both minute fields have the type Int?, so this one adapter reads and writes
     * lockAccessMinutesAfter and lockAccessMinutesBefore alike.
     */
    private val lockAccessMinutesAfterAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "lockAccessMinutesAfter")

    @Volatile
    private var constructorCache: Constructor<PriveRexAccess>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PriveRexAccess").append(')')
        }

    override fun fromJson(reader: JsonReader): PriveRexAccess {
        var hasLocks: Boolean? = null
        var lockAccessMinutesAfter: Int? = null
        var lockAccessMinutesBefore: Int? = null
        // Each cleared bit marks a property read from JSON; the rest fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasLocks = hasLocksAdapter.fromJson(reader)
                    // The bits are: hasLocks clears bit 0 (-2), lockAccessMinutesAfter clears bit
                    // 1 (-3) and lockAccessMinutesBefore clears bit 2 (-5). A JSON null still
                    // clears its bit.
                    mask0 = mask0 and -2
                }
                1 -> {
                    lockAccessMinutesAfter = lockAccessMinutesAfterAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    lockAccessMinutesBefore = lockAccessMinutesAfterAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 and -5 is -8, which means every key was seen. For example, an object
        // holding only hasLocks leaves the mask at -2 and takes the defaults path.
        if (mask0 == -8) {
            return PriveRexAccess(
                hasLocks = hasLocks,
                lockAccessMinutesAfter = lockAccessMinutesAfter,
                lockAccessMinutesBefore = lockAccessMinutesBefore
            )
        }

        // The reflective signature is three boxed types, then the int mask, then the marker. The
        // @Volatile cache means concurrent callers at worst repeat the lookup.
        val localConstructor: Constructor<PriveRexAccess> = this.constructorCache ?: PriveRexAccess::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }
        // The set bits in the mask tell the constructor which arguments to replace with their
        // defaults. Null is passed as the marker argument.
        return localConstructor.newInstance(hasLocks, lockAccessMinutesAfter, lockAccessMinutesBefore, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexAccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasLocks")
        hasLocksAdapter.toJson(writer, value_.hasLocks)
        writer.name("lockAccessMinutesAfter")
        lockAccessMinutesAfterAdapter.toJson(writer, value_.lockAccessMinutesAfter)
        writer.name("lockAccessMinutesBefore")
        // Both minute fields are written through the shared Int? adapter.
        lockAccessMinutesAfterAdapter.toJson(writer, value_.lockAccessMinutesBefore)
        writer.endObject()
    }
}
