/*
 * Converts CommunitiesResult to and from JSON with Moshi, delegating the string and list fields to
 * adapters obtained from the Moshi instance at construction. fromJson records in a bit mask which
 * defaultable constructor arguments were present. It then builds the object either through the
 * plain constructor or through Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class CommunitiesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommunitiesResult>() {
  @Volatile
  private var constructorCache: Constructor<CommunitiesResult>? = null
  private val options: JsonReader.Options =
      JsonReader.Options.of("rideSharingTspId", "communities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rideSharingTspId")

  private val communitiesAdapter: JsonAdapter<List<Community>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Community::class.java), emptySet(), "communities")
  override fun toJson(writer: JsonWriter, value: CommunitiesResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideSharingTspId")
    stringAdapter.toJson(writer, value.rideSharingTspId)
    writer.name("communities")
    communitiesAdapter.toJson(writer, value.communities)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CommunitiesResult {
    // All bits set means every defaultable parameter is still missing. Bit 1 (0x2) stands for
    // communities, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    var rideSharingTspId: String? = null
    var communities: List<Community>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once, while an absent key is only caught after the object
        // ends.
        0 -> rideSharingTspId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rideSharingTspId", "rideSharingTspId", reader)
        1 -> {
          communities = communitiesAdapter.fromJson(reader)
          // Clearing bit 1 records that the key was present, even if its value was null. A
          // repeated key simply overwrites the earlier value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Only 0xfffffffd, meaning communities was seen, allows the direct call. If the key was
    // absent, mask0 stays -1 and the defaults constructor supplies the declared default for that
    // parameter.
    if (mask0 == 0xfffffffd.toInt()) {
      return CommunitiesResult(
        rideSharingTspId = rideSharingTspId ?: throw Util.missingProperty("rideSharingTspId", "rideSharingTspId",
            reader),
        communities = communities
      )
    }
    // The reflective lookup is stored in the volatile field so later calls reuse it instead of
    // searching again. The trailing null fills the marker parameter that the synthetic constructor
    // requires.
    val localConstructor: Constructor<CommunitiesResult> = this.constructorCache ?:
        CommunitiesResult::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    return localConstructor.newInstance(
      rideSharingTspId ?: throw Util.missingProperty("rideSharingTspId", "rideSharingTspId", reader),
      communities,
      mask0,
      null
    )
  }

  override fun toString() = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommunitiesResult").append(')') }
}
