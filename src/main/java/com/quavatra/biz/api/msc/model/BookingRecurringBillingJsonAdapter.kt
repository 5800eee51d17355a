/*
 * Converts a BookingRecurringBilling to and from a JSON object with six named fields. Each value
 * is handled by an adapter fetched once from the given Moshi instance. toJson writes the names in
 * a fixed order. fromJson accepts the fields in any order, skips unknown names and records in a
 * bitmask which optional fields it read. It then calls the primary constructor when all five
 * optional fields were present. Otherwise it uses the Kotlin defaults constructor through
 * reflection, caching that constructor in a volatile field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.OffsetDateTime

class BookingRecurringBillingJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingRecurringBilling>() {

    /**
     * The position of each name is the index selectName returns, from 0 for "state" to 5 for
     * "validThrough". The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "state", "terminatedOn", "terminatedBySystemOn", "terminatedByOperatorOn",
            "terminationRequestedOn", "validThrough"
        )

    private val stateAdapter: JsonAdapter<BookingRecurringBilling.State> =
        moshi.adapter(
            BookingRecurringBilling.State::class.java,
            emptySet(),
            "state"
        )

    /**
     * One adapter serves all four timestamp fields: terminatedOn, terminatedBySystemOn,
     * terminatedByOperatorOn and terminationRequestedOn.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "terminatedOn"
        )

    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "validThrough")

    @Volatile
    private var cachedConstructor: Constructor<BookingRecurringBilling>? = null

    override fun toJson(writer: JsonWriter, value_: BookingRecurringBilling?) {
        // A null root value throws rather than writing anything.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("terminatedOn")
        offsetDateTimeAdapter.toJson(writer, value_.terminatedOn)
        writer.name("terminatedBySystemOn")
        offsetDateTimeAdapter.toJson(writer, value_.terminatedBySystemOn)
        writer.name("terminatedByOperatorOn")
        offsetDateTimeAdapter.toJson(writer, value_.terminatedByOperatorOn)
        writer.name("terminationRequestedOn")
        offsetDateTimeAdapter.toJson(writer, value_.terminationRequestedOn)
        writer.name("validThrough")
        localDateAdapter.toJson(writer, value_.validThrough)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BookingRecurringBilling {
        reader.beginObject()
        var state: BookingRecurringBilling.State? = null
        // Cleared bits mark optional parameters read from JSON; the others take their defaults.
        var mask = -1
        var terminatedOn: OffsetDateTime? = null
        var terminatedBySystemOn: OffsetDateTime? = null
        var terminatedByOperatorOn: OffsetDateTime? = null
        var terminationRequestedOn: OffsetDateTime? = null
        var validThrough: LocalDate? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for state is rejected here, whereas the optional fields accept
                    // null and still clear their bit.
                    state = stateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }
                1 -> {
                    terminatedOn = offsetDateTimeAdapter.fromJson(reader)
                    // Each bit is 1 shifted by the constructor parameter index: terminatedOn is
                    // parameter 1, giving 2, and validThrough is parameter 5, giving 32. Bit 1
                    // belongs to the required state and is never cleared.
                    mask = mask and 2.inv()
                }
                2 -> {
                    terminatedBySystemOn = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    terminatedByOperatorOn = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    terminationRequestedOn = offsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    validThrough = localDateAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // An index of -1 means the name is not in options, so both the name and its
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 2, 4, 8, 16 and 32 cleared, meaning all five optional fields were
        // read. For example, if only state and validThrough are present, mask is -33 and the
        // reflective path runs.
        if (mask == -63) {
            return BookingRecurringBilling(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                terminatedOn = terminatedOn,
                terminatedBySystemOn = terminatedBySystemOn,
                terminatedByOperatorOn = terminatedByOperatorOn,
                terminationRequestedOn = terminationRequestedOn,
                validThrough = validThrough
            )
        }
        // Besides the six property types, the defaults constructor takes the int mask and the
        // constructor marker type.
        val localConstructor = cachedConstructor ?: BookingRecurringBilling::class.java.getDeclaredConstructor(* arrayOf<Class<*>>(
            BookingRecurringBilling.State::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
            OffsetDateTime::class.java, OffsetDateTime::class.java, LocalDate::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!
        )).also { cachedConstructor = it }
        // The mask tells the constructor which parameters to replace with defaults, and the final
        // null fills the marker parameter.
        return localConstructor.newInstance(
            (state ?: throw Util.missingProperty("state", "state", reader)),
            terminatedOn,
            terminatedBySystemOn,
            terminatedByOperatorOn,
            terminationRequestedOn,
            validThrough,
            mask,
            null
        )
    }

    /**
     * The capacity 45 is the exact length: 21 characters for the prefix, 23 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BookingRecurringBilling").append(')')
    }
}
