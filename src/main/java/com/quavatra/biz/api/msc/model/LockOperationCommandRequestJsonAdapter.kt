/*
 * Moshi adapter that converts LockOperationCommandRequest to and from a JSON object with the keys
 * connectRequestReference, operationType and result. All three properties are required and none
 * has a default, so there is no bit mask and no reflective constructor: the primary constructor is
 * always called directly. An explicit JSON null for any key fails as soon as that value is read. A
 * key that never appears fails only after the whole object has been consumed. Unknown keys are
 * skipped, and toJson writes all three keys in a fixed order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockOperationCommandRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockOperationCommandRequest>() {
    /**
     * The order of these names gives the case numbers 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("connectRequestReference", "operationType", "result")

    private val connectRequestReferenceAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "connectRequestReference")

    private val operationTypeAdapter: JsonAdapter<LockOperationCommandRequest.OperationType> =
            moshi.adapter(LockOperationCommandRequest.OperationType::class.java, emptySet(),
            "operationType")

    private val resultAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java,
            emptySet(), "result")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("LockOperationCommandRequest").append(')') }

    override fun fromJson(reader: JsonReader): LockOperationCommandRequest {
        // The locals start as null so that "never seen" can be told apart after the loop; non-null
        // types would have no such state.
        var connectRequestReference: String? = null
        var operationType: LockOperationCommandRequest.OperationType? = null
        var result: ByteArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the nested adapter becomes an unexpected-null error naming the
                    // property and the reader's path.
                    connectRequestReference = connectRequestReferenceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("connectRequestReference",
                            "connectRequestReference", reader)
                }
                1 -> {
                    // Turning the JSON string into an OperationType is left to the enum adapter,
                    // which matches against the @Json names LOCK and UNLOCK.
                    operationType = operationTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("operationType", "operationType", reader)
                }
                2 -> {
                    result = resultAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence checks run in argument order. If both connectRequestReference and result are
        // missing, the error reports connectRequestReference.
        return LockOperationCommandRequest(
            connectRequestReference = connectRequestReference ?:
                    throw Util.missingProperty("connectRequestReference", "connectRequestReference",
                    reader),
            operationType = operationType ?:
                    throw Util.missingProperty("operationType", "operationType", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LockOperationCommandRequest?) {
        if (value_ == null) {
            // A null request is refused rather than written as JSON null; a nullSafe wrapper is
            // needed for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectRequestReference")
        connectRequestReferenceAdapter.toJson(writer, value_.connectRequestReference)
        writer.name("operationType")
        operationTypeAdapter.toJson(writer, value_.operationType)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
