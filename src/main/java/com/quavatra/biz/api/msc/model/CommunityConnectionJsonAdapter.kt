/*
 * Maps CommunityConnection to and from a JSON object with eight keys: required id, name,
 * invitation and state, and optional icon, features, points and promoted. Each value goes through
 * an adapter taken from Moshi once per adapter instance. fromJson clears one mask bit for each
 * optional key it meets. If all four were seen it uses the primary constructor; otherwise it uses
 * a defaults constructor located by reflection and cached in constructorRef. toJson emits all
 * eight keys in the order listed.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityConnectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunityConnection>() {
    /**
     * These index positions drive the when in fromJson: 0 to 3 are the required keys and 4 to 7
     * the optional ones, in constructor order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "invitation",
            "state",
            "icon",
            "features",
            "points",
            "promoted",
        )

    /**
     * Shared by id and name, both of which reject JSON null in fromJson.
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

    private val stateAdapter: JsonAdapter<CommunityConnectionState> =
        moshi.adapter(
            CommunityConnectionState::class.java,
            emptySet(),
            "state",
        )

    private val iconAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(
            ByteArray::class.java,
            emptySet(),
            "icon",
        )

    private val nullableCommunityConnectionParentFeaturesAdapter:
            JsonAdapter<CommunityConnectionParentFeatures?> =
        moshi.adapter(
            CommunityConnectionParentFeatures::class.java,
            emptySet(),
            "features",
        )

    private val nullablePointsSummaryAdapter: JsonAdapter<PointsSummary?> =
        moshi.adapter(
            PointsSummary::class.java,
            emptySet(),
            "points",
        )

    /**
     * Uses the boxed Boolean type so that a JSON null can be held as a null promoted value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "promoted",
        )

    @Volatile
    private var constructorRef: Constructor<CommunityConnection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommunityConnection)"

    override fun fromJson(reader: JsonReader): CommunityConnection {
        var id: String? = null
        var name: String? = null
        var invitation: CommunityConnectionInvitation? = null
        var state: CommunityConnectionState? = null
        var icon: ByteArray? = null
        var features: CommunityConnectionParentFeatures? = null
        var points: PointsSummary? = null
        var promoted: Boolean? = null
        // Bits 4 to 7 correspond to icon, features, points and promoted, the fifth to eighth
        // constructor parameters. Bits 0 to 3 are left set throughout.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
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
                    // state is required like id: a JSON null here throws immediately, and an
                    // absent key throws after the loop.
                    state =
                        stateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
                }
                4 -> {
                    icon = iconAdapter.fromJson(reader)
                    // Each optional branch clears its own bit whether or not the value read is
                    // null. 0xffffffef clears bit 4 (0x10), 0xffffffdf clears bit 5, 0xffffffbf
                    // clears bit 6 and 0xffffff7f clears bit 7.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    features = nullableCommunityConnectionParentFeaturesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    points = nullablePointsSummaryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    promoted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == 0xffffff0f.toInt()) {
            // All four optional keys were present: -1 with bits 4 to 7 cleared is 0xffffff0f, the
            // value tested above.
            return CommunityConnection(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                icon,
                features,
                points,
                promoted,
            )
        }
        // Example: JSON without promoted leaves mask0 at 0xffffff8f with bit 7 set. This path then
        // runs, and the constructor fills in promoted's default while keeping the parsed icon,
        // features and points.
        val localConstructor: Constructor<CommunityConnection> =
            constructorRef
                ?: CommunityConnection::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        CommunityConnectionInvitation::class.java,
                        CommunityConnectionState::class.java,
                        ByteArray::class.java,
                        CommunityConnectionParentFeatures::class.java,
                        PointsSummary::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
        // The argument order must match the getDeclaredConstructor parameter list above: eight
        // properties, then the mask, then null for the marker.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            icon,
            features,
            points,
            promoted,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommunityConnection?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output order is fixed by these calls, not by the input order. Optional values that
        // are null still get a name, and Moshi's writer drops such pairs unless serializeNulls is
        // enabled.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("invitation")
        invitationAdapter.toJson(writer, value_.invitation)

        writer.name("state")
        stateAdapter.toJson(writer, value_.state)

        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)

        writer.name("features")
        nullableCommunityConnectionParentFeaturesAdapter.toJson(writer, value_.features)

        writer.name("points")
        nullablePointsSummaryAdapter.toJson(writer, value_.points)

        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)

        writer.endObject()
    }
}
