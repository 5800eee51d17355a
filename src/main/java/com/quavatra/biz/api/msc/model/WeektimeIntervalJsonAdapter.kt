/*
 * Converts WeektimeInterval to and from a JSON object with the keys dayOfWeek and intervals,
 * handing each field to a nested Moshi adapter. Writing emits both keys in a fixed order. Reading
 * accepts the keys in any order and skips unknown ones. It then picks a construction path from a
 * bit mask that records whether intervals appeared.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WeektimeIntervalJsonAdapter(moshi: Moshi) : JsonAdapter<WeektimeInterval>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is dayOfWeek and 1 is
     * intervals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "intervals")

    private val dayOfWeekAdapter = moshi.adapter<DayOfWeek>(DayOfWeek::class.java, emptySet(), "dayOfWeek")

    private val intervalsAdapter = moshi.adapter<List<TimeInterval>>(Types.newParameterizedType(List::class.java,
        TimeInterval::class.java), emptySet(), "intervals")

    /**
     * Caches the reflective constructor and is volatile so other threads see it once set; two
     * threads racing here only repeat the lookup.
     */
    @Volatile
    private var constructor: Constructor<WeektimeInterval>? = null

    override fun toJson(writer: JsonWriter, value: WeektimeInterval?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("dayOfWeek")
        dayOfWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("intervals")
        intervalsAdapter.toJson(writer, value.intervals)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WeektimeInterval {
        reader.beginObject()

        var dayOfWeek: DayOfWeek? = null
        var intervals: List<TimeInterval>? = null
        // Starts with every bit set; clearing 0x2 records that intervals was read, so -1 and not
        // 0x2 gives -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dayOfWeek = dayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayOfWeek",
                        "dayOfWeek", reader)
                }
                1 -> {
                    // Unlike dayOfWeek, a JSON null here is accepted and kept as null.
                    intervals = intervalsAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 xor 0x2)
                }
            }
        }
        reader.endObject()
        // Example: with intervals present the mask is -3 and the plain constructor is used. With
        // intervals absent it stays -1, so the synthetic defaults constructor receives the mask
        // and supplies the default for intervals.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return WeektimeInterval(
            dayOfWeek = dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
                intervals = intervals
            )
        } else {
            @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<WeektimeInterval> = this.constructor ?: WeektimeInterval::class.java.getDeclaredConstructor(DayOfWeek::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it }
        return localConstructor.newInstance(
        dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
        intervals,
                mask0,
        null
        )
        }
            }

    override fun toString(): String = "GeneratedJsonAdapter(WeektimeInterval)"
}
