/*
 * Converts CommunityConnectionRequestParent to and from a one-key JSON object holding logo.
 * Writing always emits the logo key. Reading skips unknown keys and clears bit 0 of a mask when
 * logo appears, and that bit decides between the plain constructor and a cached reflective
 * default-argument constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityConnectionRequestParentJsonAdapter :
    JsonAdapter<CommunityConnectionRequestParent> {
  private val options: JsonReader.Options = JsonReader.Options.of("logo")

  private val byteArrayAdapter: JsonAdapter<ByteArray?>

  @Volatile
  private var constructorRef: Constructor<CommunityConnectionRequestParent>? = null

  public constructor(moshi: Moshi)  {
    val emptySet = emptySet<Annotation>()
    this.byteArrayAdapter = moshi.adapter(ByteArray::class.java, emptySet, "logo")
  }

  override fun toJson(writer: JsonWriter, value: CommunityConnectionRequestParent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    this.byteArrayAdapter.toJson(writer, value.logo)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CommunityConnectionRequestParent {
    reader.beginObject()
    // Each bit cleared marks an optional property that was read from the JSON
    var mask = -1
    var logo: ByteArray? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          logo = byteArrayAdapter.fromJson(reader)
          // Cleared even when the value is JSON null. An explicit null and an absent key both end
          // as null only because logo's declared default is also null.
          mask = mask and 0x00_00_00_01.inv()
        }
      }
    }
    reader.endObject()
    if (mask == 0x00_00_00_01.inv()) {
      return CommunityConnectionRequestParent(logo)
    } else {
      val localConstructor: Constructor<CommunityConnectionRequestParent>? = this.constructorRef
      val constructor = localConstructor ?: CommunityConnectionRequestParent::class.java.getDeclaredConstructor(ByteArray::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Reached only when logo was absent: the mask stays -1, so bit 0 tells the constructor to
      // use logo's default. The trailing null fills the marker parameter.
      return constructor.newInstance(logo, mask, null)
    }
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(CommunityConnectionRequestParent)")
  }
}
