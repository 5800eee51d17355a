/*
 * Reads and writes a Community as a JSON object with Moshi, using field adapters taken from the
 * Moshi instance passed in. fromJson reads fields into locals and records in a bit mask which
 * defaulted fields appeared. It then builds the object through the primary constructor, or through
 * a defaults constructor found by reflection and cached in constructorRef. toJson writes the four
 * keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityJsonAdapter (
    moshi: Moshi
): JsonAdapter<Community>() {
    /**
     * The order here fixes the selectName results below: id is 0, name 1, icon 2 and reward 3.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon",
        "reward")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java,
        emptySet(), "icon")

    val rewardAdapter: JsonAdapter<CommunityReward?> =
        moshi.adapter(CommunityReward::class.java, emptySet(), "reward")

    // Cached default-arguments constructor, looked up on first use
    @Volatile
    var constructorRef: Constructor<Community>? = null

    override fun toString(): String {
        StringBuilder(31).apply {
            append("GeneratedJsonAdapter").append('(').append("Community").append(')')
            return toString()
        }
    }

    override fun fromJson(reader: JsonReader): Community {
        var id: String? = null
        var name: String? = null
        var icon: ByteArray? = null
        var reward: CommunityReward? = null
        // All bits start set; bit 2 (icon) and bit 3 (reward) are cleared when those keys are
        // read, and a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options give -1, and both the key and its value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id or name fails here; a key that never appears fails
                // later with missingProperty instead.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    icon = this.byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    reward = this.rewardAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Reading both icon and reward gives -1 and ~4 and ~8 = -13, so every parameter has a
        // value and the plain constructor is enough.
        if (mask0 == -13) {
            return Community(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon,
                reward = reward
            )
        } else {
            // Otherwise, for example with only icon read, mask0 is -5. The defaults constructor is
            // then looked up once and stored, and two concurrent first calls may each look it up.
            val localConstructor: Constructor<Community> = this.constructorRef
                ?: Community::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ByteArray::class.java, CommunityReward::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the constructor which of icon and reward to replace with defaults,
            // and the trailing null fills the marker parameter.
            return localConstructor.newInstance(id
                ?: throw Util.missingProperty("id", "id", reader), name
                ?: throw Util.missingProperty("name", "name", reader), icon, reward, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Community?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("icon")
        this.byteArrayAdapter.toJson(writer, value.icon)

        writer.name("reward")
        this.rewardAdapter.toJson(writer, value.reward)

        writer.endObject()
    }
}
