/*
 * Reads and writes RideSharingOfferUpdate as a JSON object through Moshi. The two location ids,
 * time and date must be present and non-null, while message, communities and category are
 * optional. fromJson records in the bits of mask0 which optional fields arrived, then builds the
 * object either directly or through a reflectively found defaults constructor cached in
 * constructorRef. toJson emits every property in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class RideSharingOfferUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideSharingOfferUpdate>() {
  /**
   * Each name's position is the index that selectName returns and must match the when branches 0
   * to 6; -1 means a name that is not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oLocationId", "dLocationId",
      "time", "date", "message", "communities", "category")

  /**
   * Shared by the three required string fields: oLocationId, dLocationId and time.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oLocationId")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "communities")

  private val nullableTripClassificationAdapter: JsonAdapter<TripClassification?> =
      moshi.adapter(TripClassification::class.java, emptySet(), "category")

  @Volatile
  private var constructorRef: Constructor<RideSharingOfferUpdate>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RideSharingOfferUpdate").append(')') }

  override fun fromJson(reader: JsonReader): RideSharingOfferUpdate {
    // Bits 4, 5 and 6 stand for message, communities and category, the fifth to seventh
    // constructor parameters. A bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    var oLocationId: String? = null
    var dLocationId: String? = null
    var time: String? = null
    var date: LocalDate? = null
    var message: String? = null
    var communities: List<String>? = null
    var category: TripClassification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any required field throws unexpectedNull at once. A missing key is
        // caught only after the loop, by missingProperty.
        0 -> oLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oLocationId",
            "oLocationId", reader)
        1 -> dLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dLocationId",
            "dLocationId", reader)
        2 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        3 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        4 -> {
          // An explicit JSON null still clears the bit, so the field counts as supplied and null
          // is passed through unchanged.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          communities = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          category = nullableTripClassificationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 4 to 6 cleared (0x10 + 0x20 + 0x40 = 0x70), so this is true only
    // when all three optional keys appeared. Example: if only message is present, mask0 is
    // 0xffffffef and the reflective path runs.
    return if (mask0 == 0xffffff8f.toInt()) {
      // Every optional property was present, invoke the constructor directly.
      RideSharingOfferUpdate(
        oLocationId = oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId",
            reader),
        dLocationId = dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId",
            reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        message = message,
        communities = communities,
        category = category
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideSharingOfferUpdate> = this.constructorRef ?:
          RideSharingOfferUpdate::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, LocalDate::class.java, String::class.java,
          List::class.java, TripClassification::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults this constructor fills in are all null in RideSharingOfferUpdate, so an
      // absent optional field ends up null on either path. mask0 and a null marker follow the
      // seven values.
      localConstructor.newInstance(
          oLocationId ?: throw Util.missingProperty("oLocationId", "oLocationId", reader),
          dLocationId ?: throw Util.missingProperty("dLocationId", "dLocationId", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          date ?: throw Util.missingProperty("date", "date", reader),
          message,
          communities,
          category,
          mask0,
          null
      )
    }
  }

  /**
   * The null check comes first because this adapter does not accept a null value. Whether null
   * optional fields appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RideSharingOfferUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oLocationId")
    stringAdapter.toJson(writer, value_.oLocationId)
    writer.name("dLocationId")
    stringAdapter.toJson(writer, value_.dLocationId)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("communities")
    nullableListOfStringAdapter.toJson(writer, value_.communities)
    writer.name("category")
    nullableTripClassificationAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
