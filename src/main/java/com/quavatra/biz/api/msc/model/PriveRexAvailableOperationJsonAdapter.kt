/*
 * Converts PriveRexAvailableOperation to and from JSON with the keys enabled and
 * coordinateRequired. fromJson requires enabled and rejects an explicit null for it. If
 * coordinateRequired is absent, it uses the cached defaults constructor, so the property becomes
 * false. An explicit null for coordinateRequired is kept as null.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriveRexAvailableOperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriveRexAvailableOperation>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled", "coordinateRequired"
    )

    /**
     * A primitive Boolean adapter, so enabled is read and written as a plain true or false.
     */
    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    private val coordinateRequiredAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "coordinateRequired")

    @Volatile
    private var constructorCache: Constructor<PriveRexAvailableOperation>? = null

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("PriveRexAvailableOperation")
            .append(')')
        }

    override fun fromJson(reader: JsonReader): PriveRexAvailableOperation {
        var enabled: Boolean? = null
        var coordinateRequired: Boolean? = null
        // Each cleared bit marks a property read from JSON; the rest fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = enabledAdapter.fromJson(reader)
                    // A JSON null for enabled fails immediately, which gives a different error
                    // from the missing-key check after the loop.
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    coordinateRequired = coordinateRequiredAdapter.fromJson(reader)
                    // Clears bit 1, so the mask becomes -3. enabled has no bit because it has no
                    // default.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means coordinateRequired appeared, even as null, so the primary constructor keeps
        // that value. For example, {"enabled":true,"coordinateRequired":null} yields (true, null).
        if (mask0 == -3) {
            if (enabled == null) {
                throw Util.missingProperty("enabled", "enabled", reader)
            }
            return PriveRexAvailableOperation(
                enabled = enabled,
                coordinateRequired = coordinateRequired
            )
        }

        // Reached when coordinateRequired was absent. For example, {"enabled":true} leaves the
        // mask at -1, and the defaults constructor then sets coordinateRequired to false.
        val localConstructor: Constructor<PriveRexAvailableOperation> = this.constructorCache ?: PriveRexAvailableOperation::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }
        // The enabled check runs on this path too, because the defaults constructor has no default
        // for it.
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }
        return localConstructor.newInstance(enabled, coordinateRequired, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexAvailableOperation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value_.enabled)
        writer.name("coordinateRequired")
        // A null coordinateRequired is passed to the nullable adapter as is.
        coordinateRequiredAdapter.toJson(writer, value_.coordinateRequired)
        writer.endObject()
    }
}
