/*
 * Converts CommunityConnectionBase objects to and from JSON objects with the keys id, name,
 * invitation and icon. Each value is handled by an adapter obtained from the Moshi instance when
 * this adapter is constructed. fromJson accepts the keys in any order and skips unknown ones. It
 * also records in a bit mask whether icon was seen, and that mask decides between the primary
 * constructor and a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes the four keys in a fixed order and refuses a null value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityConnectionBaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityConnectionBase>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 id, 1 name, 2 invitation, 3 icon.
     * Reordering these keys requires changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "invitation",
            "icon",
        )

    /**
     * One String adapter serves both id and name; the trailing "id" is the property name Moshi
     * uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val invitationAdapter: JsonAdapter<CommunityConnectionInvitation> =
        moshi.adapter(
            CommunityConnectionInvitation::class.java,
            emptySet(),
            "invitation",
        )

    private val iconAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "icon",
        )

    @Volatile
    private var constructorRef: Constructor<CommunityConnectionBase>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommunityConnectionBase)"

    override fun fromJson(reader: JsonReader): CommunityConnectionBase {
        var id: String? = null
        var name: String? = null
        var invitation: CommunityConnectionInvitation? = null
        var icon: ByteArray? = null
        // Starts with every bit set, and a set bit tells the defaults constructor to use that
        // parameter's default. Bit 3 matches icon's position as the fourth constructor parameter
        // and is cleared when icon is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key throws at once, while a key that
                    // appears twice keeps its last value.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    invitation =
                        invitationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "invitation",
                                "invitation",
                                reader,
                            )
                }
                3 -> {
                    icon = iconAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, because an explicit null
                    // still counts as supplied. Example: -1 and 0xfffffff7 gives 0xfffffff7, the
                    // value checked after the loop.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects and arrays, are
                    // discarded, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffff7.toInt()) {
            return CommunityConnectionBase(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
                icon,
            )
        }
        // Reached only when icon was absent. The lookup matches the four property types plus an
        // int mask and the marker type. The result is stored in the volatile field so later calls
        // skip reflection, and concurrent first calls may each look it up and store the same
        // constructor.
        val localConstructor: Constructor<CommunityConnectionBase> =
            constructorRef
                ?: CommunityConnectionBase::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        CommunityConnectionInvitation::class.java,
                        ByteArray::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
        // Passes mask0 with bit 3 still set so the constructor supplies icon's default, and the
        // trailing null fills the marker slot. Required keys that were missing from the JSON throw
        // here rather than inside the loop.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
            icon,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommunityConnectionBase?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this order, whatever order the parsed input had.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("invitation")
        invitationAdapter.toJson(writer, value_.invitation)

        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)

        writer.endObject()
    }
}
