/*
 * Converts BookingProcessResult to and from a JSON object with one key per constructor parameter,
 * delegating each value to an adapter obtained from Moshi for its type. fromJson matches keys
 * through the precomputed options table, skips unknown keys, and holds every value in a nullable
 * local until the object ends. Seven required keys must be present and non-null. The five optional
 * keys are tracked in a bit mask that selects either the primary constructor or a reflected Kotlin
 * defaults constructor. toJson writes all twelve keys in declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BookingProcessResultJsonAdapter(moshi: Moshi) : JsonAdapter<BookingProcessResult>() {
  /**
   * Names are listed in parameter order, so selectName returns the index that the when branches in
   * fromJson switch on; adding a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("booking", "bookingId", "createDate",
      "relevanceDate", "state", "updateDate", "success", "completionReason", "cancelable", "error",
      "paymentSummary", "documents")

  private val bookingAdapter: JsonAdapter<Booking> = moshi.adapter(Booking::class.java, emptySet(),
      "booking")

  private val bookingIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingId")

  /**
   * Shared by createDate, relevanceDate and updateDate, since all three are OffsetDateTime.
   */
  private val createDateAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "createDate")

  private val stateAdapter: JsonAdapter<BookingState> = moshi.adapter(BookingState::class.java, emptySet(),
      "state")

  /**
   * Uses the primitive boolean type to match the non-null success parameter, unlike cancelable,
   * which uses the boxed type because it may be null.
   */
  private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val completionReasonAdapter: JsonAdapter<BookingCompletionState?> =
      moshi.adapter(BookingCompletionState::class.java, emptySet(), "completionReason")

  private val cancelableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "cancelable")

  private val errorAdapter: JsonAdapter<BookingError?> = moshi.adapter(BookingError::class.java,
      emptySet(), "error")

  private val paymentSummaryAdapter: JsonAdapter<List<PaymentMethodInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodInfo::class.java), emptySet(), "paymentSummary")

  private val documentsAdapter: JsonAdapter<List<Document>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Document::class.java), emptySet(), "documents")

  /**
   * Defaults constructor, found by reflection on the first input that lacks an optional key and
   * reused afterwards; volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<BookingProcessResult>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BookingProcessResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): BookingProcessResult {
      var booking: Booking? = null
      var bookingId: String? = null
      var createDate: OffsetDateTime? = null
      var relevanceDate: OffsetDateTime? = null
      var state: BookingState? = null
      var updateDate: OffsetDateTime? = null
      var success: Boolean? = null
      var completionReason: BookingCompletionState? = null
      var cancelable: Boolean? = null
      var error: BookingError? = null
      var paymentSummary: List<PaymentMethodInfo>? = null
      var documents: List<Document>? = null
      // Bits 7 to 11 match the parameter positions of the five optional fields; starting at -1
      // sets them all, meaning absent.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // An explicit JSON null for a required key fails here with unexpectedNull, while
                  // an absent key fails after the loop with missingProperty.
                  booking = bookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("booking",
                      "booking", reader)
              }
              1 -> {
                  bookingId = bookingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
                      "bookingId", reader)
              }
              2 -> {
                  createDate = createDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate",
                      "createDate", reader)
              }
              3 -> {
                  relevanceDate = createDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relevanceDate",
                      "relevanceDate", reader)
              }
              4 -> {
                  state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                      "state", reader)
              }
              5 -> {
                  updateDate = createDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateDate",
                      "updateDate", reader)
              }
              6 -> {
                  success = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                      "success", reader)
              }
              7 -> {
                  // Optional keys accept null, and clearing the bit records only that the key was
                  // present, even when its value was null.
                  completionReason = completionReasonAdapter.fromJson(reader)
                  mask0 = mask0 and 0x80.inv()
              }
              8 -> {
                  cancelable = cancelableAdapter.fromJson(reader)
                  mask0 = mask0 and 0x100.inv()
              }
              9 -> {
                  error = errorAdapter.fromJson(reader)
                  mask0 = mask0 and 0x200.inv()
              }
              10 -> {
                  paymentSummary = paymentSummaryAdapter.fromJson(reader)
                  mask0 = mask0 and 0x400.inv()
              }
              11 -> {
                  documents = documentsAdapter.fromJson(reader)
                  mask0 = mask0 and 0x800.inv()
              }
          }
      }
      reader.endObject()
      // All five defaulted parameters were present, so the primary constructor can be used
      if (mask0 == 0xfffff07f.toInt()) {
          // Checked in parameter order, so when several required keys are missing, only the first
          // is reported.
          if (booking == null) {
              throw Util.missingProperty("booking", "booking", reader)
          } else if (bookingId == null) {
              throw Util.missingProperty("bookingId", "bookingId", reader)
          } else if (createDate == null) {
              throw Util.missingProperty("createDate", "createDate", reader)
          } else if (relevanceDate == null) {
              throw Util.missingProperty("relevanceDate", "relevanceDate", reader)
          } else if (state == null) {
              throw Util.missingProperty("state", "state", reader)
          } else if (updateDate == null) {
              throw Util.missingProperty("updateDate", "updateDate", reader)
          } else if (success == null) {
              throw Util.missingProperty("success", "success", reader)
          } else {
            return BookingProcessResult(booking, bookingId, createDate, relevanceDate, state, updateDate, success, completionReason, cancelable, error, paymentSummary, documents)
          }
      } else {
        // Example: JSON lacking only "error" leaves bit 0x200 set, giving mask0 = 0xfffff27f, so
        // this path runs and the defaults constructor substitutes the class default for error
        // alone. The reflected parameter list is the constructor's own list followed by the int
        // mask and the marker type, and it must match BookingProcessResult exactly.
        val localConstructor: Constructor<BookingProcessResult> = this.constructorRef ?: 
            BookingProcessResult::class.java.getDeclaredConstructor(Booking::class.java, String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
            BookingState::class.java, OffsetDateTime::class.java, Boolean::class.javaPrimitiveType,
            BookingCompletionState::class.java, Boolean::class.javaObjectType,
            BookingError::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields are checked after the lookup, so the constructor may be cached even when
        // this input then throws.
        if (booking == null) {
            throw Util.missingProperty("booking", "booking", reader)
        } else if (bookingId == null) {
            throw Util.missingProperty("bookingId", "bookingId", reader)
        } else if (createDate == null) {
            throw Util.missingProperty("createDate", "createDate", reader)
        } else if (relevanceDate == null) {
            throw Util.missingProperty("relevanceDate", "relevanceDate", reader)
        } else if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        } else if (updateDate == null) {
            throw Util.missingProperty("updateDate", "updateDate", reader)
        } else if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        } else {
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // optional arguments to replace with defaults.
            return localConstructor.newInstance(booking, bookingId, createDate, relevanceDate, state,
                    updateDate, success, completionReason, cancelable, error, paymentSummary,
                    documents, mask0, null)
        }
      }
  }

  public override fun toJson(writer: JsonWriter, value_: BookingProcessResult?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("booking")
      bookingAdapter.toJson(writer, value_.booking)
      writer.name("bookingId")
      bookingIdAdapter.toJson(writer, value_.bookingId)
      writer.name("createDate")
      createDateAdapter.toJson(writer, value_.createDate)
      writer.name("relevanceDate")
      createDateAdapter.toJson(writer, value_.relevanceDate)
      writer.name("state")
      stateAdapter.toJson(writer, value_.state)
      writer.name("updateDate")
      createDateAdapter.toJson(writer, value_.updateDate)
      writer.name("success")
      successAdapter.toJson(writer, value_.success)
      // Optional fields are handed to their adapters even when null; whether the key then appears
      // depends on the writer's serializeNulls setting.
      writer.name("completionReason")
      completionReasonAdapter.toJson(writer, value_.completionReason)
      writer.name("cancelable")
      cancelableAdapter.toJson(writer, value_.cancelable)
      writer.name("error")
      errorAdapter.toJson(writer, value_.error)
      writer.name("paymentSummary")
      paymentSummaryAdapter.toJson(writer, value_.paymentSummary)
      writer.name("documents")
      documentsAdapter.toJson(writer, value_.documents)
      writer.endObject()
  }
}
