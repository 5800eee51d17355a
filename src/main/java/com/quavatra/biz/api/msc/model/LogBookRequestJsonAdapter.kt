/*
 * Converts LogBookRequest to and from a JSON object with exactly two keys, classification and
 * reference, through one typed Moshi adapter per field. fromJson ignores other keys, fails with
 * unexpectedNull when either key holds JSON null, and fails with missingProperty when either key
 * is absent. toJson writes classification and then reference.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogBookRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogBookRequest>() {
    /**
     * Index 0 is classification and index 1 is reference; these must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classification", "reference")

    private val classificationAdapter: JsonAdapter<TripClassification> =
        moshi.adapter(TripClassification::class.java, emptySet(), "classification")

    private val referenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reference")

    @Suppress("NullableProblems", "UNCHECKED_CAST", "UnusedDeclaration")
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LogBookRequest").append(')') }

    override fun fromJson(reader: JsonReader): LogBookRequest {
        var classification: TripClassification? = null
        var reference: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their entire values are skipped, so extra fields in a
                    // response do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    classification = classificationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classification",
                        "classification", reader)
                }

                1 -> {
                    reference = referenceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reference",
                        "reference", reader)
                }
            }
        }

        reader.endObject()
        // Checks run only after endObject, so the whole object has been consumed when an error is
        // thrown. If both keys are missing, classification is the one reported.
        return LogBookRequest(
            classification = classification ?: throw Util.missingProperty("classification", "classification", reader),
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogBookRequest?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("classification")
        classificationAdapter.toJson(writer, value_.classification)
        name("reference")
        referenceAdapter.toJson(writer, value_.reference)
        endObject()
    }
}
