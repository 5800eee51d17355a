/*
 * Converts BillingOffer to and from JSON with Moshi, handing each property to a per-type adapter
 * obtained once at construction. toJson writes all ten names in a fixed order. fromJson matches
 * names to indexes through the options table and collects values in locals. It also records in a
 * bitmask which optional properties appeared. If every optional property was present it calls the
 * primary constructor directly; otherwise it calls the defaults-filling constructor, which is
 * found by reflection and cached in constructorRef, so Kotlin supplies defaults for the rest.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull


import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

internal class BillingOfferJsonAdapter(moshi: Moshi) : JsonAdapter<BillingOffer>() {
    /**
     * The order of names here fixes the indexes returned by selectName, which the branches in
     * fromJson match. Reordering this list without updating those branches would route values into
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productReference",
        "billingAccount",
        "costCenterRequired",
        "costCenters",
        "creditBillingAccountIdentifier",
        "creditBillingAccounts",
        "groups",
        "paymentMethods",
        "preferredPaymentMethodReference",
        "priceToPay"
    )

    private val productReferenceAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "productReference"
    )

    private val billingAccountAdapter: JsonAdapter<BillingAccount> = moshi.adapter(
        BillingAccount::class.java,
        emptySet(), "billingAccount"
    )

    private val costCenterRequiredAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "costCenterRequired"
    )

    private val costCentersAdapter: JsonAdapter<List<CostCenter>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CostCenter::class.java
        ),
        emptySet(), "costCenters"
    )

    /**
     * Shared by both nullable string properties, creditBillingAccountIdentifier and
     * preferredPaymentMethodReference. The property name passed is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "creditBillingAccountIdentifier"
    )

    private val creditBillingAccountsAdapter: JsonAdapter<List<BillingAccount>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BillingAccount::class.java
            ),
            emptySet(), "creditBillingAccounts"
        )

    private val groupsAdapter: JsonAdapter<List<LabeledPriceGroup>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LabeledPriceGroup::class.java
        ),
        emptySet(), "groups"
    )

    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethod>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PaymentMethod::class.java
        ),
        emptySet(), "paymentMethods"
    )

    private val priceToPayAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(), "priceToPay"
    )

    @Volatile
    private var constructorRef: Constructor<BillingOffer>? = null

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("BillingOffer")
                .append(')')
        }
    }

    /**
     * Throws instead of writing JSON null, so callers that need null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BillingOffer?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("productReference")
        productReferenceAdapter.toJson(writer, value_.productReference)
        writer.name("billingAccount")
        billingAccountAdapter.toJson(writer, value_.billingAccount)
        writer.name("costCenterRequired")
        costCenterRequiredAdapter.toJson(writer, value_.costCenterRequired)
        writer.name("costCenters")
        costCentersAdapter.toJson(writer, value_.costCenters)
        writer.name("creditBillingAccountIdentifier")
        stringAdapter.toJson(writer, value_.creditBillingAccountIdentifier)
        writer.name("creditBillingAccounts")
        creditBillingAccountsAdapter.toJson(writer, value_.creditBillingAccounts)
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.name("paymentMethods")
        paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
        writer.name("preferredPaymentMethodReference")
        stringAdapter.toJson(writer, value_.preferredPaymentMethodReference)
        writer.name("priceToPay")
        priceToPayAdapter.toJson(writer, value_.priceToPay)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): BillingOffer {
        var productReference: String? = null
        var billingAccount: BillingAccount? = null
        var costCenterRequired: Boolean? = null
        var costCenters: List<CostCenter?>? = null
        var creditBillingAccountIdentifier: String? = null
        var creditBillingAccounts: List<BillingAccount?>? = null
        var groups: List<LabeledPriceGroup?>? = null
        var paymentMethods: List<PaymentMethod?>? = null
        var preferredPaymentMethodReference: String? = null
        var priceToPay: Price? = null
        // A set bit means the matching optional parameter keeps its default value
        var flags = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the optional properties below, the required ones reject an explicit JSON
                // null at once via unexpectedNull. They touch no flag bit because they have no
                // default.
                0 -> {
                    productReference =
                        productReferenceAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "productReference",
                            "productReference",
                            reader
                        )
                }

                1 -> {
                    billingAccount =
                        billingAccountAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "billingAccount",
                            "billingAccount",
                            reader
                        )
                }

                2 -> {
                    costCenterRequired = costCenterRequiredAdapter.fromJson(reader)
                    // and -5 equals and not 4, which clears bit 2 and marks the third constructor
                    // parameter as supplied. Each later branch clears the bit for its parameter
                    // position, up to bit 9 for priceToPay. An explicit JSON null still clears the
                    // bit, so the value stays null instead of taking the default.
                    flags = flags and -5
                }

                3 -> {
                    costCenters = costCentersAdapter.fromJson(reader)
                    flags = flags and -9
                }

                4 -> {
                    creditBillingAccountIdentifier = stringAdapter.fromJson(reader)
                    flags = flags and -17
                }

                5 -> {
                    creditBillingAccounts = creditBillingAccountsAdapter.fromJson(reader)
                    flags = flags and -33
                }

                6 -> {
                    groups = groupsAdapter.fromJson(reader)
                    flags = flags and -65
                }

                7 -> {
                    paymentMethods = paymentMethodsAdapter.fromJson(reader)
                    flags = flags and -129
                }

                8 -> {
                    preferredPaymentMethodReference = stringAdapter.fromJson(reader)
                    flags = flags and -257
                }

                9 -> {
                    priceToPay = priceToPayAdapter.fromJson(reader)
                    flags = flags and -513
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown property's value so the reader lands on the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1021 is -1 with bits 2 through 9 cleared (4 + 8 + ... + 512 = 1020), meaning all eight
        // optional properties appeared and no default is needed. For example, JSON holding only
        // productReference, billingAccount and groups leaves flags at -65 and takes the reflective
        // path.
        if (flags == -1021) {
            // The casts only drop the element nullability the locals were declared with; the lists
            // are passed on as read.
            @Suppress("UNCHECKED_CAST")
            return BillingOffer(
                productReference =
                productReference ?: throw missingProperty(
                    "productReference",
                    "productReference",
                    reader
                ),
                billingAccount =
                billingAccount ?: throw missingProperty(
                    "billingAccount",
                    "billingAccount",
                    reader
                ),
                costCenterRequired = costCenterRequired,
                costCenters = costCenters as List<CostCenter>?,
                creditBillingAccountIdentifier = creditBillingAccountIdentifier,
                creditBillingAccounts = creditBillingAccounts as List<BillingAccount>?,
                groups = groups as List<LabeledPriceGroup>?,
                paymentMethods = paymentMethods as List<PaymentMethod>?,
                preferredPaymentMethodReference = preferredPaymentMethodReference,
                priceToPay = priceToPay
            )
        } else {
            // The lookup signature is the ten property types followed by an Int mask and
            // DefaultConstructorMarker, which is the shape Kotlin gives the constructor that
            // applies defaults. It must change whenever the data class's parameters change.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BillingOffer> =
                constructorRef ?: BillingOffer::class.java.getDeclaredConstructor(
                    String::class.java,
                    BillingAccount::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Price::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // Set bits in flags tell that constructor which parameters to replace with their
            // defaults, so the locals for absent properties are ignored. Bits 0 and 1 stay set,
            // but those parameters have no default, so the checked values are used. A missing
            // required value throws missingProperty before the call. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                productReference ?: throw missingProperty(
                    "productReference",
                    "productReference",
                    reader
                ),
                billingAccount ?: throw missingProperty(
                    "billingAccount",
                    "billingAccount",
                    reader
                ),
                costCenterRequired,
                costCenters,
                creditBillingAccountIdentifier,
                creditBillingAccounts,
                groups,
                paymentMethods,
                preferredPaymentMethodReference,
                priceToPay,
                flags,
                null
            )
        }
    }
}
