/*
 * Converts PointsTransactionsResult to and from JSON with the keys page, summary and transactions,
 * handing nested values to adapters fetched from Moshi at construction. page and summary are
 * required and may not be null, while transactions may be null or left out. fromJson uses mask0 to
 * track whether transactions was read. It then picks either the primary constructor or a
 * constructor found by reflection that takes the mask, so the declared default applies.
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

class PointsTransactionsResultJsonAdapter(moshi: Moshi) : JsonAdapter<PointsTransactionsResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("page", "summary", "transactions")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(
        Page::class.java, emptySet(),
        "page"
    )
    
    private val pointsSummaryAdapter: JsonAdapter<PointsSummary> = moshi.adapter(
        PointsSummary::class.java, emptySet(),
        "summary"
    )
    
    /**
     * This is built from a parameterized List<PointsTransaction> type, so Moshi supplies a list
     * adapter. Its elements are read with whatever adapter Moshi resolves for PointsTransaction.
     */
    private val nullablePointsTransactionListAdapter: JsonAdapter<List<PointsTransaction>?> =
        moshi.adapter(Types.newParameterizedType( List::class.java, PointsTransaction::class.java),
        emptySet(), "transactions"
    )

    @Volatile
    private var constructorRef: Constructor<PointsTransactionsResult>? = null

    override fun fromJson(reader: JsonReader): PointsTransactionsResult {
        reader.beginObject()
        var page: Page? = null
        var summary: PointsSummary? = null
        var transactions: List<PointsTransaction>? = null
        // The mask starts with all bits set. Reading transactions clears one bit, so -1 and
        // 0xfffffffb gives 0xfffffffb.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page =
                    pageAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "page",
                        "page",
                        reader
                    )

                1 -> summary =
                    pointsSummaryAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "summary",
                        "summary",
                        reader
                    )

                2 -> {
                    // An explicit JSON null is accepted here and still clears the bit, which gives
                    // the same null as the default.
                    transactions = nullablePointsTransactionListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when the transactions key appeared, so every constructor argument is
        // known and the plain constructor is used.
        if (mask0 == 0xfffffffb.toInt()) {
            if (page == null) {
                throw missingProperty("page", "page", reader)
            }
            if (summary == null) {
                throw missingProperty("summary", "summary", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return PointsTransactionsResult(page, summary, transactions)
        } else {
            // "transactions" was absent: use the synthetic constructor that applies its default
            val localConstructor: Constructor<PointsTransactionsResult> =
                this.constructorRef ?: PointsTransactionsResult::class.java.getDeclaredConstructor(
                    Page::class.java, PointsSummary::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            if (page == null) {
                throw missingProperty("page", "page", reader)
            }
            if (summary == null) {
                throw missingProperty("summary", "summary", reader)
            }
            // Here mask0 is still -1, so for input with only page and summary the constructor
            // fills transactions from its default. The trailing null is the marker argument.
            return localConstructor.newInstance(page, summary, transactions, mask0, null)
        }
    }
    override fun toJson(writer: JsonWriter, value: PointsTransactionsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.name("summary")
        pointsSummaryAdapter.toJson(writer, value.summary)
        writer.name("transactions")
        nullablePointsTransactionListAdapter.toJson(writer, value.transactions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PointsTransactionsResult)"
    }
}
