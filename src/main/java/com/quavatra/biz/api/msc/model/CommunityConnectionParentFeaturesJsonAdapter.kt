/*
 * Converts CommunityConnectionParentFeatures to and from a JSON object with six boolean keys.
 * Writing emits every key in a fixed order. Reading records in a bit mask which keys appeared. It
 * then calls the plain constructor when all six arrived, or a reflectively found defaults
 * constructor that fills in the missing ones.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityConnectionParentFeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommunityConnectionParentFeatures>() {
  /**
   * selectName returns indexes 0 to 5 in this order, and they match the when branches and mask
   * bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "coupons",
      "energyMonitors", "newsAndInfo", "points", "sharedResources")

  /**
   * One boxed-Boolean adapter is shared by all six properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "access")

  /**
   * Caches the defaults constructor after its first lookup; it is volatile so other threads see
   * the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<CommunityConnectionParentFeatures>? = null

  public override fun toJson(writer: JsonWriter, value_: CommunityConnectionParentFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access")
    booleanAdapter.toJson(writer, value_.access)
    writer.name("coupons")
    booleanAdapter.toJson(writer, value_.coupons)
    writer.name("energyMonitors")
    booleanAdapter.toJson(writer, value_.energyMonitors)
    writer.name("newsAndInfo")
    booleanAdapter.toJson(writer, value_.newsAndInfo)
    writer.name("points")
    booleanAdapter.toJson(writer, value_.points)
    writer.name("sharedResources")
    booleanAdapter.toJson(writer, value_.sharedResources)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommunityConnectionParentFeatures {
    var mask0 = -1
    var access: Boolean? = null
    var coupons: Boolean? = null
    var energyMonitors: Boolean? = null
    var newsAndInfo: Boolean? = null
    var points: Boolean? = null
    var sharedResources: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // access
          access = booleanAdapter.fromJson(reader)
          // Each branch clears its own bit, here bit 0, so a bit still set later means the key was
          // absent. A JSON null still clears the bit, so the property stays null instead of
          // becoming false.
          mask0 = mask0 and -2
        }
        1 -> {
          // coupons
          coupons = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          // energyMonitors
          energyMonitors = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          // newsAndInfo
          newsAndInfo = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          // points
          points = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          // sharedResources
          sharedResources = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        -1 -> {
          // Keys outside options get index -1 and are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six low bits cleared gives -64. For example, if only access and points are present,
    // mask0 = -1 & -2 & -17 = -18, so the else branch runs.
    return if (mask0 == -64) {
      CommunityConnectionParentFeatures(
        access = access,
        coupons = coupons,
        energyMonitors = energyMonitors,
        newsAndInfo = newsAndInfo,
        points = points,
        sharedResources = sharedResources
      )
    } else {
      val localConstructor: Constructor<CommunityConnectionParentFeatures> = this.constructorRef ?:
          CommunityConnectionParentFeatures::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask argument tells the constructor which parameters take their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(access, coupons, energyMonitors, newsAndInfo, points,
          sharedResources, mask0, null)
    }
  }

  /**
   * The capacity 55 is exactly the length of the appended text.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(CommunityConnectionParentFeatures)") }
}
