/*
 * A Moshi adapter that maps UserDataMetaModelValidation to and from a JSON object with a required
 * id, a required currentlyValid flag and an optional list of ErrorDescriptionHint. fromJson
 * rejects explicit nulls for the required fields and reports them as missing when they are absent.
 * A one-bit mask tracks whether the optional list appeared. If it did not, the object is built
 * reflectively through the default-arguments constructor so the list takes its default. The
 * reflected constructor is cached across calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * <em>See [UserDataMetaModelValidation]</em>
 */
@Suppress("UNCHECKED_CAST")
internal class UserDataMetaModelValidationJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataMetaModelValidation>() {
    /**
     * The index of each name here must match its branch in the when block of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "currentlyValid",
        "invalidFieldHints"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "currentlyValid",
    )
    /**
     * Types.newParameterizedType builds List<ErrorDescriptionHint>, so Moshi resolves an adapter
     * for the elements instead of treating the value as a raw list.
     */
    private val invalidFieldHintListAdapter : JsonAdapter<List<ErrorDescriptionHint>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ErrorDescriptionHint::class.java),
        emptySet(),
        "invalidFieldHints"
    )

    /**
     * Filled in lazily by the first fromJson call whose input lacks invalidFieldHints. Volatile
     * publishes it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserDataMetaModelValidation>? =
        null

    override fun toJson(writer: JsonWriter, value: UserDataMetaModelValidation?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("currentlyValid")
        booleanAdapter.toJson(writer, value.currentlyValid)

        writer.name("invalidFieldHints")
        // A null list is passed to the adapter as null. Whether the key then appears depends on
        // the writer's serializeNulls setting.
        invalidFieldHintListAdapter.toJson(writer, value.invalidFieldHints)

        writer.endObject()
    }

    @Suppress("Unchecked_cast")
    override fun fromJson(reader: JsonReader): UserDataMetaModelValidation {
        var id: String? = null
        var currentlyValid: Boolean? = null
        var invalidFieldHints: List<ErrorDescriptionHint>? = null
        // Only bit 2 is used. id and currentlyValid have no defaults, so their presence is checked
        // by null tests instead.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails at once with an exception
                    // that carries the reader's path.
                    if (id == null) {
                        throw unexpectedNull("id",
                            "id", reader)
                    }
                }
                1 -> {
                    currentlyValid = booleanAdapter.fromJson(reader).also {
                        if (it == null) {
                            throw unexpectedNull("currentlyValid", "currentlyValid", reader)
                        }
                    }
                }

                2 -> {
                    invalidFieldHints = invalidFieldHintListAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
            }
        }
        reader.endObject()

        // -5 is -1 with bit 2 cleared, which means invalidFieldHints was present (possibly as
        // null) and the primary constructor can be used.
        if (mask0 == -5) {
            return UserDataMetaModelValidation(
                id = id ?: throw missingProperty("id", "id", reader),
                currentlyValid = currentlyValid ?: throw missingProperty("currentlyValid", "currentlyValid", reader),
                invalidFieldHints = invalidFieldHints,
            )
        } else {
            @Suppress("ReplaceNotNullAssertionWithElvisReturn")
            val localConstructor: Constructor<UserDataMetaModelValidation> =
                this.constructorRef ?: UserDataMetaModelValidation::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // The mask bits for id and currentlyValid stay set but are ignored, because those
            // parameters have no defaults. For example, {"id":"a","currentlyValid":true} passes
            // mask -1 and the list defaults to null.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                currentlyValid ?: throw missingProperty("currentlyValid", "currentlyValid", reader),
                invalidFieldHints, mask0, null
            )
        }
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(UserDataMetaModelValidation)")
    }
}
