/*
 * Converts Spendings to and from JSON objects through Moshi, handing each field's value to an
 * adapter fetched from the Moshi instance at construction. fromJson walks the object's keys and
 * matches each by position against options. It collects the values into locals and records in a
 * bit mask which defaulted fields actually appeared. If all four defaulted fields were present it
 * calls the normal constructor; otherwise it calls the defaults constructor reflectively and
 * caches that constructor in constructorRef for later calls. toJson writes the eight fields back
 * out in the same order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpendingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Spendings>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "year",
            "month",
            "spent",
            "transactions",
            "allowance",
            "allowanceBalance",
            "limitReached",
            "document",
        )

    /**
     * Shared by year and month, both read as non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "year",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "spent",
        )

    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Transaction::class.java,
            ),
            emptySet(),
            "transactions",
        )

    /**
     * Uses the boxed Double type so a JSON null reads as null; shared by allowance and
     * allowanceBalance.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "allowance",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "limitReached",
        )

    private val nullableDocumentAdapter: JsonAdapter<Document?> =
        moshi.adapter(
            Document::class.java,
            emptySet(),
            "document",
        )

    /**
     * Cached defaults constructor; concurrent first calls may each perform the lookup and store
     * their own result.
     */
    @Volatile
    private var constructorRef: Constructor<Spendings>? = null

    /**
     * A required field (year, month, spent, transactions) throws unexpectedNull on an explicit
     * JSON null and missingProperty once the object ends without it. A repeated key simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Spendings {
        var year: Int? = null
        var month: Int? = null
        var spent: Double? = null
        var transactions: List<Transaction>? = null
        var allowance: Double? = null
        var allowanceBalance: Double? = null
        var limitReached: Boolean? = null
        var document: Document? = null

        // Starts with every bit set. Bits 4 to 7 match the constructor parameters allowance
        // through document and are cleared when their key is read, whatever its value. A bit left
        // set means the default should be used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        year =
                            intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("year", "year", reader)
                    }

                1 -> {
                    month =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("month", "month", reader)
                }

                2 -> {
                    spent =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("spent", "spent", reader)
                }

                3 -> {
                    transactions =
                        listOfTransactionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transactions", "transactions", reader)
                }

                4 -> {
                    allowance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    allowanceBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    limitReached = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    document = nullableDocumentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is the starting mask with bits 4 to 7 cleared, meaning all four defaulted
        // keys were present. For example, JSON carrying only allowance leaves 0xffffffef, so the
        // reflective path runs: limitReached becomes false and allowanceBalance and document
        // become null.
        if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Spendings(
                year = year ?: throw Util.missingProperty("year", "year", reader),
                month = month ?: throw Util.missingProperty("month", "month", reader),
                spent = spent ?: throw Util.missingProperty("spent", "spent", reader),
                transactions = transactions ?: throw Util.missingProperty("transactions", "transactions", reader),
                allowance = allowance,
                allowanceBalance = allowanceBalance,
                limitReached = limitReached,
                document = document,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: Spendings::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Document::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // mask0 tells the defaults constructor which arguments to replace with their defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                year ?: throw Util.missingProperty("year", "year", reader),
                month ?: throw Util.missingProperty("month", "month", reader),
                spent ?: throw Util.missingProperty("spent", "spent", reader),
                transactions ?: throw Util.missingProperty("transactions", "transactions", reader),
                allowance,
                allowanceBalance,
                limitReached,
                document,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Spendings?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each field is written through the same adapter used to read it, in the order of options.
        writer.beginObject()
        writer.name("year")
        intAdapter.toJson(writer, value.year)

        writer.name("month")
        intAdapter.toJson(writer, value.month)

        writer.name("spent")
        doubleAdapter.toJson(writer, value.spent)

        writer.name("transactions")
        listOfTransactionAdapter.toJson(writer, value.transactions)

        writer.name("allowance")
        nullableDoubleAdapter.toJson(writer, value.allowance)

        writer.name("allowanceBalance")
        nullableDoubleAdapter.toJson(writer, value.allowanceBalance)

        writer.name("limitReached")
        nullableBooleanAdapter.toJson(writer, value.limitReached)

        writer.name("document")
        nullableDocumentAdapter.toJson(writer, value.document)

        writer.endObject()
    }

    /**
     * Capacity 31 only sizes the builder; the result is GeneratedJsonAdapter(Spendings).
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Spendings").append(')') }
}
