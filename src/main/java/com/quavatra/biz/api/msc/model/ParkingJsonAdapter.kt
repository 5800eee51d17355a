/*
 * Converts Parking objects to and from JSON objects with fourteen known property names, handing
 * each value to a Moshi adapter built once per value type in the constructor. fromJson collects
 * values into locals and records in a bit mask which properties appeared in the input. When every
 * property appeared it calls the Parking constructor directly; otherwise it calls, through
 * reflection, a Parking constructor that also takes the mask and substitutes defaults for the
 * properties that did not appear. toJson writes all fourteen names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ParkingJsonAdapter(moshi: Moshi) : JsonAdapter<Parking>() {
  /**
   * selectName returns the position of a matched name in this list (0 to 13) or -1 for any other
   * name, so the order here must match both the when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area",
      "availabilityProbability", "availableSpaces", "capacity", "contractParkerUrl", "features",
      "lane", "maxHeight", "maxLength", "maxWeight", "maxWidth", "preBookingUrl", "type",
      "usageUrl")

  private val areaAdapter: JsonAdapter<BoundingBox?> = moshi.adapter(BoundingBox::class.java, emptySet(),
      "area")

  private val availabilityProbabilityAdapter: JsonAdapter<AvailabilityProbability?> =
      moshi.adapter(AvailabilityProbability::class.java, emptySet(), "availabilityProbability")

  /**
   * One adapter serves all six Int properties and stringAdapter serves all four String properties;
   * the name passed in only labels errors from the first property of each kind.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(),
      "availableSpaces")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contractParkerUrl")

  private val featuresAdapter: JsonAdapter<List<ParkingFeature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParkingFeature::class.java), emptySet(), "features")

  private val typeAdapter: JsonAdapter<ParkingType?> = moshi.adapter(ParkingType::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorCache: Constructor<Parking>? = null

  override fun toString(): String =
      buildString(29) {
        append("GeneratedJsonAdapter(").append("Parking").append(')')
      }

  /**
   * Reads one JSON object; if a name appears twice the later value replaces the earlier, and names
   * not in options are skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): Parking {
    var area: BoundingBox? = null
    var availabilityProbability: AvailabilityProbability? = null
    var availableSpaces: Int? = null
    var capacity: Int? = null
    var contractParkerUrl: String? = null
    var features: List<ParkingFeature>? = null
    var lane: String? = null
    var maxHeight: Int? = null
    var maxLength: Int? = null
    var maxWeight: Int? = null
    var maxWidth: Int? = null
    var preBookingUrl: String? = null
    var type: ParkingType? = null
    var usageUrl: String? = null
    // Each property read from JSON clears its bit; bits still set select the constructor defaults
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so a null value is kept rather than
          // replaced by the constructor default.
          area = areaAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          availabilityProbability = availabilityProbabilityAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          availableSpaces = integerAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          capacity = integerAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          contractParkerUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          features = featuresAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          lane = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          maxHeight = integerAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          maxLength = integerAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          maxWeight = integerAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          maxWidth = integerAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          preBookingUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          type = typeAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          usageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 clears only bits 0 to 13, so this holds only when all fourteen properties
    // appeared; for input with just area and capacity the mask is -1 and not 0x1 and not 0x8,
    // giving 0xfffffff6, which takes the else branch.
    if (mask == 0xffffc000.toInt()) {
      return Parking(
          area = area,
          availabilityProbability = availabilityProbability,
          availableSpaces = availableSpaces,
          capacity = capacity,
          contractParkerUrl = contractParkerUrl,
          features = features,
          lane = lane,
          maxHeight = maxHeight,
          maxLength = maxLength,
          maxWeight = maxWeight,
          maxWidth = maxWidth,
          preBookingUrl = preBookingUrl,
          type = type,
          usageUrl = usageUrl
      )
    } else {
      // Looks up the Parking constructor with the fourteen property types followed by an int mask
      // and the Moshi default-constructor marker type; Int properties are passed as boxed Integer.
      val localConstructor = constructorCache
          ?: Parking::class.java.getDeclaredConstructor(BoundingBox::class.java,
                  AvailabilityProbability::class.java, Integer::class.java, Integer::class.java,
                  String::class.java, List::class.java, String::class.java, Integer::class.java,
                  Integer::class.java, Integer::class.java, Integer::class.java, String::class.java,
                  ParkingType::class.java, String::class.java, Integer.TYPE,
                  Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // The mask is passed as the int argument, and its bits still set tell the constructor which
      // of the fourteen arguments to replace with their defaults; the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          area, availabilityProbability, availableSpaces, capacity,
          contractParkerUrl, features, lane, maxHeight,
          maxLength, maxWeight, maxWidth, preBookingUrl,
          type, usageUrl, mask, null)
    }
  }

  /**
   * Each property is written by its own adapter even when the value is null, and the output
   * contains no other names.
   */
  override fun toJson(writer: JsonWriter, value: Parking?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area")
    areaAdapter.toJson(writer, value.area)
    writer.name("availabilityProbability")
    availabilityProbabilityAdapter.toJson(writer, value.availabilityProbability)
    writer.name("availableSpaces")
    integerAdapter.toJson(writer, value.availableSpaces)
    writer.name("capacity")
    integerAdapter.toJson(writer, value.capacity)
    writer.name("contractParkerUrl")
    stringAdapter.toJson(writer, value.contractParkerUrl)
    writer.name("features")
    featuresAdapter.toJson(writer, value.features)
    writer.name("lane")
    stringAdapter.toJson(writer, value.lane)
    writer.name("maxHeight")
    integerAdapter.toJson(writer, value.maxHeight)
    writer.name("maxLength")
    integerAdapter.toJson(writer, value.maxLength)
    writer.name("maxWeight")
    integerAdapter.toJson(writer, value.maxWeight)
    writer.name("maxWidth")
    integerAdapter.toJson(writer, value.maxWidth)
    writer.name("preBookingUrl")
    stringAdapter.toJson(writer, value.preBookingUrl)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("usageUrl")
    stringAdapter.toJson(writer, value.usageUrl)
    writer.endObject()
  }
}
