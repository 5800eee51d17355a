/*
 * Converts PaymentMethodInfo to and from a JSON object, delegating each field to an adapter
 * obtained from the Moshi instance at construction. toJson writes all five keys in a fixed order,
 * including null details. fromJson accepts keys in any order, skips unknown keys, demands a
 * non-null type, and records in mask0 which of the four optional detail keys appeared. It then
 * builds the object directly when all four appeared, or otherwise through a cached reflective
 * default-argument constructor so absent details take their defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodInfo>() {
    /**
     * The index returned by selectName follows this list, so its order must match the when
     * branches (0 is type through 4 is payPalDetails).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "creditAccountDetails", "bankDetails", "cardDetails", "payPalDetails")
    private val pPaymentMethodInfoTypeAdapter: JsonAdapter<PaymentMethodInfoType> = moshi.adapter(PaymentMethodInfoType::class.java, emptySet(), "type")
    private val nullablePPaymentMethodInfoCreditAccountDetailsAdapter: JsonAdapter<PaymentMethodInfoCreditAccountDetails?> = moshi.adapter(PaymentMethodInfoCreditAccountDetails::class.java, emptySet(), "creditAccountDetails")
    private val nullablePPaymentMethodBankDetailsAdapter: JsonAdapter<PaymentMethodBankDetails?> = moshi.adapter(PaymentMethodBankDetails::class.java, emptySet(), "bankDetails")
    private val nullablePPaymentMethodCardDetailsAdapter: JsonAdapter<PaymentMethodCardDetails?> = moshi.adapter(PaymentMethodCardDetails::class.java, emptySet(), "cardDetails")
    private val nullablePPaymentMethodPayPalDetailsAdapter: JsonAdapter<PaymentMethodPayPalDetails?> = moshi.adapter(PaymentMethodPayPalDetails::class.java, emptySet(), "payPalDetails")

    @Volatile
    private var constructorRef: Constructor<PaymentMethodInfo>? = null

    override fun toJson(writer: JsonWriter, value: PaymentMethodInfo?) {
        // A null top-level value is refused; wrap the adapter with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        pPaymentMethodInfoTypeAdapter.toJson(writer, value.type)
        writer.name("creditAccountDetails")
        nullablePPaymentMethodInfoCreditAccountDetailsAdapter.toJson(writer, value.creditAccountDetails)
        writer.name("bankDetails")
        nullablePPaymentMethodBankDetailsAdapter.toJson(writer, value.bankDetails)
        writer.name("cardDetails")
        nullablePPaymentMethodCardDetailsAdapter.toJson(writer, value.cardDetails)
        writer.name("payPalDetails")
        nullablePPaymentMethodPayPalDetailsAdapter.toJson(writer, value.payPalDetails)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaymentMethodInfo {
        reader.beginObject()
        var type: PaymentMethodInfoType? = null
        var creditAccountDetails: PaymentMethodInfoCreditAccountDetails? = null
        var bankDetails: PaymentMethodBankDetails? = null
        var cardDetails: PaymentMethodCardDetails? = null
        var payPalDetails: PaymentMethodPayPalDetails? = null
        // Only bits 1 to 4 are ever cleared. type has no default, so bit 0 stays set and the
        // comparison value below keeps it set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for type fails here at once. A type key that is absent
                    // altogether is caught after the loop by missingProperty.
                    type = pPaymentMethodInfoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    creditAccountDetails = nullablePPaymentMethodInfoCreditAccountDetailsAdapter.fromJson(reader)
                    // An explicit null clears the bit just as a real object does, so the detail is
                    // set to null rather than defaulted.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bankDetails = nullablePPaymentMethodBankDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cardDetails = nullablePPaymentMethodCardDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    payPalDetails = nullablePPaymentMethodPayPalDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 (0x1e) cleared, meaning every detail key was read. For
        // example, {"type":"CARD","cardDetails":{}} gives -1 and not 0x8, which is 0xfffffff7;
        // that does not match, so the reflective path runs and the other three details take their
        // defaults.
        return if (mask0 == 0xffffffe1.toInt()) {
            PaymentMethodInfo(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                creditAccountDetails = creditAccountDetails,
                bankDetails = bankDetails,
                cardDetails = cardDetails,
                payPalDetails = payPalDetails
            )
        } else {
            // After the first reflective lookup, the constructor is cached and reused.
            val localConstructor: Constructor<PaymentMethodInfo> =
                this.constructorRef ?: PaymentMethodInfo::class.java.getDeclaredConstructor(
                    PaymentMethodInfoType::class.java,
                    PaymentMethodInfoCreditAccountDetails::class.java,
                    PaymentMethodBankDetails::class.java,
                    PaymentMethodCardDetails::class.java,
                    PaymentMethodPayPalDetails::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@PaymentMethodInfoJsonAdapter.constructorRef = this
                }
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                creditAccountDetails,
                bankDetails,
                cardDetails,
                payPalDetails,
                mask0,
                null
            )
        }
    }

    /**
     * The capacity 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PaymentMethodInfo)") }
}
