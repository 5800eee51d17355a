/*
 * Converts Transaction to and from JSON objects with nine keys, using one adapter per value type
 * taken from the Moshi instance. The items and payments lists share one list adapter, and the two
 * id strings share one string adapter. fromJson reads keys in any order into nullable locals and
 * rejects null or absent values for the four required fields. It also records in a bit mask which
 * of the five optional keys appeared. If all five appeared it calls the constructor directly;
 * otherwise it calls a cached default-argument constructor through reflection, so absent keys take
 * their declared defaults. toJson writes all nine keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import app.model.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TransactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Transaction>() {


    /**
     * The position of each name in this list is its branch number in fromJson, from 0 for date up
     * to 8 for document.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "items", "total", "payments", "owner", "type", "tspId", "bookingId", "document")


    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")
    private val listOfLabeledPriceAdapter: JsonAdapter<List<LabeledPrice>> = moshi.adapter(Types.newParameterizedType(List::class.java, LabeledPrice::class.java), emptySet(), "items")


    private val labeledMultiPriceAdapter: JsonAdapter<LabeledMultiPrice> = moshi.adapter(LabeledMultiPrice::class.java, emptySet(), "total")


    private val nullableUserBaseAdapter: JsonAdapter<UserBase?> = moshi.adapter(UserBase::class.java, emptySet(), "owner")


    private val nullableTransactionTypeAdapter: JsonAdapter<TransactionType?> = moshi.adapter(TransactionType::class.java, emptySet(), "type")


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tspId")


    private val nullableDocumentAdapter: JsonAdapter<Document?> = moshi.adapter(Document::class.java, emptySet(), "document")

    /**
     * Set on the first decode that omits an optional key and reused after that; volatile so the
     * stored value is visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<Transaction>? = null

    override fun toString(): String = AppHelpers.concatWithCapacity(33, "GeneratedJsonAdapter(Transaction)", "toString(...)")
    override fun fromJson(reader: JsonReader): Transaction? {


        var date: OffsetDateTime? = null
        var items: List<LabeledPrice>? = null
        var total: LabeledMultiPrice? = null
        var payments: List<LabeledPrice>? = null
        var owner: UserBase? = null
        var type: TransactionType? = null
        var tspId: String? = null
        var bookingId: String? = null
        var document: Document? = null


        // Each optional field owns one bit: owner 16, type 32, tspId 64, bookingId 128 and
        // document 256. Reading a key clears its bit, and a bit still set after the loop means
        // that field takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    // An explicit null for a required field throws here; a missing key is caught
                    // only after the object ends.
                    date = this.offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)


                }


                1 -> {
                    items = this.listOfLabeledPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)


                }


                2 -> {
                    total = this.labeledMultiPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)


                }


                3 -> {
                    payments = this.listOfLabeledPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payments", "payments", reader)


                }


                4 -> {
                    // A JSON null still clears the bit, so null is passed as the value rather than
                    // the default. The declared defaults are also null, so the result is the same.
                    owner = this.nullableUserBaseAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 16.inv()
                }


                5 -> {
                    type = this.nullableTransactionTypeAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 32.inv()
                }


                6 -> {
                    tspId = this.nullableStringAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 64.inv()
                }


                7 -> {
                    bookingId = this.nullableStringAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 128.inv()
                }


                8 -> {
                    document = this.nullableDocumentAdapter.fromJson(reader)
                    // $mask is inverted.
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all five bits, which sum to 496, from -1 gives -497. Only then is every
        // optional key present.
        if (mask0 == -497) {


            return Transaction(date = date ?: throw Util.missingProperty("date", "date", reader), items = items ?: throw Util.missingProperty("items", "items", reader), total = total ?: throw Util.missingProperty("total", "total", reader), payments = payments ?: throw Util.missingProperty("payments", "payments", reader), owner = owner, type = type, tspId = tspId, bookingId = bookingId, document = document)
        } else {


            // The parameters are the nine fields, then the Int mask and the marker. For example,
            // when only owner is missing, mask0 is -481, bit 16 stays set, and owner takes its
            // default.
            val localConstructor: Constructor<Transaction> = this.constructorCache ?: Transaction::class.java.getDeclaredConstructor(OffsetDateTime::class.java, List::class.java, LabeledMultiPrice::class.java, List::class.java, UserBase::class.java, TransactionType::class.java, String::class.java, String::class.java, Document::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }


            // Missing required keys still fail here, before the reflective call is made.
            return localConstructor.newInstance(date ?: throw Util.missingProperty("date", "date", reader), items ?: throw Util.missingProperty("items", "items", reader), total ?: throw Util.missingProperty("total", "total", reader), payments ?: throw Util.missingProperty("payments", "payments", reader), owner, type, tspId, bookingId, document, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including optional ones whose value is null; the nullable adapters
        // decide how those nulls are emitted.
        writer.beginObject()
        writer.name("date")
        this.offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("items")
        this.listOfLabeledPriceAdapter.toJson(writer, value_.items)
        writer.name("total")
        this.labeledMultiPriceAdapter.toJson(writer, value_.total)
        writer.name("payments")
        this.listOfLabeledPriceAdapter.toJson(writer, value_.payments)
        writer.name("owner")
        this.nullableUserBaseAdapter.toJson(writer, value_.owner)
        writer.name("type")
        this.nullableTransactionTypeAdapter.toJson(writer, value_.type)
        writer.name("tspId")
        this.nullableStringAdapter.toJson(writer, value_.tspId)
        writer.name("bookingId")
        this.nullableStringAdapter.toJson(writer, value_.bookingId)
        writer.name("document")
        this.nullableDocumentAdapter.toJson(writer, value_.document)
        writer.endObject()
    }
}
