/*
 * Reads and writes CommunityConnectionInvitation as a JSON object with a required message and an
 * optional privacyPolicyFileReference. fromJson notes in a bit mask whether the optional key
 * appeared. If it did not, the object is built through a cached defaults constructor so the
 * class's default applies; otherwise the primary constructor is called.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityConnectionInvitationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityConnectionInvitation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message",
            "privacyPolicyFileReference",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    /**
     * Kept separate from stringAdapter because this field accepts JSON null, whereas a null
     * message is rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "privacyPolicyFileReference",
        )

    @Volatile
    private var constructorRef: Constructor<CommunityConnectionInvitation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommunityConnectionInvitation)"

    override fun fromJson(reader: JsonReader): CommunityConnectionInvitation {
        var message: String? = null
        var privacyPolicyFileReference: String? = null
        // Bit 1 stands for privacyPolicyFileReference, the second constructor parameter; -1 means
        // every parameter starts out treated as defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    privacyPolicyFileReference = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks the key as supplied, so an explicit null overrides the
                    // default. Example: 0xffffffff and 0xfffffffd gives 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffd.toInt()) {
            return CommunityConnectionInvitation(
                message ?: throw Util.missingProperty("message", "message", reader),
                privacyPolicyFileReference,
            )
        }
        // Found by the parameter types String, String, int mask and the default-constructor
        // marker, then cached in constructorRef for later calls.
        val localConstructor: Constructor<CommunityConnectionInvitation> =
            constructorRef
                ?: CommunityConnectionInvitation::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
        // When the key was absent, mask0 is still -1 with bit 1 set, and the constructor
        // substitutes the declared default null. A missing message throws before construction.
        return localConstructor.newInstance(
            message ?: throw Util.missingProperty("message", "message", reader),
            privacyPolicyFileReference,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommunityConnectionInvitation?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("privacyPolicyFileReference")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyFileReference)

        writer.endObject()
    }
}
