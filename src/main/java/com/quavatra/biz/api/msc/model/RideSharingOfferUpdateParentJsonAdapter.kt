/*
 * Serialises RideSharingOfferUpdateParent with Moshi: date is required and non-null, and category
 * is optional. fromJson notes in bit 1 of mask0 whether category was seen. It calls the
 * constructor directly when it was, and the cached reflective defaults constructor when it was
 * not. toJson writes date, then category.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class RideSharingOfferUpdateParentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideSharingOfferUpdateParent>() {
  /**
   * Index 0 is date and index 1 is category, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "category")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  private val nullableTripClassificationAdapter: JsonAdapter<TripClassification?> =
      moshi.adapter(TripClassification::class.java, emptySet(), "category")

  @Volatile
  private var constructorRef: Constructor<RideSharingOfferUpdateParent>? = null

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the class name + 1 for ")".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RideSharingOfferUpdateParent").append(')') }

  override fun fromJson(reader: JsonReader): RideSharingOfferUpdateParent {
    var mask0 = -1
    var date: LocalDate? = null
    var category: TripClassification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> {
          category = nullableTripClassificationAdapter.fromJson(reader)
          // Clearing bit 1 (0xfffffffd is -1 without 0x2) marks category, the second constructor
          // parameter, as supplied, even when its JSON value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with only a date key leaves mask0 at -1, so the reflective branch runs
    // and category takes its null default. When category is present too, the mask equals
    // 0xfffffffd.
    return if (mask0 == 0xfffffffd.toInt()) {
      // Every optional property was present, invoke the constructor directly.
      RideSharingOfferUpdateParent(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        category = category
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideSharingOfferUpdateParent> = this.constructorRef ?:
          RideSharingOfferUpdateParent::class.java.getDeclaredConstructor(LocalDate::class.java,
          TripClassification::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // date is checked again here because a missing key only shows up after the whole object has
      // been read.
      localConstructor.newInstance(
          date ?: throw Util.missingProperty("date", "date", reader),
          category,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RideSharingOfferUpdateParent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateAdapter.toJson(writer, value_.date)
    writer.name("category")
    nullableTripClassificationAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
