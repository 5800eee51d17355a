/*
 * Converts CommunityConnectionParent to and from JSON with the keys state, features, points and
 * promoted, handing each value to its own adapter. state is required and is rejected when it is
 * null or absent. The other three keys are tracked in a bit mask, so absent ones fall back to the
 * class's defaults through a cached reflective constructor.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityConnectionParentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommunityConnectionParent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "features", "points",
      "promoted")

  /**
   * The adapter's type is non-null, and fromJson turns a null result for state into an error.
   */
  private val stateAdapter: JsonAdapter<CommunityConnectionState> = moshi.adapter(CommunityConnectionState::class.java,
      emptySet(), "state")

  private val featuresAdapter: JsonAdapter<CommunityConnectionParentFeatures?> =
      moshi.adapter(CommunityConnectionParentFeatures::class.java, emptySet(), "features")

  private val pointsAdapter: JsonAdapter<PointsSummary?> = moshi.adapter(PointsSummary::class.java,
      emptySet(), "points")

  private val promotedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "promoted")

  @Volatile
  private var constructorRef: Constructor<CommunityConnectionParent>? = null

  public override fun toJson(writer: JsonWriter, value_: CommunityConnectionParent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.name("points")
    pointsAdapter.toJson(writer, value_.points)
    writer.name("promoted")
    promotedAdapter.toJson(writer, value_.promoted)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CommunityConnectionParent {
    // Bit 0 belongs to state and is never cleared here; bits 1 to 3 mark features, points and
    // promoted.
    var mask0 = -1
    var state: CommunityConnectionState? = null
    var features: CommunityConnectionParentFeatures? = null
    var points: PointsSummary? = null
    var promoted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // state
          state = stateAdapter.fromJson(reader)
          if (state == null) {
            // An explicit JSON null for state fails at once, and the error names the property.
            throw Util.unexpectedNull("state", "state", reader)
          }

        }
        1 -> {
          // features
          features = featuresAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null is kept
          // rather than replaced by a default.
          mask0 = mask0 and -3
        }
        2 -> {
          // points
          points = pointsAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          // promoted
          promoted = promotedAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three optional keys present, mask0 = -1 & -3 & -5 & -9 = -15. For example, state
    // plus promoted alone gives -1 & -9 = -9, so the reflective branch runs.
    return if (mask0 == -15) {
      CommunityConnectionParent(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        features = features,
        points = points,
        promoted = promoted
      )
    } else {
      // The constructor is looked up once and cached in constructorRef; its Int and marker
      // parameters take the mask and a null filler.
      val localConstructor: Constructor<CommunityConnectionParent> = this.constructorRef ?:
          CommunityConnectionParent::class.java.getDeclaredConstructor(CommunityConnectionState::class.java,
          CommunityConnectionParentFeatures::class.java, PointsSummary::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(state ?: throw Util.missingProperty("state",
          "state", reader), features, points, promoted, mask0, null)
    }
  }

  /**
   * The capacity 47 is exactly the length of the appended text.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(CommunityConnectionParent)") }
}
