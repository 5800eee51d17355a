/*
 * Converts MultiPolygonParent to and from a JSON object with the single key coordinates, passing
 * the nested number lists to a Moshi adapter for List<List<List<List<Double>>>> that is built once
 * in init. Writing rejects a null root value. Reading accepts the keys in any order and fails
 * unless coordinates appears with a non-null value.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.AppHelpers
import java.lang.reflect.Type

class MultiPolygonParentJsonAdapter(moshi: Moshi) : JsonAdapter<MultiPolygonParent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")
    private val nullableListOfListOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<List<Double>>>>>
    init {
        // The innermost element uses the boxed Double class, so the built adapter matches the
        // List<Double> element type.
        val arg: Type = Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType))))
        val emptySet: Set<Annotation> = emptySet()
        this.nullableListOfListOfListOfListOfDoubleAdapter =
            moshi.adapter(arg, emptySet, "coordinates")
    }

    override fun toJson(writer: JsonWriter, value_: MultiPolygonParent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coordinates")
        this.nullableListOfListOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MultiPolygonParent {
        reader.beginObject()
        var coordinates_: List<List<List<List<Double>>>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here throws at once; if the key appears more than once,
                // the last value wins.
                0 ->coordinates_ = this.nullableListOfListOfListOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coordinates", "coordinates",
                    reader
                )
            }
        }
        reader.endObject()
        // This is still null only when the key never appeared, which is reported as a missing
        // property rather than as an unexpected null.
        if (coordinates_ != null) {
            return  MultiPolygonParent(coordinates_)
        } else {
            throw Util.missingProperty("coordinates", "coordinates", reader)
        }
    }

    override fun toString() = AppHelpers.concatWithCapacity(40, "GeneratedJsonAdapter(MultiPolygonParent)", "toString(...)")
}
