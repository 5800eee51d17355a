/*
 * Converts UserGroup to and from JSON with Moshi. One string adapter serves both id and name, and
 * separate adapters handle the flag, the optional text and the image bytes. fromJson rejects a
 * required property that is JSON null as soon as it is read, and one that is missing once the
 * object ends. A bit mask tracks which optional properties appeared and decides between the plain
 * constructor and a reflective defaults constructor cached in constructorRef. toJson always writes
 * all five names.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserGroup>() {
    /**
     * The indices 0 to 4 that selectName returns follow this order and drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "displayToUser",
        "description", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "displayToUser")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "description")

    private val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter<ByteArray?>(ByteArray::class.java,
        emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<UserGroup>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append('(')
        append("UserGroup")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserGroup {
        var id: String? = null
        var name: String? = null
        var displayToUser: Boolean? = null
        var description: String? = null
        var image: ByteArray? = null
        // Only bit 0x8 for description and bit 0x10 for image are ever cleared. The required
        // properties have no defaults, so their bits play no part in choosing the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, while a missing
                    // one is reported after the loop by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    displayToUser = booleanAdapter.fromJson(reader)
                    if (displayToUser == null) {
                        throw Util.unexpectedNull("displayToUser", "displayToUser", reader)
                    }
                }

                3 -> {
                    description = this.stringNullableAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    image = this.byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 0x8 and 0x10 cleared, so the direct path needs both
        // description and image present, even as null. With only description present, mask0 is
        // 0xFFFFFFF7, the check fails, and the reflective path leaves image to its default of
        // null.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserGroup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                displayToUser = displayToUser
                    ?: throw Util.missingProperty("displayToUser", "displayToUser", reader),
                description = description,
                image = image
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-primitives)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserGroup> = this.constructorRef ?: UserGroup::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, ByteArray::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required values are checked again because the defaults constructor takes them as
            // ordinary arguments. mask0 tells it which optional slots to fill from defaults, and
            // null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                displayToUser ?: throw Util.missingProperty("displayToUser", "displayToUser", reader),
                description,
                image,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("displayToUser")
        booleanAdapter.toJson(writer, value.displayToUser)
        writer.name("description")
        this.stringNullableAdapter.toJson(writer, value.description)
        writer.name("image")
        this.byteArrayAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
