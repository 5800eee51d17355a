/*
 * Converts UserAccount to and from JSON objects with Moshi. Each property is handed to a per-type
 * adapter that is resolved once from the Moshi instance at construction. toJson writes all nine
 * keys in a fixed order. fromJson reads keys in any order, skips unknown ones, and fails on a
 * missing or null required property. The two nullable properties are tracked in a bit mask, so an
 * absent key can fall back to the class default while an explicit null is kept; that mask also
 * decides which constructor builds the result.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class UserAccountJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccount>() {
  /**
   * The order of keys here fixes the indices that selectName returns, so the when branches in
   * fromJson must follow this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountState",
      "billingState", "billingDeactivated", "createDate", "groups", "metaModelId", "userData",
      "billingStateCloseDate", "psp")

  private val accountStateAdapter: JsonAdapter<UserAccount.AccountState> =
      moshi.adapter(UserAccount.AccountState::class.java, emptySet(), "accountState")

  private val billingStateAdapter: JsonAdapter<UserAccount.BillingState> =
      moshi.adapter(UserAccount.BillingState::class.java, emptySet(), "billingState")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "billingDeactivated")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createDate")

  private val listOfUserGroupAdapter: JsonAdapter<List<UserGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserGroup::class.java),
          emptySet(), "groups")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "metaModelId")

  private val userAdapter: JsonAdapter<User> =
      moshi.adapter(User::class.java, emptySet(), "userData")

  /**
   * Typed nullable so that billingStateCloseDate can hold null, unlike createDate, which shares
   * the same target type.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "billingStateCloseDate")

  private val pspAdapter: JsonAdapter<UserAccount.Psp?> =
      moshi.adapter(UserAccount.Psp::class.java, emptySet(), "psp")

  /**
   * Caches the defaults-bridging constructor that fromJson looks up by reflection. Volatile makes
   * a stored value visible to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserAccount>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserAccount").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: UserAccount?) {
    // Null is rejected rather than written; callers that need null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountState")
    accountStateAdapter.toJson(writer, value_.accountState)
    writer.name("billingState")
    billingStateAdapter.toJson(writer, value_.billingState)
    writer.name("billingDeactivated")
    booleanAdapter.toJson(writer, value_.billingDeactivated)
    writer.name("createDate")
    offsetDateTimeAdapter.toJson(writer, value_.createDate)
    writer.name("groups")
    listOfUserGroupAdapter.toJson(writer, value_.groups)
    writer.name("metaModelId")
    stringAdapter.toJson(writer, value_.metaModelId)
    writer.name("userData")
    userAdapter.toJson(writer, value_.userData)
    writer.name("billingStateCloseDate")
    // When this value or psp is null, Moshi's JsonWriter writes null only if serializeNulls is
    // enabled on the writer; otherwise the key is dropped.
    nullableOffsetDateTimeAdapter.toJson(writer, value_.billingStateCloseDate)
    writer.name("psp")
    pspAdapter.toJson(writer, value_.psp)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserAccount {
    var accountState: UserAccount.AccountState? = null
    var billingState: UserAccount.BillingState? = null
    var billingDeactivated: Boolean? = null
    var createDate: OffsetDateTime? = null
    var groups: List<UserGroup>? = null
    var metaModelId: String? = null
    var userData: User? = null
    var billingStateCloseDate: OffsetDateTime? = null
    var psp: UserAccount.Psp? = null
    // All bits start set. Bits 7 and 8 are cleared when the billingStateCloseDate and psp keys
    // appear, even with a null value, so the bits still set mark parameters that should take their
    // declared defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, which it leaves
      // unread.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required property fails here with unexpectedNull, while a missing
          // key fails later with missingProperty.
          accountState = accountStateAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("accountState", "accountState", reader)
        }
        1 -> {
          billingState = billingStateAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("billingState", "billingState", reader)
        }
        2 -> {
          billingDeactivated = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("billingDeactivated", "billingDeactivated", reader)
        }
        3 -> {
          createDate = offsetDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createDate", "createDate", reader)
        }
        4 -> {
          groups = listOfUserGroupAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("groups", "groups", reader)
        }
        5 -> {
          metaModelId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("metaModelId", "metaModelId", reader)
        }
        6 -> {
          userData = userAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userData", "userData", reader)
        }
        7 -> {
          billingStateCloseDate = nullableOffsetDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          psp = pspAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // The unmatched name and its whole value, nested objects or arrays included, are skipped
          // so parsing continues at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both optional keys are present, mask0 equals 0x180.inv(), so every argument is known
    // and the primary constructor is called directly.
    if (mask0 == 0x180.inv()) {
      return UserAccount(
        accountState = accountState ?: throw Util.missingProperty("accountState", "accountState", reader),
        billingState = billingState ?: throw Util.missingProperty("billingState", "billingState", reader),
        billingDeactivated = billingDeactivated ?: throw Util.missingProperty("billingDeactivated", "billingDeactivated", reader),
        createDate = createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        metaModelId = metaModelId ?: throw Util.missingProperty("metaModelId", "metaModelId", reader),
        userData = userData ?: throw Util.missingProperty("userData", "userData", reader),
        billingStateCloseDate = billingStateCloseDate,
        psp = psp,
      )
    } else {
      // Otherwise Kotlin's synthetic constructor, which takes an int mask and a marker, is used.
      // For example, if only psp is present, mask0 keeps bit 7 set, so billingStateCloseDate gets
      // its default while psp keeps the parsed value.
      val localConstructor: Constructor<UserAccount> = this.constructorRef ?:
          UserAccount::class.java.getDeclaredConstructor(UserAccount.AccountState::class.java,
          UserAccount.BillingState::class.java, Boolean::class.javaPrimitiveType, OffsetDateTime::class.java,
          List::class.java, String::class.java, User::class.java, OffsetDateTime::class.java,
          UserAccount.Psp::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Required values are still checked for null before the reflective call, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
        accountState ?: throw Util.missingProperty("accountState", "accountState", reader),
        billingState ?: throw Util.missingProperty("billingState", "billingState", reader),
        billingDeactivated ?: throw Util.missingProperty("billingDeactivated", "billingDeactivated", reader),
        createDate ?: throw Util.missingProperty("createDate", "createDate", reader),
        groups ?: throw Util.missingProperty("groups", "groups", reader),
        metaModelId ?: throw Util.missingProperty("metaModelId", "metaModelId", reader),
        userData ?: throw Util.missingProperty("userData", "userData", reader),
        billingStateCloseDate,
        psp,
        mask0,
        null
      )
    }
  }
}
