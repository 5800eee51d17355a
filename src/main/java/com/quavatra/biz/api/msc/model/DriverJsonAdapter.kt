/*
 * Converts Driver to and from a JSON object with ten keys, each optional and nullable. toJson
 * writes every key, emitting JSON null for null fields. fromJson stores each key it sees and
 * clears that key's bit in mask0. If all ten keys appeared it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor, which is looked up once by reflection and
 * cached, so absent keys take Driver's declared defaults. One Int adapter is shared by age, rating
 * and ratingCount, and one String adapter by the five text fields.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.model.AppHelpers

class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {

  /**
   * The position of each name here is its selectName index and also its bit number in mask0, so
   * inserting a name shifts every later branch and mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "gender", "image",
      "imageUrl", "name", "occupation", "phoneNumber", "rating", "ratingCount", "userReference")

  /**
   * javaObjectType requests the boxed Int type, which matches the nullable Int? properties it
   * serves.
   */
  private val ageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "age")

  private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  private val imageAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java, emptySet(),
      "image")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads; concurrent first
   * calls may each do the lookup.
   */
  @Volatile
  private var constructor: Constructor<Driver>? = null

  override fun toJson(writer: JsonWriter, value: Driver?) {
    // A null Driver is refused here, so callers that need null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("age")
    ageAdapter.toJson(writer, value.age)
    writer.name("gender")
    genderAdapter.toJson(writer, value.gender)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("occupation")
    stringAdapter.toJson(writer, value.occupation)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("rating")
    ageAdapter.toJson(writer, value.rating)
    writer.name("ratingCount")
    ageAdapter.toJson(writer, value.ratingCount)
    writer.name("userReference")
    stringAdapter.toJson(writer, value.userReference)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Driver {
    var age: Int? = null
    var gender: Gender? = null
    var image: ByteArray? = null
    var imageUrl: String? = null
    var name: String? = null
    var occupation: String? = null
    var phoneNumber: String? = null
    var rating: Int? = null
    var ratingCount: Int? = null
    var userReference: String? = null
    // Bit i of mask0 matches options index i; all bits start set and each key that is read clears
    // its bit. A key given as JSON null still clears its bit and stores null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName()
            reader.skipValue() }
        0 -> {
          age = ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          gender = genderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          occupation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          rating = ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          ratingCount = ageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          userReference = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, which means every key was seen. For example,
    // input with only age and name leaves mask0 at 0xffffffee, so the reflective branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every parameter with a default was present, so the primary constructor can be called directly
      return Driver(
              age = age,
              gender = gender,
              image = image,
              imageUrl = imageUrl,
              name = name,
              occupation = occupation,
              phoneNumber = phoneNumber,
              rating = rating,
              ratingCount = ratingCount,
              userReference = userReference
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Driver>? = this.constructor
      if (localConstructor == null) {
        // The parameter list mirrors the primary constructor, followed by the Int mask and the
        // DefaultConstructorMarker that Kotlin appends to the synthetic constructor.
        localConstructor =
            Driver::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Gender::class.java, ByteArray::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = localConstructor
      }
      // Set bits in mask0 select defaults. With the example mask 0xffffffee, age and name keep
      // their parsed values and the other eight fields take their null defaults. The trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(age, gender, image, imageUrl, name, occupation, phoneNumber,
          rating, ratingCount, userReference, mask0, null)
    }
  }

  /**
   * The capacity 28 equals the length of "GeneratedJsonAdapter(Driver)".
   */
  override fun toString(): String = AppHelpers.concatWithCapacity(28, "GeneratedJsonAdapter(Driver)",
      "toString(...)")
}
