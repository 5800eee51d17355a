/*
 * Converts EventsResult to and from a JSON object, using field adapters that are fetched from
 * Moshi once when the adapter is built. fromJson walks the keys and records in mask0 which
 * defaultable parameters were present. It then calls either the primary constructor or a cached
 * reflective defaults constructor, so absent keys get their Kotlin defaults. toJson writes the
 * three keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EventsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventsResult>() {
  /**
   * The order here fixes the indexes that selectName returns: 0 for page, 1 for events, 2 for
   * userHasRecurringRides, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page", "events",
      "userHasRecurringRides")

  private val pageAdapter: JsonAdapter<Page> = moshi.adapter<Page>(Page::class.java, emptySet(),
      "page")

  private val eventsAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter<List<Event>?>(Types.newParameterizedType(List::class.java, Event::class.java),
      emptySet(), "events")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "userHasRecurringRides")

  /**
   * Cached after the first getDeclaredConstructor lookup so later calls reuse it. It is volatile
   * so that a reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<EventsResult>? = null

  /**
   * A capacity of 34 is the exact length of GeneratedJsonAdapter(EventsResult): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventsResult").append(')') }

  override fun fromJson(reader: JsonReader): EventsResult {
    var page: Page? = null
    var events: List<Event>? = null
    var userHasRecurringRides: Boolean? = null
    // Starts with every bit set. Clearing bit n records that constructor parameter n was supplied.
    // A repeated key simply overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // page
          page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        }
        1 -> {
          // events
          events = eventsAdapter.fromJson(reader)
          // runtime type has nullable type argument(s)
          mask0 = mask0 and 0x0000FFFD
        }
        2 -> {
          // userHasRecurringRides
          userHasRecurringRides = nullableBooleanAdapter.fromJson(reader)
          // runtime type is nullable
          mask0 = mask0 and 0x0000FFFB
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFF9 is -1 with bits 1 and 2 cleared, so it matches only when both events and
    // userHasRecurringRides appeared. If only events was sent, mask0 is 0xFFFD and bit 2 stays
    // set, so the defaults constructor substitutes false. An explicit JSON null stays null.
    if (mask0 == 0x0000FFF9) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventsResult(
          page = page ?: throw Util.missingProperty("page", "page", reader),
          events = events,
          userHasRecurringRides = userHasRecurringRides
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventsResult> = this.constructorRef ?:
          EventsResult::class.java.getDeclaredConstructor(
          Page::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      val instance = localConstructor.newInstance(
          page ?: throw Util.missingProperty("page", "page", reader),
          events,
          userHasRecurringRides,
          mask0,
          null
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.name("userHasRecurringRides")
    nullableBooleanAdapter.toJson(writer, value_.userHasRecurringRides)
    writer.endObject()
  }
}
