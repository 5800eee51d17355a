/*
 * Reads and writes NewsChannelResult as a JSON object with one required key, newsChannels. The
 * list itself is handled by the adapter that Moshi supplies for a List of NewsChannel, and any
 * other keys in the input are skipped.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NewsChannelResultJsonAdapter(moshi: Moshi) : JsonAdapter<NewsChannelResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newsChannels")

  private val newsChannelsAdapter: JsonAdapter<List<NewsChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsChannel::class.java), emptySet(),
      "newsChannels")

  /**
   * A newsChannels value of JSON null throws unexpectedNull as soon as it is read, while a missing
   * key throws missingProperty after endObject. If the key appears more than once, the last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): NewsChannelResult {
    var newsChannels: List<NewsChannel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> newsChannels = newsChannelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsChannels",
            "newsChannels", reader)
      }
    }
    reader.endObject()
    return NewsChannelResult(
        newsChannels = newsChannels ?: throw Util.missingProperty("newsChannels", "newsChannels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsChannelResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newsChannels")
    newsChannelsAdapter.toJson(writer, value_.newsChannels)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters for the prefix, 17 for NewsChannelResult
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NewsChannelResult").append(')') }
}
