/*
 * Maps ProductBaseResult to and from a JSON object whose single required key, "productList", holds
 * an array of ProductBase. Unknown keys are skipped. A null value or a missing key raises a Moshi
 * data exception rather than producing an empty result.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductBaseResultJsonAdapter(moshi: Moshi): JsonAdapter<ProductBaseResult>() {
    private val options = JsonReader.Options.of("productList")
    /**
     * Built from a parameterized List type, so each array element is decoded by whatever adapter
     * this Moshi instance supplies for ProductBase.
     */
    private val productListAdapter: JsonAdapter<List<ProductBase>> = moshi.adapter(
Types.newParameterizedType(List::class.java, ProductBase::class.java), emptySet(), "productList")

    override fun toJson(writer: JsonWriter, value_: ProductBaseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productList")
        productListAdapter.toJson(writer, value_.productList)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ProductBaseResult)")
    }

    override fun fromJson(reader: JsonReader): ProductBaseResult {
        reader.beginObject()
        var productList: List<ProductBase>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty JSON array is accepted and yields an empty list. Only an explicit null
                // is rejected here.
                0 -> { productList = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productList", "productList", reader) }
            }
        }
        reader.endObject()
        // Reached only after the object is fully read, so a missing "productList" is reported
        // here, not inside the loop.
        return ProductBaseResult(productList ?: throw Util.missingProperty("productList", "productList", reader))
    }
}
