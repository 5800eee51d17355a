/*
 * Converts PaymentMethodInfoCreditAccountDetails to and from a JSON object with the keys name,
 * icon and billingCategoryCode. toJson writes all three keys every time, including null values,
 * through nullable delegate adapters. fromJson accepts keys in any order, skips unknown ones, and
 * records in a bitmask which of the three keys appeared. If all three appeared, it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic default-argument constructor through
 * reflection, so absent fields get their declared defaults, and it caches that constructor in
 * constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentMethodInfoCreditAccountDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodInfoCreditAccountDetails>() {
    /**
     * selectName returns the index in this list, so the order here must match the when branches in
     * fromJson (0 is name, 1 is icon, 2 is billingCategoryCode).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "icon", "billingCategoryCode")
    /**
     * This single string adapter serves both name and billingCategoryCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(
        ByteArray::class.java,
        emptySet(),
        "icon"
    )

    /**
     * The field is volatile so a constructor cached by one thread is visible to others; at worst,
     * two threads each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodInfoCreditAccountDetails>? = null

    override fun toJson(writer: JsonWriter, value: PaymentMethodInfoCreditAccountDetails?) {
        // A null top-level value is refused here; callers wanting to write null must wrap the
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("icon")
        nullableByteArrayAdapter.toJson(writer, value.icon)
        writer.name("billingCategoryCode")
        nullableStringAdapter.toJson(writer, value.billingCategoryCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PaymentMethodInfoCreditAccountDetails {

        reader.beginObject()
        var name: String? = null
        var icon: ByteArray? = null
        var billingCategoryCode: String? = null
        // All bits start set. Reading key i clears bit i, so a cleared bit means "present"; for
        // the synthetic constructor, a set bit means "use the default".
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values and do not affect the
                    // mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field is taken as null
                    // rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = nullableByteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    billingCategoryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was read. For
        // example, JSON with only "name" leaves the mask at 0xfffffffe, which sends it down the
        // reflective path; bits 1 and 2 are still set, so icon and billingCategoryCode take their
        // null defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            PaymentMethodInfoCreditAccountDetails(
                name = name,
                icon = icon,
                billingCategoryCode = billingCategoryCode
            )
        } else {
            // The trailing Int mask and marker parameters select the synthetic default-argument
            // constructor rather than the public one.
            val localConstructor: Constructor<PaymentMethodInfoCreditAccountDetails> =
                this.constructorRef ?: PaymentMethodInfoCreditAccountDetails::class.java.getDeclaredConstructor(
                    String::class.java, ByteArray::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@PaymentMethodInfoCreditAccountDetailsJsonAdapter.constructorRef = this
                }
            // The final null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            localConstructor.newInstance(
                name,
                icon,
                billingCategoryCode,
                mask0,
                null
            )
        }
    }

    /**
     * The capacity 59 equals the length of the appended text.
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(PaymentMethodInfoCreditAccountDetails)") }
}
