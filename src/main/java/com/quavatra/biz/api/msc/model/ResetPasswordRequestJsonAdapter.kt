/*
 * Converts ResetPasswordRequest to and from JSON. Writing always emits both names, even when a
 * value is null. Reading accepts nulls and absent names, recording in a bit mask which names it
 * saw. When both appeared it calls the constructor directly; otherwise it calls the Kotlin
 * defaults constructor reflectively and caches that Constructor in a volatile field for later
 * calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [ResetPasswordRequest]
 */
@Suppress(names = arrayOf(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
))
internal class ResetPasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("email", "token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Concurrent first calls may each look up the constructor, but they find the same one, so the
   * only cost is repeated work.
   */
  @Volatile
  private var constructorRef: Constructor<ResetPasswordRequest>? = null

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)

    writer.name("token")
    stringAdapter.toJson(writer, value_.token)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ResetPasswordRequest {
    var email: String? = null
    var token: String? = null

    reader.beginObject()
    // Every bit starts set. Clearing bit 0 marks email as read and clearing bit 1 marks token, so
    // a bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // 0xfffffffc is -1 with the low two bits cleared, meaning both names were present. If only
    // email was present, the mask stays 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResetPasswordRequest(
          email = email,
          token = token
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ResetPasswordRequest> = this.constructorRef ?:
        ResetPasswordRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that distinguishes the defaults constructor's
    // signature.
    return localConstructor.newInstance(
        email,
        token,
        mask0,
        null)
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ResetPasswordRequest)") }
}
