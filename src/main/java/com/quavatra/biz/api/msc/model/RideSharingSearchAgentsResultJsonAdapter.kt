/*
 * Reads and writes RideSharingSearchAgentsResult as a JSON object with "agents" and "notification"
 * keys, and hands each value to a Moshi adapter for its type. fromJson records in a bit mask which
 * keys it read. If it read both, it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, so that absent properties take their declared
 * defaults. That constructor is looked up once and kept in constructorCache.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RideSharingSearchAgentsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideSharingSearchAgentsResult>() {
  /**
   * The order matters: selectName returns 0 for "agents" and 1 for "notification", and the when
   * branches in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agents", "notification")

  private val agentsAdapter: JsonAdapter<List<RideSharingSearchAgent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideSharingSearchAgent::class.java),
      emptySet(), "agents")

  private val notificationAdapter: JsonAdapter<NotificationPreferenceUpdate> =
      moshi.adapter(NotificationPreferenceUpdate::class.java, emptySet(), "notification")

  @Volatile
  private var constructorCache: Constructor<RideSharingSearchAgentsResult>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(RideSharingSearchAgentsResult)"

  public override fun fromJson(reader: JsonReader): RideSharingSearchAgentsResult {
    var agents: List<RideSharingSearchAgent>? = null
    var notification: NotificationPreferenceUpdate? = null
    // All bits start set, and a cleared bit means that key was read, even when its value was a
    // JSON null. For example, reading only "notification" leaves 0xfffffffd, so bit 0 is still set
    // and agents takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agents = agentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          notification = notificationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return RideSharingSearchAgentsResult(
        agents = agents,
        notification = notification
      )
    }
    val localConstructor = constructorCache ?:
        RideSharingSearchAgentsResult::class.java.getDeclaredConstructor(
        List::class.java,
        NotificationPreferenceUpdate::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER ).also {
      constructorCache = it
    }
    return localConstructor.newInstance(
      agents,
      notification,
      mask0,
     null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RideSharingSearchAgentsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agents")
    agentsAdapter.toJson(writer, value_.agents)
    writer.name("notification")
    notificationAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }
}
