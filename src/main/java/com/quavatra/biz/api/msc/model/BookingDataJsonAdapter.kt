/*
 * Converts BookingData to and from JSON with Moshi, handing each property to a child adapter that
 * is resolved once from the Moshi instance given to the constructor. toJson writes all eleven
 * properties in a fixed order. fromJson matches names against the options table and rejects a null
 * or absent value for any of the first six properties. It also records in mask0 which of the last
 * five it saw. That mask then decides between the primary constructor and the defaults
 * constructor, which is found by reflection when first needed and cached for later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

internal class BookingDataJsonAdapter(moshi: Moshi) : JsonAdapter<BookingData>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson and the
     * mask bits switch on that position. Adding or reordering a name therefore means renumbering
     * those branches and bits together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("booking",
            "bookingId",
            "createDate",
            "relevanceDate",
            "state",
            "updateDate",
            "completionReason",
            "cancelable",
            "error",
            "paymentSummary",
            "documents")

    private val bookingAdapter: JsonAdapter<Booking> = moshi.adapter(Booking::class.java,
        emptySet(), "booking")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bookingId")

    /**
     * One adapter serves createDate, relevanceDate and updateDate. The "createDate" argument only
     * names the property in Moshi's lookup error messages.
     */
    private val dateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createDate")

    private val stateAdapter: JsonAdapter<BookingState> = moshi.adapter(BookingState::class.java,
        emptySet(), "state")

    private val completionStateAdapter: JsonAdapter<BookingCompletionState?> =
        moshi.adapter(BookingCompletionState::class.java, emptySet(), "completionReason")

    /**
     * The boxed Boolean type lets this adapter return null for a JSON null, which a primitive
     * boolean type could not carry.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "cancelable")

    private val errorAdapter: JsonAdapter<BookingError?> =
        moshi.adapter(BookingError::class.java, emptySet(), "error")

    private val paymentSummaryAdapter: JsonAdapter<List<PaymentMethodInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodInfo::class.java),
            emptySet(), "paymentSummary")

    private val documentsAdapter: JsonAdapter<List<Document>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Document::class.java),
            emptySet(), "documents")

    /**
     * Set on the first fromJson call that misses a defaulted property. Concurrent first calls may
     * each look it up, but they find the same constructor, and the volatile write makes the stored
     * one visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<BookingData>? = null

    /**
     * A null value throws instead of writing JSON null, so callers that need null output wrap this
     * adapter with nullSafe(). Null properties are still handed to the writer, which under Moshi's
     * rules drops them unless serializeNulls is set.
     */
    override fun toJson(writer: JsonWriter, value_: BookingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking")
        bookingAdapter.toJson(writer, value_.booking)
        writer.name("bookingId")
        stringAdapter.toJson(writer, value_.bookingId)
        writer.name("createDate")
        dateTimeAdapter.toJson(writer, value_.createDate)
        writer.name("relevanceDate")
        dateTimeAdapter.toJson(writer, value_.relevanceDate)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("updateDate")
        dateTimeAdapter.toJson(writer, value_.updateDate)
        writer.name("completionReason")
        completionStateAdapter.toJson(writer, value_.completionReason)
        writer.name("cancelable")
        booleanAdapter.toJson(writer, value_.cancelable)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("paymentSummary")
        paymentSummaryAdapter.toJson(writer, value_.paymentSummary)
        writer.name("documents")
        documentsAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }

    /**
     * The capacity 33 is exactly the length of "GeneratedJsonAdapter(BookingData)": 20 + 1 + 11 +
     * 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("BookingData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BookingData {
        reader.beginObject()
        var booking: Booking? = null
        var bookingId: String? = null
        var createDate: OffsetDateTime? = null
        var relevanceDate: OffsetDateTime? = null
        var state: BookingState? = null
        var updateDate: OffsetDateTime? = null
        var completionReason: BookingCompletionState? = null
        var cancelable: Boolean? = null
        var error: BookingError? = null
        var paymentSummary: List<PaymentMethodInfo>? = null
        var documents: List<Document>? = null
        // All bits start set. Each of branches 6 to 10 clears the bit at its constructor parameter
        // position, so bit 6 (0x40) is completionReason and bit 10 (0x400) is documents. A key
        // that is present with value null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, however deeply
                    // nested, so extra fields in the JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For a required property, a JSON null fails here with unexpectedNull, while
                    // an absent key is caught after the loop with missingProperty. If a name
                    // appears twice, the later value overwrites the earlier one.
                    booking = bookingAdapter.fromJson(reader) ?: throw unexpectedNull("booking",
                        "booking", reader)
                }
                1 -> {
                    bookingId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookingId",
                        "bookingId", reader)
                }
                2 -> {
                    createDate = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("createDate",
                        "createDate", reader)
                }
                3 -> {
                    relevanceDate = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("relevanceDate",
                        "relevanceDate", reader)
                }
                4 -> {
                    state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
                        reader)
                }
                5 -> {
                    updateDate = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("updateDate",
                        "updateDate", reader)
                }
                6 -> {
                    // For an optional property, null is accepted and stored as it is, and because
                    // the bit is cleared it overrides whatever default the constructor declares.
                    completionReason = completionStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    cancelable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    error = errorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    paymentSummary = paymentSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    documents = documentsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor applies.
        if (mask0 == 0xfffff83f.toInt()) {
            // Worked value: starting from -1 and clearing 0x40, 0x80, 0x100, 0x200 and 0x400
            // (together 0x7C0) leaves 0xFFFFF83F, the value tested just above. The required values
            // are checked for absence here because the loop only catches explicit nulls.
            return BookingData(
                booking = booking ?: throw missingProperty("booking", "booking", reader),
                bookingId = bookingId ?: throw missingProperty("bookingId", "bookingId", reader),
                createDate = createDate ?: throw missingProperty("createDate", "createDate", reader),
                relevanceDate = relevanceDate ?: throw missingProperty("relevanceDate",
                    "relevanceDate", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                updateDate = updateDate ?: throw missingProperty("updateDate", "updateDate",
                    reader),
                completionReason = completionReason,
                cancelable = cancelable,
                error = error,
                paymentSummary = paymentSummary,
                documents = documents,
            )
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookingData> = this.cachedConstructor ?:
                    BookingData::class.java.getDeclaredConstructor(Booking::class.java,
                        String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
                        BookingState::class.java, OffsetDateTime::class.java,
                        BookingCompletionState::class.java, Boolean::class.javaObjectType,
                        BookingError::class.java, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it }
            // mask0 is passed unchanged, and each bit still set among positions 6 to 10 makes
            // Kotlin's defaults constructor use that parameter's declared default. For example,
            // JSON lacking only "documents" ends with mask0 at 0xFFFFFC3F, so only documents takes
            // its default. The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                booking ?: throw missingProperty("booking", "booking", reader),
                bookingId ?: throw missingProperty("bookingId", "bookingId", reader),
                createDate ?: throw missingProperty("createDate", "createDate", reader),
                relevanceDate ?: throw missingProperty("relevanceDate", "relevanceDate", reader),
                state ?: throw missingProperty("state", "state", reader),
                updateDate ?: throw missingProperty("updateDate", "updateDate", reader),
                completionReason,
                cancelable,
                error,
                paymentSummary,
                documents,
                mask0,
                null,
            )
        }
    }
}
