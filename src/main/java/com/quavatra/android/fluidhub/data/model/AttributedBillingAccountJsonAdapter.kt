/*
 * Reads and writes AttributedBillingAccount as a JSON object with the keys account, isShared and
 * confirmationPending. The field adapters and the key option list are built once from the Moshi
 * instance at construction and reused for every call. Reading walks the object key by key, hands
 * each value to its adapter and, once the object is closed, fails if any of the three fields was
 * never set. Writing emits all three keys in a fixed order, and the derived isPrivate is neither
 * read nor written.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.quavatra.biz.api.msc.model.BillingAccount

@Suppress("ClassName", "DEPRECATION", "unused")
class AttributedBillingAccountJsonAdapter(moshi: Moshi
) : JsonAdapter<AttributedBillingAccount>() {

    private val accountAdapter: JsonAdapter<BillingAccount?> = moshi.adapter(BillingAccount::class.java, emptySet<Annotation>(), "account")

    /**
     * One Boolean adapter serves both isShared and confirmationPending; the name passed here only
     * labels the adapter in Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "isShared")

    /**
     * selectName returns 0, 1 or 2 following this order, and the when branches in fromJson depend
     * on it, so reordering keys here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account", "isShared",
                                                                   "confirmationPending")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AttributedBillingAccount" + ")"

    override fun fromJson(reader: JsonReader): AttributedBillingAccount  {
      // Every field starts as null, so after the loop a null means the key never appeared in the
      // object.
      var var_account: BillingAccount? = null
      var var_isShared: Boolean? = null
      var var_confirmationPending: Boolean? = null
 
      reader.beginObject()
      while (reader.hasNext()) {
        // A key repeated in the input overwrites the earlier value; a key not in options yields -1
        // and is skipped together with its value, so extra fields are ignored.
        when (reader.selectName(options)) {
          0 -> {
            var_account = accountAdapter.fromJson(reader)
            // An explicit JSON null for a required field fails at once with unexpectedNull, which
            // is a separate error from the missingProperty raised after the loop for an absent
            // key.
            if (var_account == null) {
              throw unexpectedNull("account", "account", reader)
            }
          }
          1 -> {
            var_isShared = booleanAdapter.fromJson(reader)
            if (var_isShared == null) {
              throw unexpectedNull("isShared", "isShared", reader)
            }
          }
          2 -> {
            var_confirmationPending = booleanAdapter.fromJson(reader)
            if (var_confirmationPending == null) {
              throw unexpectedNull("confirmationPending", "confirmationPending", reader)
            }
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // Checked only after endObject, so the whole object is consumed first; for example, input
      // holding only account and isShared fails here on confirmationPending.
      if (var_account == null) throw missingProperty("account", "account", reader)
      if (var_isShared == null) throw missingProperty("isShared", "isShared", reader)
      if (var_confirmationPending == null) throw missingProperty("confirmationPending", "confirmationPending", reader)
      return AttributedBillingAccount(
        account = var_account,
        isShared = var_isShared,
        confirmationPending = var_confirmationPending
      )
    }

    /**
     * Writes only non-null values, in declaration order; confirmationPending reuses the same
     * Boolean adapter as isShared.
     */
    override fun toJson(writer: JsonWriter, value_: AttributedBillingAccount?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("account")
      accountAdapter.toJson(writer, value_.account)
      writer.name("isShared")
      booleanAdapter.toJson(writer, value_.isShared)
      writer.name("confirmationPending")
      booleanAdapter.toJson(writer, value_.confirmationPending)

      writer.endObject()
    }
  }
