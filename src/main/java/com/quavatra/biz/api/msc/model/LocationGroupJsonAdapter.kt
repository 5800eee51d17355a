/*
 * Converts LocationGroup values to and from JSON objects with Moshi, using one delegate adapter
 * per property type. Writing emits all eight properties in a fixed order. Reading requires the
 * first five properties and records in a bit mask which of description, pin and pollingInterval
 * appeared. If all three appeared, the primary constructor is called; otherwise a default-argument
 * constructor is found by reflection, cached after first use, and given the mask so each absent
 * property takes its declared default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class LocationGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocationGroup>() {
  /**
   * A key's position is the index selectName returns and picks its when branch. For description,
   * pin and pollingInterval that index (5, 6, 7) is also the mask bit cleared on reading, so
   * reordering keys means changing the mask constants too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "interactable",
    "languageCode",
    "maxIndicationZoomLevel",
    "description",
    "pin",
    "pollingInterval",
  )
  /**
   * Shared by id, name and languageCode; fromJson enforces non-null itself by throwing
   * unexpectedNull when this delegate yields null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id",
  )
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.java,
    emptySet(),
    "interactable",
  )
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.java,
    emptySet(),
    "maxIndicationZoomLevel",
  )
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "description",
    )
  private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> =
    moshi.adapter(
      ByteArray::class.java,
      emptySet(),
      "pin",
    )

  /**
   * Caches the reflective default-argument constructor; a race on first use can only repeat the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocationGroup>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("LocationGroup").append(')')
  }

  /**
   * A null value throws instead of being written. Every property name is written, and the handling
   * of null property values is left to the writer and the delegates.
   */
  override fun toJson(writer: JsonWriter, value_: LocationGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("interactable")
    booleanAdapter.toJson(writer, value_.interactable)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.name("maxIndicationZoomLevel")
    intAdapter.toJson(writer, value_.maxIndicationZoomLevel)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("pin")
    nullableByteArrayAdapter.toJson(writer, value_.pin)
    writer.name("pollingInterval")
    nullableStringAdapter.toJson(writer, value_.pollingInterval)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LocationGroup {
    // All bits start set, and reading an optional key clears its bit, so a bit still set after the
    // loop marks that property as absent from the JSON.
    var localMask0 = -1
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var interactable: Boolean? = null
    var languageCode: String? = null
    var maxIndicationZoomLevel: Int? = null
    var description: String? = null
    var pin: ByteArray? = null
    var pollingInterval: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, nested structures included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key fails at once, while an absent key fails only after the
          // loop; a repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id",
            "id",
            reader,
          )
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name",
            "name",
            reader,
          )
        }
        2 -> {
          interactable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "interactable",
            "interactable",
            reader,
          )
        }
        3 -> {
          languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "languageCode",
            "languageCode",
            reader,
          )
        }
        4 -> {
          maxIndicationZoomLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "maxIndicationZoomLevel",
            "maxIndicationZoomLevel",
            reader,
          )
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null reaches the constructor
          // as null rather than as the default.
          localMask0 = localMask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pin = nullableByteArrayAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pollingInterval = nullableStringAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff1f is -1 with bits 5, 6 and 7 cleared, so this branch needs all three optional keys.
    // JSON with description alone ends at 0xffffffdf and takes the reflective path, where pin and
    // pollingInterval get their defaults.
    return if (localMask0 == 0xffffff1f.toInt()) {
      LocationGroup(
        id = id ?: throw Util.missingProperty(
          "id",
          "id",
          reader,
        ),
        name = name ?: throw Util.missingProperty(
          "name",
          "name",
          reader,
        ),
        interactable = interactable ?: throw Util.missingProperty(
          "interactable",
          "interactable",
          reader,
        ),
        languageCode = languageCode ?: throw Util.missingProperty(
          "languageCode",
          "languageCode",
          reader,
        ),
        maxIndicationZoomLevel = maxIndicationZoomLevel ?: throw Util.missingProperty(
          "maxIndicationZoomLevel",
          "maxIndicationZoomLevel",
          reader,
        ),
        description = description,
        pin = pin,
        pollingInterval = pollingInterval,
      )
    } else {
      // The parameters are the eight property types, then the Int mask and the marker class that
      // Kotlin appends to default-argument constructors.
      val localConstructorRef = constructorRef ?: LocationGroup::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        String::class.java,
        ByteArray::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { constructorRef = it }
      // Set bits in localMask0 select which parameters take their defaults; the trailing null
      // fills the marker slot.
      localConstructorRef.newInstance(
        id ?: throw Util.missingProperty(
          "id",
          "id",
          reader,
        ),
        name ?: throw Util.missingProperty(
          "name",
          "name",
          reader,
        ),
        interactable ?: throw Util.missingProperty(
          "interactable",
          "interactable",
          reader,
        ),
        languageCode ?: throw Util.missingProperty(
          "languageCode",
          "languageCode",
          reader,
        ),
        maxIndicationZoomLevel ?: throw Util.missingProperty(
          "maxIndicationZoomLevel",
          "maxIndicationZoomLevel",
          reader,
        ),
        description,
        pin,
        pollingInterval,
        localMask0,
        null,
      )
    }
  }
}
