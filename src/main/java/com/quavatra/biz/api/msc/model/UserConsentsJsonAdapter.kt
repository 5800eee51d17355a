/*
 * Converts UserConsents to and from a JSON object with three optional boolean fields. fromJson
 * records in a bit mask which keys were present. When all three were seen it calls the constructor
 * directly; otherwise it goes through the default-arguments constructor so that absent fields take
 * their declared defaults. The reflected constructor is looked up once and then cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

/**
 * <em>See [UserConsents]</em>
 */
public class UserConsentsJsonAdapter(moshi: Moshi) : JsonAdapter<UserConsents>() {
    /**
     * The order of the names fixes the indices that selectName returns, and the when branches in
     * fromJson depend on those indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("privacyPolicy", "termsOfService", "marketing")

    /**
     * One boxed-Boolean adapter serves all three fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "privacyPolicy"
        )

    /**
     * Caches the reflection lookup. Volatile makes a handle stored by one thread visible to other
     * threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserConsents>? =
        null

    override fun toJson(writer: JsonWriter, value: UserConsents?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("privacyPolicy")
        booleanAdapter.toJson(writer, value.privacyPolicy)

        writer.name("termsOfService")
        booleanAdapter.toJson(writer, value.termsOfService)

        writer.name("marketing")
        booleanAdapter.toJson(writer, value.marketing)

        writer.endObject()
    }

    @Suppress("Unchecked_cast")
    override fun fromJson(reader: JsonReader): UserConsents {
        var isPrivacyPolicyAccepted: Boolean? = null
        var isTermsOfServiceAccepted: Boolean? = null
        var isNewsletterAccepted: Boolean? = null

        // The mask starts with all bits set. Bits 0, 1 and 2 are cleared when privacyPolicy,
        // termsOfService or marketing is read, even if its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isPrivacyPolicyAccepted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isTermsOfServiceAccepted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isNewsletterAccepted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, which means all three keys appeared and no
        // defaults are needed.
        if (mask0 == -8) {
            return UserConsents(
                privacyPolicy = isPrivacyPolicyAccepted,
                termsOfService = isTermsOfServiceAccepted,
                marketing = isNewsletterAccepted,
            )
        }


        @Suppress("ReplaceNotNullAssertionWithElvisReturn")
        val localConstructor: Constructor<UserConsents> =
            this.constructorRef ?: UserConsents::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // A bit that is still set tells the constructor to use that parameter's default. For
        // example, if only privacyPolicy was read the mask is -2, so termsOfService and marketing
        // fall back to their defaults.
        return localConstructor.newInstance(isPrivacyPolicyAccepted, isTermsOfServiceAccepted, isNewsletterAccepted, mask0, null)
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(UserConsents)")
    }
}
