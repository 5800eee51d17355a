/*
 * Reads and writes UserGroupRegistration JSON objects with Moshi, passing each field value to an
 * adapter obtained once from the Moshi instance at construction. fromJson collects the six fields
 * into locals and clears one bit of a mask for each optional field it reads. It then chooses
 * between the plain constructor and a default-argument constructor found by reflection and cached
 * in constructorRef. The required id, name and displayToUser fail on an explicit null and on
 * absence, and toJson writes all six names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserGroupRegistrationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserGroupRegistration>() {
    /**
     * Position in this list fixes the index selectName returns, 0 for id through 5 for
     * requiresCodeForUserRegistration, so reordering names here must be matched in the when
     * branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "displayToUser",
            "description",
            "image",
            "requiresCodeForUserRegistration",
        )

    /**
     * Shared by id and name; although typed non-null it can still yield null for a JSON null,
     * which is why fromJson follows each call with an elvis check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Looked up with the primitive Boolean class to match the non-null displayToUser, whereas
     * requiresCodeAdapter uses the boxed class so that a null can pass through.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "displayToUser",
        )

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    private val imageAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "image",
        )

    private val requiresCodeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "requiresCodeForUserRegistration",
        )

    @Volatile
    private var constructorRef: Constructor<UserGroupRegistration>? = null

    override fun fromJson(reader: JsonReader): UserGroupRegistration {
        // Required fields also start as null so that their absence can be detected after the loop.
        var id: String? = null
        var name: String? = null
        var displayToUser: Boolean? = null
        var description: String? = null
        var image: ByteArray? = null
        var requiresCodeForUserRegistration: Boolean? = null

        // Starts with all bits set; bits 3, 4 and 5 are cleared when description, image and
        // requiresCodeForUserRegistration are read, so a bit still set afterwards marks a field
        // that should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    displayToUser =
                        booleanAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("displayToUser", "displayToUser", reader)
                }
                3 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null given in the
                    // JSON is kept rather than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    requiresCodeForUserRegistration = requiresCodeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: UserGroupRegistration
        // 0xFFFFFFC7 is every bit except 3, 4 and 5, meaning all optional fields were present, so
        // the ordinary constructor is enough; bits 0 to 2 never change because required fields are
        // not tracked in the mask.
        if (mask0 == 0xFFFFFFC7.toInt()) {
            result =
                UserGroupRegistration(
                    id =
                        id ?: throw Util.missingProperty("id", "id", reader),
                    name =
                        name ?: throw Util.missingProperty("name", "name", reader),
                    displayToUser =
                        displayToUser ?: throw Util.missingProperty("displayToUser", "displayToUser", reader),
                    description = description,
                    image = image,
                    requiresCodeForUserRegistration = requiresCodeForUserRegistration,
                )
        } else {
            // The parameter types mirror the six properties, followed by the Int mask and the
            // marker type of Kotlin's default-argument constructor, in which a set mask bit
            // selects the declared default. For example, JSON with only id, name, displayToUser
            // and description leaves mask0 at 0xFFFFFFF7, so image and
            // requiresCodeForUserRegistration take their defaults.
            val localConstructor: Constructor<UserGroupRegistration> =
                this.constructorRef ?: UserGroupRegistration::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ByteArray::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { it ->
                    this.constructorRef = it
                }
            // The final null fills the marker slot, and reflection unboxes displayToUser into its
            // primitive parameter. Missing required fields are reported here, after endObject,
            // with missingProperty rather than unexpectedNull.
            result =
                localConstructor
                    .newInstance(
                        id ?: throw Util.missingProperty("id", "id", reader),
                        name ?: throw Util.missingProperty("name", "name", reader),
                        displayToUser ?: throw Util.missingProperty("displayToUser", "displayToUser", reader),
                        description,
                        image,
                        requiresCodeForUserRegistration,
                        mask0,
                        null,
                    )
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserGroupRegistration?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written in options order, and optional fields holding null are passed
        // to their adapters as they are.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("displayToUser")
        booleanAdapter.toJson(writer, value_.displayToUser)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("requiresCodeForUserRegistration")
        requiresCodeAdapter.toJson(writer, value_.requiresCodeForUserRegistration)
        writer.endObject()
    }

    /**
     * The capacity 43 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(UserGroupRegistration)") }
}
