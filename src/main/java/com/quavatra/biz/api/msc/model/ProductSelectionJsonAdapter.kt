/*
 * Converts ProductSelection to and from JSON with Moshi, passing each property to an adapter
 * obtained from the supplied Moshi. toJson writes all three names in a fixed order. fromJson scans
 * the object's names and tracks in a bit mask which optional properties appeared. It then builds
 * the instance through the primary constructor, or, when passengers was absent, through the
 * defaults-filling constructor, which it looks up once and caches.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSelection>() {

    /**
     * The order of names here fixes the indexes that selectName returns and that the when branches
     * in fromJson test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "workflow", "passengers")

    private val identifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val workflowAdapter: JsonAdapter<ProductSelectionWorkflow> =
        moshi.adapter(ProductSelectionWorkflow::class.java, emptySet(), "workflow")

    private val passengersAdapter: JsonAdapter<ProductSelectionPassengers?> =
        moshi.adapter(ProductSelectionPassengers::class.java, emptySet(), "passengers")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(ProductSelection)") }

    override fun toJson(writer: JsonWriter, value: ProductSelection?) {
        // A null value is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("workflow")
        workflowAdapter.toJson(writer, value.workflow)
        writer.name("passengers")
        passengersAdapter.toJson(writer, value.passengers)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to other threads; threads that
     * race may each look it up before one value is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductSelection>? = null

    override fun fromJson(reader: JsonReader): ProductSelection {
        return reader.run {
            beginObject()
            var identifier: String? = null
            var workflow: ProductSelectionWorkflow? = null
            var passengers: ProductSelectionPassengers? = null
            // A cleared bit marks an optional property that was present in the JSON.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Names not listed in options are skipped together with their values, so
                        // unknown fields do not stop parsing.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null for a required property fails here at once, while
                        // an absent property fails only after the object ends.
                        identifier = identifierAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("identifier", "identifier", this)
                    }
                    1 -> {
                        workflow = workflowAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("workflow", "workflow", this)
                    }
                    2 -> {
                        passengers = passengersAdapter.fromJson(reader)
                        // -5 is the inverse of 4, so this clears bit 2, the position of the
                        // passengers parameter; an explicit JSON null still counts as present.
                        mask0 = mask0 and -5
                    }
                }
            }
            endObject()
            // Starting from -1, seeing passengers gives -1 and -5 = -5, so this branch runs only
            // when passengers appeared and no default is needed.
            if (mask0 == -5) {
                ProductSelection(
                    identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    workflow = workflow ?: throw Util.missingProperty("workflow", "workflow", reader),
                    passengers = passengers,
                )
            } else {
                // Missing optional properties are filled in by the synthetic defaults constructor.
                val constructor = this@ProductSelectionJsonAdapter.cachedConstructor
                    ?: ProductSelection::class.java.getDeclaredConstructor(
                        String::class.java, ProductSelectionWorkflow::class.java, ProductSelectionPassengers::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@ProductSelectionJsonAdapter.cachedConstructor = it }
                // Bits still set in the mask tell the synthetic constructor which parameters take
                // their declared defaults; the trailing null fills the marker parameter.
                constructor.newInstance(
                    identifier ?: throw Util.missingProperty("identifier", "identifier", this),
                    workflow ?: throw Util.missingProperty("workflow", "workflow", this),
                    passengers,
                    mask0,
                    null
                )
            }
        }
    }
}
