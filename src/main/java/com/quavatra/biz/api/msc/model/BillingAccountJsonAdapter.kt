/*
 * Converts BillingAccount to and from JSON with Moshi. fromJson reads each known name through a
 * per-property adapter into nullable locals, throws when a required property is null or absent,
 * and records in a bit mask which optional properties appeared. If all seven optional names
 * appeared, it calls the primary constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor, looked up once and cached, so absent properties take their declared defaults.
 * toJson writes all twelve names in a fixed order.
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

class BillingAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAccount>() {
    /**
     * This order fixes the index that selectName returns, from 0 for identifier to 11 for
     * supportedTsps, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier", "category", "shared", "owner", "spentCurrentMonth", "allowance", "allowanceBalance", "expiryDate", "ownerAccount", "balance", "limitReached", "supportedTsps"
    )
    private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")
    private val categoryAdapter: JsonAdapter<BillingCategory> = moshi.adapter(BillingCategory::class.java, emptySet(), "category")
    private val sharedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shared")
    private val ownerAdapter: JsonAdapter<UserBase> = moshi.adapter(UserBase::class.java, emptySet(), "owner")
    private val spentCurrentMonthAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "spentCurrentMonth")
    /**
     * The boxed Double type lets a JSON null read as null, and this one adapter serves allowance,
     * allowanceBalance and balance.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "allowance")
    private val expiryDateAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiryDate")
    private val ownerAccountAdapter: JsonAdapter<AccountBase?> = moshi.adapter(AccountBase::class.java, emptySet(), "ownerAccount")
    private val limitReachedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "limitReached")
    /**
     * The parameterized List<String> type makes each element read as a String, and a JSON null
     * list reads as null.
     */
    private val supportedTspsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedTsps")

    @Volatile
    private var cachedConstructor: Constructor<BillingAccount>? = null

    /**
     * A required property (indexes 0 to 4) sent as an explicit JSON null fails at once with
     * unexpectedNull; one never seen stays null and makes missingProperty throw when the object is
     * built. If a name is repeated, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BillingAccount {
        var identifier: String? = null
        var category: BillingCategory? = null
        var shared: Boolean? = null
        var owner: UserBase? = null
        var spentCurrentMonth: Double? = null
        var allowance: Double? = null
        var allowanceBalance: Double? = null
        var expiryDate: OffsetDateTime? = null
        var ownerAccount: AccountBase? = null
        var balance: Double? = null
        var limitReached: Boolean? = null
        var supportedTsps: List<String>? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its value, nested objects included,
                    // so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    identifier = identifierAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> {
                    category = categoryAdapter.fromJson(reader)
                    if (category == null) {
                        throw unexpectedNull("category", "category", reader)
                    }
                }
                2 -> {
                    shared = sharedAdapter.fromJson(reader)
                    if (shared == null) {
                        throw unexpectedNull("shared", "shared", reader)
                    }
                }
                3 -> {
                    owner = ownerAdapter.fromJson(reader)
                    if (owner == null) {
                        throw unexpectedNull("owner", "owner", reader)
                    }
                }
                4 -> {
                    spentCurrentMonth = spentCurrentMonthAdapter.fromJson(reader)
                    if (spentCurrentMonth == null) {
                        throw unexpectedNull("spentCurrentMonth", "spentCurrentMonth", reader)
                    }
                }
                5 -> {
                    allowance = nullableDoubleAdapter.fromJson(reader)
                    // Bit 5 is the sixth constructor parameter. An explicit JSON null still clears
                    // it, so the property becomes null rather than its default.
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    allowanceBalance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    expiryDate = expiryDateAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    ownerAccount = ownerAccountAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    limitReached = limitReachedAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    supportedTsps = supportedTspsAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask == 0xfffff01f.toInt()) {
            // 0xfffff01f is -1 with the seven bits 0x20 through 0x800 cleared. If, say, only
            // expiryDate is absent, mask is 0xfffff09f and control goes to the defaults
            // constructor instead.
            return BillingAccount(
                identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
                category = category ?: throw missingProperty("category", "category", reader),
                shared = shared ?: throw missingProperty("shared", "shared", reader),
                owner = owner ?: throw missingProperty("owner", "owner", reader),
                spentCurrentMonth = spentCurrentMonth ?: throw missingProperty("spentCurrentMonth", "spentCurrentMonth", reader),
                allowance = allowance,
                allowanceBalance = allowanceBalance,
                expiryDate = expiryDate,
                ownerAccount = ownerAccount,
                balance = balance,
                limitReached = limitReached,
                supportedTsps = supportedTsps
            )
        } else {
            // The synthetic defaults constructor fills in the absent optional properties
            @Suppress("UNCHECKED_CAST")
            return run {
                // The volatile field is read once into a local, so the null check and the later
                // use see the same value.
                var localConstructor: Constructor<BillingAccount>? = this.cachedConstructor
                if (localConstructor == null) {
                    // Kotlin's defaults constructor takes the twelve properties, then an Int mask
                    // whose set bits select defaults, then a DefaultConstructorMarker slot that is
                    // passed as null.
                    localConstructor = BillingAccount::class.java.getDeclaredConstructor(
                        String::class.java,
                        BillingCategory::class.java,
                        Boolean::class.javaPrimitiveType,
                        UserBase::class.java,
                        Double::class.javaPrimitiveType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        OffsetDateTime::class.java,
                        AccountBase::class.java,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    // The constructor is stored only after a successful lookup, so if
                    // getDeclaredConstructor throws, the next call tries again.
                    this.cachedConstructor = localConstructor
                }
                return@run localConstructor
            }.newInstance(
                identifier ?: throw missingProperty("identifier", "identifier", reader),
                category ?: throw missingProperty("category", "category", reader),
                shared ?: throw missingProperty("shared", "shared", reader),
                owner ?: throw missingProperty("owner", "owner", reader),
                spentCurrentMonth ?: throw missingProperty("spentCurrentMonth", "spentCurrentMonth", reader),
                allowance,
                allowanceBalance,
                expiryDate,
                ownerAccount,
                balance,
                limitReached,
                supportedTsps,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws. Whether null optional properties appear as name/null pairs depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BillingAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every property is written, null optional ones included, in the same order as the
            // options list.
            writer.beginObject()
            writer.name("identifier")
            this.identifierAdapter.toJson(writer, value_.identifier)
            writer.name("category")
            this.categoryAdapter.toJson(writer, value_.category)
            writer.name("shared")
            this.sharedAdapter.toJson(writer, value_.shared)
            writer.name("owner")
            this.ownerAdapter.toJson(writer, value_.owner)
            writer.name("spentCurrentMonth")
            this.spentCurrentMonthAdapter.toJson(writer, value_.spentCurrentMonth)
            writer.name("allowance")
            this.nullableDoubleAdapter.toJson(writer, value_.allowance)
            writer.name("allowanceBalance")
            this.nullableDoubleAdapter.toJson(writer, value_.allowanceBalance)
            writer.name("expiryDate")
            this.expiryDateAdapter.toJson(writer, value_.expiryDate)
            writer.name("ownerAccount")
            this.ownerAccountAdapter.toJson(writer, value_.ownerAccount)
            writer.name("balance")
            this.nullableDoubleAdapter.toJson(writer, value_.balance)
            writer.name("limitReached")
            this.limitReachedAdapter.toJson(writer, value_.limitReached)
            writer.name("supportedTsps")
            this.supportedTspsAdapter.toJson(writer, value_.supportedTsps)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 36 equals the length of the finished label.
        val sb: StringBuilder = StringBuilder(36)
        sb.append("GeneratedJsonAdapter").append("(BillingAccount)")
        return sb.toString()
    }
}
