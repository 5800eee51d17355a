/*
 * Converts Booking to and from JSON with Moshi. toJson writes all nine properties in a fixed order
 * through child adapters resolved once from the given Moshi. fromJson matches names against the
 * options table, fails on a null or absent required value, and tracks the optional ones in mask0.
 * Depending on that mask it builds the object either through the primary constructor or through
 * the defaults constructor, which is found by reflection and cached after the first lookup.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Reads and writes Booking. priveRex, tspId and userReference are required. The other six
 * carry constructor defaults, and mask0 tracks them.
 */
internal class BookingJsonAdapter(moshi: Moshi) : JsonAdapter<Booking>() {
    /**
     * selectName returns the position in this list. The when branches in fromJson and the mask
     * bits follow this order, from bit 3 for billingInfo through bit 8 for recurringBilling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priveRex",
        "tspId",
        "userReference",
        "billingInfo",
        "bookingReference",
        "costCenter",
        "customer",
        "note",
        "recurringBilling")

    private val priveRexAdapter: JsonAdapter<PriveRex> =
        moshi.adapter(PriveRex::class.java, emptySet(), "priveRex")

    /**
     * Shared by tspId and userReference. Its type is non-null, and fromJson turns a JSON null for
     * either property into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "tspId")

    private val billingInfoAdapter: JsonAdapter<BillingInfo> =
        moshi.adapter(BillingInfo::class.java, emptySet(), "billingInfo")

    /**
     * Shared by bookingReference and note, whose values may be null.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bookingReference")

    private val costCenterAdapter: JsonAdapter<CostCenter?> =
        moshi.adapter(CostCenter::class.java, emptySet(), "costCenter")

    private val customerAdapter: JsonAdapter<BookingCustomer?> =
        moshi.adapter(BookingCustomer::class.java, emptySet(), "customer")

    private val recurringBillingAdapter: JsonAdapter<BookingRecurringBilling?> =
        moshi.adapter(BookingRecurringBilling::class.java, emptySet(), "recurringBilling")

    /**
     * Stays null until a JSON object that lacks some optional key arrives. A race on first use
     * only repeats the lookup, and the volatile write makes the stored value visible to other
     * threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<Booking>? = null

    /**
     * A null Booking throws instead of writing JSON null, so callers wrap this adapter with
     * nullSafe() when they need that.
     */
    override fun toJson(writer: JsonWriter, value_: Booking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priveRex")
        priveRexAdapter.toJson(writer, value_.priveRex)
        writer.name("tspId")
        stringAdapter.toJson(writer, value_.tspId)
        writer.name("userReference")
        stringAdapter.toJson(writer, value_.userReference)
        writer.name("billingInfo")
        billingInfoAdapter.toJson(writer, value_.billingInfo)
        writer.name("bookingReference")
        optionalStringAdapter.toJson(writer, value_.bookingReference)
        writer.name("costCenter")
        costCenterAdapter.toJson(writer, value_.costCenter)
        writer.name("customer")
        customerAdapter.toJson(writer, value_.customer)
        writer.name("note")
        optionalStringAdapter.toJson(writer, value_.note)
        writer.name("recurringBilling")
        recurringBillingAdapter.toJson(writer, value_.recurringBilling)
        writer.endObject()
    }

    /**
     * 29 is the length of "GeneratedJsonAdapter(Booking)": 20 + 1 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Booking")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Booking {
        var priveRex: PriveRex? = null
        var tspId: String? = null
        var userReference: String? = null
        var billingInfo: BillingInfo? = null
        var bookingReference: String? = null
        var costCenter: CostCenter? = null
        var customer: BookingCustomer? = null
        var note: String? = null
        var recurringBilling: BookingRecurringBilling? = null
        // Starts with every bit set. Branches 3 to 8 each clear the bit equal to their parameter
        // index, so 0xfffffff7 clears bit 3 (billingInfo) and 0xfffffeff clears bit 8
        // (recurringBilling).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, however deeply nested, are consumed and
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property fails at once with an error naming it,
                    // while an absent key is reported only after the loop. A repeated key keeps
                    // its last value.
                    priveRex = priveRexAdapter.fromJson(reader) ?:
                            throw unexpectedNull("priveRex", "priveRex", reader)
                }
                1 -> {
                    tspId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tspId", "tspId",
                        reader)
                }
                2 -> {
                    userReference = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("userReference", "userReference", reader)
                }
                3 -> {
                    // Optional values are stored even when null, and since the bit is cleared,
                    // such a null replaces the constructor default.
                    billingInfo = billingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bookingReference = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    costCenter = costCenterAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    customer = customerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    note = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    recurringBilling = recurringBillingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor applies.
        if (mask0 == 0xfffffe07.toInt()) {
            // Reached when bits 3 to 8 are all clear: -1 with 0x1F8 removed equals 0xfffffe07. The
            // required values are checked for absence here because the loop only catches explicit
            // nulls.
            return Booking(
                priveRex = priveRex ?:
                        throw missingProperty("priveRex", "priveRex", reader),
                tspId = tspId ?: throw missingProperty("tspId", "tspId", reader),
                userReference = userReference ?:
                        throw missingProperty("userReference", "userReference", reader),
                billingInfo = billingInfo,
                bookingReference = bookingReference,
                costCenter = costCenter,
                customer = customer,
                note = note,
                recurringBilling = recurringBilling,
            )
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Booking> = this.cachedConstructor ?:
                    Booking::class.java.getDeclaredConstructor(PriveRex::class.java,
                        String::class.java, String::class.java, BillingInfo::class.java,
                        String::class.java, CostCenter::class.java, BookingCustomer::class.java,
                        String::class.java, BookingRecurringBilling::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it }
            // Each bit still set among positions 3 to 8 makes the defaults constructor use that
            // parameter's declared default. For example, JSON holding only the three required keys
            // leaves mask0 at -1, so all six defaults apply. The final null fills the
            // DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                priveRex ?: throw missingProperty("priveRex", "priveRex", reader),
                tspId ?: throw missingProperty("tspId", "tspId", reader),
                userReference ?:
                        throw missingProperty("userReference", "userReference", reader),
                billingInfo,
                bookingReference,
                costCenter,
                customer,
                note,
                recurringBilling,
                mask0,
                null,
            )
        }
    }
}
