/*
 * Converts CommunityConnectionsResult to and from a JSON object with four optional keys, each
 * tracked by one bit of a mask as it is read. Writing emits all four keys in a fixed order, and
 * reading skips unknown keys. When every key was seen, the plain constructor is used. Otherwise a
 * reflective default-argument constructor, looked up once and cached, receives the mask so absent
 * fields take their declared defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityConnectionsResultJsonAdapter :
    JsonAdapter<CommunityConnectionsResult> {
  private val options: JsonReader.Options = JsonReader.Options.of("communities",
      "connectableCommunitiesAvailable", "connected", "pendingRequests")

  /**
   * Serves both communities and connected, since both are lists of CommunityConnection.
   */
  private val communitiesAdapter: JsonAdapter<List<CommunityConnection>?>

  /**
   * Boxed Boolean type, so a JSON null is read as null instead of failing.
   */
  private val connectableCommunitiesAvailableAdapter: JsonAdapter<Boolean?>

  private val pendingRequestsAdapter: JsonAdapter<List<CommunityConnectionRequest>?>

  /**
   * Written after the first lookup and read without locking by later calls; volatile makes the
   * stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CommunityConnectionsResult>? = null

  public constructor(moshi: Moshi)  {
    val emptySet = emptySet<Annotation>()
    this.communitiesAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, CommunityConnection::class.java),
        emptySet, "communities")
    this.connectableCommunitiesAvailableAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet,
        "connectableCommunitiesAvailable")
    this.pendingRequestsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        CommunityConnectionRequest::class.java), emptySet, "pendingRequests")
  }

  override fun toJson(writer: JsonWriter, value: CommunityConnectionsResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("communities")
    this.communitiesAdapter.toJson(writer, value.communities)
    writer.name("connectableCommunitiesAvailable")
    this.connectableCommunitiesAvailableAdapter.toJson(writer, value.connectableCommunitiesAvailable)
    writer.name("connected")
    this.communitiesAdapter.toJson(writer, value.connected)
    writer.name("pendingRequests")
    this.pendingRequestsAdapter.toJson(writer, value.pendingRequests)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CommunityConnectionsResult {
    reader.beginObject()
    // Each bit cleared marks an optional property that was read from the JSON
    var mask = -1
    var communities: List<CommunityConnection>? = null
    var connectableCommunitiesAvailable: Boolean? = null
    var connected: List<CommunityConnection>? = null
    var pendingRequests: List<CommunityConnectionRequest>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          communities = communitiesAdapter.fromJson(reader)
          // Bit n stands for the nth constructor parameter. An explicit JSON null still clears its
          // bit, so a null flag, for example, gives null rather than the default false.
          mask = mask and 0x00_00_00_01.inv()
        }
        1 -> {
          connectableCommunitiesAvailable = connectableCommunitiesAvailableAdapter.fromJson(reader)
          mask = mask and 0x00_00_00_02.inv()
        }
        2 -> {
          connected = communitiesAdapter.fromJson(reader)
          mask = mask and 0x00_00_00_04.inv()
        }
        3 -> {
          pendingRequests = pendingRequestsAdapter.fromJson(reader)
          mask = mask and 0x00_00_00_08.inv()
        }
      }
    }
    reader.endObject()
    // ~0x0F means bits 0 to 3 were all cleared, that is, all four keys appeared.
    if (mask == 0x00_00_00_0F.inv()) {
      return CommunityConnectionsResult(communities, connectableCommunitiesAvailable, connected,
          pendingRequests)
    } else {
      val localConstructor: Constructor<CommunityConnectionsResult>? = this.constructorRef
      val constructor = localConstructor ?: CommunityConnectionsResult::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only connected was read, mask is ~0x04, so communities and pendingRequests
      // take their null defaults and the flag takes false. The trailing null fills the marker
      // parameter.
      return constructor.newInstance(communities, connectableCommunitiesAvailable, connected,
          pendingRequests, mask, null)
    }
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(CommunityConnectionsResult)")
  }
}
