/*
 * Converts Msp to and from JSON objects through Moshi, reusing one delegate adapter per value type
 * across all fields. toJson hands every field to its delegate in a fixed order. fromJson accepts
 * keys in any order, matches them through options by index, and records in the bit mask mask0
 * which optional keys were seen. It then builds Msp with the normal constructor when every
 * optional key appeared. Otherwise it uses the mask-taking defaults constructor, looked up once by
 * reflection and kept in constructorCache, so that absent keys get their declared defaults.
 */
package com.quavatra.biz.api.msc.model

import app.model.AppHelpers
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MspJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Msp>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * rely on this order. Indices 0–2 are the required fields and 3–14 the optional ones.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "languageCode",
            "title",
            "timezone",
            "description",
            "legalNoticeUrl",
            "privacyPolicyUrl",
            "privacyEmail",
            "supportEmail",
            "supportHotline",
            "supportUrl",
            "termsOfServiceUrl",
            "websiteUrl",
            "icon",
            "logoUrl",
            "consentsForRegistration",
        )

    /**
     * The final argument is only the field name Moshi uses in lookup error messages. This one
     * adapter serves all three required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "languageCode",
        )

    /**
     * Same String type as stringAdapter but typed nullable. It is used for all ten optional string
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * Resolved from the supplied Moshi instance, so the JSON form of icon is whatever adapter that
     * instance provides for ByteArray.
     */
    private val byteArrayAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "icon",
        )

    /**
     * Types.newParameterizedType builds List<String> at runtime, because a class literal alone
     * loses the element type.
     */
    private val nullableStringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "consentsForRegistration",
        )

    /**
     * Volatile so that a constructor resolved on one thread is visible to others. Two threads that
     * miss at the same time each look it up and get the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Msp>? = null

    override fun toString(): String = AppHelpers.concatWithCapacity(25, "GeneratedJsonAdapter(Msp)", "toString(...)")

    override fun toJson(
        writer: JsonWriter,
        value_: Msp?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Whether a null optional actually appears as a key depends on the writer's serializeNulls
        // setting, not on this method.
        writer.beginObject()
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("legalNoticeUrl")
        nullableStringAdapter.toJson(writer, value_.legalNoticeUrl)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("privacyEmail")
        nullableStringAdapter.toJson(writer, value_.privacyEmail)
        writer.name("supportEmail")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("supportHotline")
        nullableStringAdapter.toJson(writer, value_.supportHotline)
        writer.name("supportUrl")
        nullableStringAdapter.toJson(writer, value_.supportUrl)
        writer.name("termsOfServiceUrl")
        nullableStringAdapter.toJson(writer, value_.termsOfServiceUrl)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("icon")
        byteArrayAdapter.toJson(writer, value_.icon)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("consentsForRegistration")
        nullableStringListAdapter.toJson(writer, value_.consentsForRegistration)
        writer.endObject()
    }

    /**
     * Each key found overwrites its local, so with a duplicate key the last value wins. Keys
     * absent from the JSON leave their local null.
     */
    override fun fromJson(reader: JsonReader): Msp {
        var languageCode: String? = null
        var title: String? = null
        var timezone: String? = null
        var description: String? = null
        var legalNoticeUrl: String? = null
        var privacyPolicyUrl: String? = null
        var privacyEmail: String? = null
        var supportEmail: String? = null
        var supportHotline: String? = null
        var supportUrl: String? = null
        var termsOfServiceUrl: String? = null
        var websiteUrl: String? = null
        var icon: ByteArray? = null
        var logoUrl: String? = null
        var consentsForRegistration: List<String>? = null
        // All bits start set. Bit n stands for constructor parameter n, and clearing it records
        // that the JSON supplied that optional value. Bits 0–2, the required fields, are never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means an unrecognised key; both its name and its value are skipped
                    // so that extra keys do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull. This is separate from the missingProperty error raised later
                    // when the key is absent altogether.
                    languageCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "languageCode",
                            "languageCode",
                            reader,
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                2 -> {
                    timezone =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timezone",
                            "timezone",
                            reader,
                        )
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // 8 is bit 3, which is description's parameter index. Each later case clears
                    // the next bit, up to 16384 (bit 14) for consentsForRegistration. The bit is
                    // cleared even when the value read is null, so an explicit null is passed
                    // through rather than replaced by the default.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    legalNoticeUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    privacyEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    supportHotline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    supportUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    termsOfServiceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    icon = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    consentsForRegistration = nullableStringListAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
            }
        }
        reader.endObject()
        // -32761 is -1 with bits 3–14 cleared (-1 - 32760), meaning every optional key appeared
        // and the normal constructor suffices. For example, JSON lacking only description leaves
        // bit 3 set, giving mask0 = -32753, and control falls through to the reflective path.
        if (mask0 == -32761) {
            return Msp(
                languageCode =
                    languageCode ?: throw Util.missingProperty(
                        "languageCode",
                        "languageCode",
                        reader,
                    ),
                title =
                    title ?: throw Util.missingProperty(
                        "title",
                        "title",
                        reader,
                    ),
                timezone =
                    timezone ?: throw Util.missingProperty(
                        "timezone",
                        "timezone",
                        reader,
                    ),
                description = description,
                legalNoticeUrl = legalNoticeUrl,
                privacyPolicyUrl = privacyPolicyUrl,
                privacyEmail = privacyEmail,
                supportEmail = supportEmail,
                supportHotline = supportHotline,
                supportUrl = supportUrl,
                termsOfServiceUrl = termsOfServiceUrl,
                websiteUrl = websiteUrl,
                icon = icon,
                logoUrl = logoUrl,
                consentsForRegistration = consentsForRegistration,
            )
        }

        // The parameter types must match the erased declared types: the fifteen properties (List
        // for List<String>), then the Int mask, then Moshi's marker class. A set mask bit makes
        // Kotlin ignore the passed value and use that parameter's default instead.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Msp> =
            this.constructorCache
                ?: Msp::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ByteArray::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
        // Missing required keys are still reported here, because the missingProperty throws run
        // while the arguments are evaluated. Absent optionals pass their null locals, and their
        // set bits swap in the defaults. The final null fills the marker parameter.
        return localConstructor.newInstance(
            languageCode ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            description,
            legalNoticeUrl,
            privacyPolicyUrl,
            privacyEmail,
            supportEmail,
            supportHotline,
            supportUrl,
            termsOfServiceUrl,
            websiteUrl,
            icon,
            logoUrl,
            consentsForRegistration,
            mask0,
            null,
        )
    }
}
