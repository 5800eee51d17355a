/*
 * Converts JSON objects to PriveRexParkingDetails and back with Moshi, handing each of the five
 * fields to a child adapter taken from the Moshi instance at construction. While reading, a bit
 * mask records which keys appeared. If all five appeared, the public constructor is called;
 * otherwise a reflected constructor that also takes the mask fills the missing fields from their
 * defaults. Writing emits all five names in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Moshi adapter for PriveRexParkingDetails. Keys it does not know are skipped. Absent keys
 * fall back to the constructor defaults.
 */
public class PriveRexParkingDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriveRexParkingDetails>() {
  /**
   * The index of each name is what selectName returns in fromJson. The order must stay in step
   * with the when branches and the mask bits, where index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingEndTime",
      "bookingStartTime", "doors", "licensePlate", "location")

  /**
   * Shared by bookingEndTime and bookingStartTime; the last argument names the field for Moshi's
   * error reporting.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "bookingEndTime")

  private val doorsAdapter: JsonAdapter<List<Door>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Door::class.java), emptySet(),
      "doors")

  private val licensePlateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "licensePlate")

  private val locationAdapter: JsonAdapter<LocationProduct> =
      moshi.adapter(LocationProduct::class.java, emptySet(), "location")

  /**
   * Looked up on the first fromJson call that lacks a key, then reused; volatile makes the cached
   * value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PriveRexParkingDetails>? = null

  public override fun fromJson(reader: JsonReader): PriveRexParkingDetails {
    var bookingEndTime: OffsetDateTime? = null
    var bookingStartTime: OffsetDateTime? = null
    var doors: List<Door>? = null
    var licensePlate: String? = null
    var location: LocationProduct? = null
    // Starts with all 32 bits set, and each key read clears its own bit. A bit still set among the
    // low five means that parameter was absent and takes its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bookingEndTime = offsetDateTimeAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor 0x1)
        }
        1 -> {
          bookingStartTime = offsetDateTimeAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor 0x2)
        }
        2 -> {
          doors = doorsAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor 0x4)
        }
        3 -> {
          licensePlate = licensePlateAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor 0x8)
        }
        4 -> {
          location = locationAdapter.fromJson(reader)
          mask = mask and (0xffffffff.toInt() xor 0x10)
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with only the low five bits cleared. Example: JSON holding only
    // licensePlate and location clears 0x8 and 0x10, leaving 0xffffffe7, so this test fails and
    // the reflected path supplies defaults for the other three.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PriveRexParkingDetails(
          bookingEndTime = bookingEndTime,
          bookingStartTime = bookingStartTime,
          doors = doors,
          licensePlate = licensePlate,
          location = location
      )
    }
    // This is the constructor Kotlin emits for default arguments: the five values, then the int
    // mask, then the marker type.
    val localConstructor: Constructor<PriveRexParkingDetails> = this.constructorRef ?:
        PriveRexParkingDetails::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
        OffsetDateTime::class.java, List::class.java, String::class.java, LocationProduct::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker slot, and the mask tells the constructor which passed
    // values to replace with defaults.
    return localConstructor.newInstance(
        bookingEndTime,
        bookingStartTime,
        doors,
        licensePlate,
        location,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PriveRexParkingDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingEndTime")
    offsetDateTimeAdapter.toJson(writer, value_.bookingEndTime)
    writer.name("bookingStartTime")
    offsetDateTimeAdapter.toJson(writer, value_.bookingStartTime)
    writer.name("doors")
    doorsAdapter.toJson(writer, value_.doors)
    writer.name("licensePlate")
    licensePlateAdapter.toJson(writer, value_.licensePlate)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PriveRexParkingDetails").append(')') }
}
