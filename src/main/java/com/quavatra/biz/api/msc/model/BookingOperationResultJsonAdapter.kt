/*
 * Converts BookingOperationResult to and from JSON with Moshi, delegating each property to an
 * adapter fetched once from the Moshi instance when this adapter is built. fromJson matches names
 * against a fixed options table, gathers values in locals and records which optional properties
 * appeared in a bit mask. Required properties that are null or absent throw. If any optional
 * property is absent, the object is built through the Kotlin default-argument constructor, which
 * is looked up by reflection once and cached. toJson writes all twelve properties in declaration
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull


import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class BookingOperationResultJsonAdapter(moshi: Moshi): JsonAdapter<BookingOperationResult>()
{
	/**
	 * The position of each name here is the index selectName returns, so the when branches in
	 * fromJson depend on this order; reordering names without renumbering the branches routes
	 * values into the wrong properties.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("booking", "bookingId", "createDate",
			"relevanceDate", "state", "updateDate", "completionReason", "cancelable", "error", "paymentSummary",
			"documents", "success")
	
	private val bookingAdapter: JsonAdapter<Booking> = moshi.adapter(Booking::class.java, emptySet(), "booking")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookingId")
	
	/**
	 * One adapter serves all three date properties; Moshi has no built-in OffsetDateTime adapter,
	 * so the Moshi instance must have one added or this lookup fails when the adapter is
	 * constructed.
	 */
	private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
			emptySet(), "createDate")
	
	private val bookingStateAdapter: JsonAdapter<BookingState> = moshi.adapter(BookingState::class.java,
			emptySet(), "state")
	
	private val completionReasonAdapter: JsonAdapter<BookingCompletionState> = moshi.adapter(BookingCompletionState::class.java,
			emptySet(), "completionReason")
	
	/**
	 * The boxed Boolean type makes Moshi return a null-tolerant adapter, so JSON null reads as
	 * null instead of failing; the same adapter serves both cancelable and success.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			"cancelable")
	
	private val errorAdapter: JsonAdapter<BookingError?> = moshi.adapter(BookingError::class.java, emptySet(), "error")
	
	private val paymentSummaryAdapter: JsonAdapter<List<PaymentMethodInfo>?> = moshi.adapter(Types.newParameterizedType(
			List::class.java, PaymentMethodInfo::class.java), emptySet(), "paymentSummary")
	
	private val documentsAdapter: JsonAdapter<List<Document>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
			Document::class.java), emptySet(), "documents")
	
	/**
	 * Holds the default-argument constructor after its first lookup; Volatile makes a stored value
	 * visible to other threads, and a race between two first calls only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<BookingOperationResult>? = null
	
	override fun toString(): String {
		val sb = StringBuilder(44)
		sb.append("GeneratedJsonAdapter(").append("BookingOperationResult")
		sb.append(')')
		return sb.toString()
	}
	
	override fun fromJson(reader: JsonReader): BookingOperationResult {
		// Starts with every bit set; each optional branch clears the bit matching that parameter's
		// index, from bit 6 (0x40) for completionReason up to bit 11 (0x800) for success, marking
		// it as supplied.
		var mask0 = -1
		reader.beginObject()
		
		var booking: Booking? = null
		var bookingId: String? = null
		var createDate: OffsetDateTime? = null
		var relevanceDate: OffsetDateTime? = null
		var state: BookingState? = null
		var updateDate: OffsetDateTime? = null
		var completionReason: BookingCompletionState? = null
		var cancelable: Boolean? = null
		var error: BookingError? = null
		var paymentSummary: List<PaymentMethodInfo>? = null
		var documents: List<Document>? = null
		var success: Boolean? = null
		
		while(reader.hasNext()) {
			when(reader.selectName(options)) {
				0 -> {
					booking = bookingAdapter.fromJson(reader)
					// A JSON null on a required property fails here with unexpectedNull, while an
					// absent one is only caught after the loop by missingProperty.
					if(booking == null) {
						throw unexpectedNull("booking", "booking", reader)
					}
				}
				
				1 -> {
					bookingId = stringAdapter.fromJson(reader)
					if(bookingId == null) {
						throw unexpectedNull("bookingId", "bookingId", reader)
					}
				}
				
				2 -> {
					createDate = offsetDateTimeAdapter.fromJson(reader)
					if(createDate == null) {
						throw unexpectedNull("createDate", "createDate", reader)
					}
				}
				
				3 -> {
					relevanceDate = offsetDateTimeAdapter.fromJson(reader)
					if(relevanceDate == null) {
						throw unexpectedNull("relevanceDate", "relevanceDate", reader)
					}
				}
				
				4 -> {
					state = bookingStateAdapter.fromJson(reader)
					if(state == null) {
						throw unexpectedNull("state", "state", reader)
					}
				}
				
				5 -> {
					updateDate = offsetDateTimeAdapter.fromJson(reader)
					if(updateDate == null) {
						throw unexpectedNull("updateDate", "updateDate", reader)
					}
				}
				
				// Optional properties accept JSON null and still clear their bit, so an explicit
				// null yields the same value as the null default.
				6 -> {
					completionReason = completionReasonAdapter.fromJson(reader)
					mask0 = mask0 and 0x40.inv()
				}
				
				7 -> {
					cancelable = booleanAdapter.fromJson(reader)
					
					mask0 = mask0 and 0x80.inv()
				}
				
				8 -> {
					error = errorAdapter.fromJson(reader)
					
					mask0 = mask0 and 0x100.inv()
				}
				
				9 -> {
					paymentSummary = paymentSummaryAdapter.fromJson(reader)
					mask0 = mask0 and 0x200.inv()
				}
				
				10 -> {
					documents = documentsAdapter.fromJson(reader)
					mask0 = mask0 and 0x400.inv()
				}
				
				11 -> {
					success = booleanAdapter.fromJson(reader)
					mask0 = mask0 and 0x800.inv()
				}
				
				-1 -> {
					// selectName returned -1 for a name not in options, so the name and its whole
					// value, nested content included, are skipped.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Every optional property was read, so the primary constructor can be used directly
		if(mask0 == -4033) {
			// With all six optional bits cleared the mask is -1 without 0x40 through 0x800, that
			// is -1 - 0xFC0 = -1 - 4032 = -4033.
			return BookingOperationResult(
					booking = booking ?: throw missingProperty("booking", "booking", reader),
					bookingId = bookingId ?: throw missingProperty("bookingId", "bookingId", reader),
					createDate = createDate ?: throw missingProperty("createDate", "createDate",
							reader),
					relevanceDate = relevanceDate ?: throw missingProperty("relevanceDate", "relevanceDate",
							reader),
					state = state ?: throw missingProperty("state", "state", reader),
					updateDate = updateDate ?: throw missingProperty("updateDate", "updateDate",
							reader),
					completionReason = completionReason,
					cancelable = cancelable,
					error = error,
					paymentSummary = paymentSummary,
					documents = documents,
					success = success
			)
			
		} else {
			@Suppress("UNCHECKED_CAST") var constructorRef = this.constructorRef
			if(constructorRef == null) {
				// The parameter types must match the declared properties in order, followed by the
				// Int mask and the marker type; in this constructor a set bit makes that parameter
				// take its declared default and ignore the value passed.
				constructorRef = BookingOperationResult::class.java.getDeclaredConstructor(Booking::class.java, String::class.java,
						OffsetDateTime::class.java, OffsetDateTime::class.java, BookingState::class.java, OffsetDateTime::class.java,
						BookingCompletionState::class.java, Boolean::class.javaObjectType, BookingError::class.java,
						List::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = constructorRef
			}
			// Required properties are still checked before the call, so a missing booking throws
			// here before reflection runs; the trailing null fills the marker parameter.
			return constructorRef.newInstance(
					booking ?: throw missingProperty("booking", "booking", reader),
					bookingId ?: throw missingProperty("bookingId", "bookingId", reader),
					createDate ?: throw missingProperty("createDate", "createDate", reader),
					relevanceDate ?: throw missingProperty("relevanceDate", "relevanceDate", reader),
					state ?: throw missingProperty("state", "state", reader),
					updateDate ?: throw missingProperty("updateDate", "updateDate", reader),
					completionReason,
					cancelable,
					error,
					paymentSummary,
					documents,
					success,
					mask0,
					null
			)
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: BookingOperationResult?) {
		if(value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		// Null optional properties are still handed to their adapters; whether a null name-value
		// pair appears in the output depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("booking")
		bookingAdapter.toJson(writer, value_.booking)
		
		writer.name("bookingId")
		stringAdapter.toJson(writer, value_.bookingId)
		
		writer.name("createDate")
		offsetDateTimeAdapter.toJson(writer, value_.createDate)
		
		writer.name("relevanceDate")
		offsetDateTimeAdapter.toJson(writer, value_.relevanceDate)
		
		writer.name("state")
		bookingStateAdapter.toJson(writer, value_.state)
		
		writer.name("updateDate")
		offsetDateTimeAdapter.toJson(writer, value_.updateDate)
		
		writer.name("completionReason")
		completionReasonAdapter.toJson(writer, value_.completionReason)
		
		writer.name("cancelable")
		booleanAdapter.toJson(writer, value_.cancelable)
		
		writer.name("error")
		errorAdapter.toJson(writer, value_.error)
		
		writer.name("paymentSummary")
		paymentSummaryAdapter.toJson(writer, value_.paymentSummary)
		
		writer.name("documents")
		documentsAdapter.toJson(writer, value_.documents)
		
		writer.name("success")
		booleanAdapter.toJson(writer, value_.success)
		
		writer.endObject()
	}
}
