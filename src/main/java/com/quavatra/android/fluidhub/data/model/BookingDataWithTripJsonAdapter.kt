/*
 * Reads and writes BookingDataWithTrip as a JSON object with a required booking key and an
 * optional trip key. Both value adapters come from the Moshi instance once, at construction.
 * Reading matches keys against the option list, skips unknown ones and fails only when booking is
 * null or missing. Writing always emits both keys.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Trip

@Suppress("ClassName", "DEPRECATION", "unused")
class BookingDataWithTripJsonAdapter(moshi: Moshi
) : JsonAdapter<BookingDataWithTrip>() {

    private val bookingAdapter: JsonAdapter<BookingData?> = moshi.adapter(BookingData::class.java, emptySet<Annotation>(), "booking")

    private val tripAdapter: JsonAdapter<Trip?> = moshi.adapter(Trip::class.java, emptySet<Annotation>(), "trip")

    /**
     * The index order here, booking as 0 and trip as 1, must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booking", "trip")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookingDataWithTrip" + ")"

    override fun fromJson(reader: JsonReader): BookingDataWithTrip  {
      var var_booking: BookingData? = null
      var var_trip: Trip? = null
 
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            var_booking = bookingAdapter.fromJson(reader)
            // A null booking in the input fails immediately instead of being kept until the end.
            if (var_booking == null) {
              throw unexpectedNull("booking", "booking", reader)
            }
          }
          // trip is optional: an explicit null and an absent key both leave it null, and neither
          // raises an error.
          1 -> var_trip = tripAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      // booking is the only required key; for example, an input of just a trip key with null fails
      // here.
      if (var_booking == null) throw missingProperty("booking", "booking", reader)
      return BookingDataWithTrip(
        booking = var_booking,
        trip = var_trip
      )
    }

    override fun toJson(writer: JsonWriter, value_: BookingDataWithTrip?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("booking")
      bookingAdapter.toJson(writer, value_.booking)
      writer.name("trip")
      // The trip key is named even when trip is null, and the Trip adapter receives that null.
      tripAdapter.toJson(writer, value_.trip)

      writer.endObject()
    }
  }
