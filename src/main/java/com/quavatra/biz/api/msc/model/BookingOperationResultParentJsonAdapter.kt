/*
 * Reads and writes BookingOperationResultParent as a JSON object whose only known key is
 * "success", delegating the value to a boolean adapter obtained from Moshi. fromJson skips unknown
 * keys and records in a bit mask whether "success" appeared. It then uses either the one-argument
 * constructor or a Kotlin defaults constructor found by reflection. toJson always writes that
 * single key.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BookingOperationResultParentJsonAdapter(moshi: Moshi) :
  JsonAdapter<BookingOperationResultParent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "success")

  /**
   * Defaults constructor, looked up on first need and reused afterwards; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<BookingOperationResultParent>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BookingOperationResultParent").append(')')
  }

  public override fun fromJson(reader: JsonReader): BookingOperationResultParent {
      var success: Boolean? = null
      // Bit 0 stands for success; -1 has every bit set, which means nothing has been read yet.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  success = successAdapter.fromJson(reader)
                  mask0 = mask0 and 0x1.inv()
              }
          }
      }
      reader.endObject()
      // A cleared bit marks a defaulted parameter that was present in the JSON
      if (mask0 == 0xfffffffe.toInt()) {
        return BookingOperationResultParent(success)
      } else {
        val localConstructor: Constructor<BookingOperationResultParent> = this.constructorRef ?: 
            BookingOperationResultParent::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(success, mask0, null)
      }
  }

  public override fun toJson(writer: JsonWriter, value_: BookingOperationResultParent?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("success")
      successAdapter.toJson(writer, value_.success)
      writer.endObject()
  }
}
