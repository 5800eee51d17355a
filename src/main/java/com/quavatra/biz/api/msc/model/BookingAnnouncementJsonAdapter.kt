/*
 * Converts a BookingAnnouncement to and from a JSON object with a single "nonce" member, handing
 * the string itself to Moshi's String adapter. Writing rejects a null announcement outright.
 * Reading skips unknown keys and fails when nonce is null or absent.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingAnnouncementJsonAdapter(moshi: Moshi) : JsonAdapter<BookingAnnouncement>() {
    /**
     * selectName returns 0 for "nonce" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nonce")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")
    
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter").append('(').append("BookingAnnouncement").append(')') }
    
    override fun toJson(writer: JsonWriter, value_: BookingAnnouncement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): BookingAnnouncement {
        var nonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For {"nonce":"a","x":1}, both the name and value of "x" are consumed so the
                    // reader stays aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce", reader)
            }
        }
        reader.endObject()
        // nonce stays null only if the key never appeared, so {} fails here with missingProperty.
        return BookingAnnouncement(
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
        )
    }
}
