/*
 * Converts CommunityConnectionRequest to and from a JSON object with the keys id, name,
 * invitation, icon and logo, using delegate adapters obtained once from Moshi in the constructor.
 * Writing emits every key in a fixed order. Reading accepts keys in any order, skips unknown ones,
 * and tracks in a bit mask which of the two byte-array keys appeared. When both appear, the public
 * constructor is called directly. Otherwise a reflective default-argument constructor is looked
 * up, cached in constructorRef and given the mask, so absent fields take their declared defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommunityConnectionRequestJsonAdapter : JsonAdapter<CommunityConnectionRequest> {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "invitation",
      "icon", "logo")

  private val stringAdapter: JsonAdapter<String>

  private val invitationAdapter: JsonAdapter<CommunityConnectionInvitation>

  /**
   * Shared by icon and logo; its value type is nullable, so an explicit JSON null for either is
   * accepted rather than rejected.
   */
  private val byteArrayAdapter: JsonAdapter<ByteArray?>

  /**
   * Set after the first read that lacks icon or logo; volatile so other threads see the stored
   * reference, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommunityConnectionRequest>? = null

  public constructor(moshi: Moshi)  {
    val emptySet = emptySet<Annotation>()
    this.stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
    this.invitationAdapter = moshi.adapter(CommunityConnectionInvitation::class.java, emptySet,
        "invitation")
    this.byteArrayAdapter = moshi.adapter(ByteArray::class.java, emptySet, "icon")
  }

  override fun toJson(writer: JsonWriter, value: CommunityConnectionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("invitation")
    this.invitationAdapter.toJson(writer, value.invitation)
    writer.name("icon")
    this.byteArrayAdapter.toJson(writer, value.icon)
    writer.name("logo")
    this.byteArrayAdapter.toJson(writer, value.logo)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CommunityConnectionRequest {
    reader.beginObject()
    // Each bit cleared marks an optional property that was read from the JSON
    var mask = -1
    var id: String? = null
    var name: String? = null
    var invitation: CommunityConnectionInvitation? = null
    var icon: ByteArray? = null
    var logo: ByteArray? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A required key that is present but null fails here with unexpectedNull; an absent one
          // is caught after the loop with missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          invitation = invitationAdapter.fromJson(reader)
          if (invitation == null) {
            throw Util.unexpectedNull("invitation", "invitation", reader)
          }
        }
        3 -> {
          icon = byteArrayAdapter.fromJson(reader)
          // Bit 3 matches icon's position as the fourth constructor parameter; an explicit null
          // still clears it, so null is kept instead of the default.
          mask = mask and 0x00_00_00_08.inv()
        }
        4 -> {
          logo = byteArrayAdapter.fromJson(reader)
          mask = mask and 0x00_00_00_10.inv()
        }
      }
    }

    reader.endObject()
    // Equal only when both icon and logo were read, leaving -1 with bits 3 and 4 cleared; then no
    // defaults are needed.
    if (mask == 0x00_00_00_18.inv()) {
      if (id != null) {
        if (name != null) {
          if (invitation != null) {
            return CommunityConnectionRequest(id, name, invitation, icon, logo)
          } else {
            throw Util.missingProperty("invitation", "invitation", reader)
          }
        } else {
          throw Util.missingProperty("name", "name", reader)
        }
      } else {
        throw Util.missingProperty("id", "id", reader)
      }
    } else {
      val localConstructor: Constructor<CommunityConnectionRequest>? = this.constructorRef
      val constructor = localConstructor ?: CommunityConnectionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          CommunityConnectionInvitation::class.java, ByteArray::class.java, ByteArray::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      if (id != null) {
        if (name != null) {
          if (invitation != null) {
            // Set bits tell the constructor which parameters to default. For example, if only icon
            // was read, mask is ~0x08, so bit 4 is still set and logo gets its default. The
            // trailing null fills the marker parameter.
            return constructor.newInstance(id, name, invitation, icon, logo, mask, null)
          } else {
            throw Util.missingProperty("invitation", "invitation", reader)
          }
        } else {
          throw Util.missingProperty("name", "name", reader)
        }
      } else {
        throw Util.missingProperty("id", "id", reader)
      }
    }
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(CommunityConnectionRequest)")
  }
}
