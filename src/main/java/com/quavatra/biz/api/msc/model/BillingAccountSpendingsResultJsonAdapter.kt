/*
 * Converts BillingAccountSpendingsResult to and from JSON with Moshi. The nested spendings,
 * billingAccount and page values go through adapters taken from the same Moshi instance, so
 * BillingAccount parsing runs inside this adapter's fromJson. The three required properties must
 * be present and non-null. expenseReportFormId is optional, and a mask records whether it
 * appeared, which picks between the primary constructor and a cached reflective defaults
 * constructor.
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

class BillingAccountSpendingsResultJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAccountSpendingsResult>() {
    /**
     * selectName returns indexes 0 to 3 in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "spendings", "billingAccount", "page", "expenseReportFormId"
    )

    /**
     * The parameterized List<Spendings> type makes each element read through the adapter Moshi
     * resolves for Spendings.
     */
    private val spendingsAdapter: JsonAdapter<List<Spendings>> = moshi.adapter(Types.newParameterizedType(List::class.java, Spendings::class.java), emptySet(), "spendings")

    private val billingAccountAdapter: JsonAdapter<BillingAccount> = moshi.adapter(BillingAccount::class.java, emptySet(), "billingAccount")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter(Page::class.java, emptySet(), "page")

    private val expenseReportFormIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expenseReportFormId")

    @Volatile
    private var constructorRef: Constructor<BillingAccountSpendingsResult>? = null

    override fun fromJson(reader: JsonReader): BillingAccountSpendingsResult {
        var spendings: List<Spendings>? = null
        var billingAccount: BillingAccount? = null
        var page: Page? = null
        var expenseReportFormId: String? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name and its whole value are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    spendings = spendingsAdapter.fromJson(reader)
                    if (spendings == null) {
                        throw unexpectedNull("spendings", "spendings", reader)
                    }
                }
                1 -> {
                    billingAccount = billingAccountAdapter.fromJson(reader)
                    if (billingAccount == null) {
                        throw unexpectedNull("billingAccount", "billingAccount", reader)
                    }
                }
                2 -> {
                    page = pageAdapter.fromJson(reader)
                    if (page == null) {
                        throw unexpectedNull("page", "page", reader)
                    }
                }
                3 -> {
                    expenseReportFormId = expenseReportFormIdAdapter.fromJson(reader)
                    // Bit 3 marks the fourth constructor parameter. An explicit JSON null still
                    // clears it, so null is then passed directly.
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask == 0xfffffff7.toInt()) {
            // 0xfffffff7 is -1 with only bit 3 cleared, meaning expenseReportFormId appeared. If
            // it was absent, mask stays -1 and the defaults constructor applies its declared
            // default of null.
            return BillingAccountSpendingsResult(
                spendings = spendings ?: throw missingProperty("spendings", "spendings", reader),
                billingAccount = billingAccount ?: throw missingProperty("billingAccount", "billingAccount", reader),
                page = page ?: throw missingProperty("page", "page", reader),
                expenseReportFormId = expenseReportFormId
            )
        } else {
            // The synthetic defaults constructor fills in the absent optional properties
            var constructorRef: Constructor<BillingAccountSpendingsResult>? = this.constructorRef
            // This local shadows the field, so the field is read once per call.
            if (constructorRef == null) {
                // The constructor takes the four properties, then the Int mask, then a
                // DefaultConstructorMarker slot that is passed as null below.
                constructorRef = BillingAccountSpendingsResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    BillingAccount::class.java,
                    Page::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // The reference is non-null here, because it was either read from the field or
            // assigned just above.
            return constructorRef!!.newInstance(
                spendings ?: throw missingProperty("spendings", "spendings", reader),
                billingAccount ?: throw missingProperty("billingAccount", "billingAccount", reader),
                page ?: throw missingProperty("page", "page", reader),
                expenseReportFormId,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, and wrapping the adapter with nullSafe() allows null. All four names
     * are written in options order.
     */
    override fun toJson(writer: JsonWriter, value: BillingAccountSpendingsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("spendings")
            this.spendingsAdapter.toJson(writer, value.spendings)
            writer.name("billingAccount")
            this.billingAccountAdapter.toJson(writer, value.billingAccount)
            writer.name("page")
            this.pageAdapter.toJson(writer, value.page)
            writer.name("expenseReportFormId")
            this.expenseReportFormIdAdapter.toJson(writer, value.expenseReportFormId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 51 equals the length of the finished label.
        val sb: StringBuilder = StringBuilder(51)
        sb.append("GeneratedJsonAdapter").append("(BillingAccountSpendingsResult)")
        return sb.toString()
    }
}
