/*
 * Converts ProductResult to and from a JSON object whose page and productList keys are both
 * required and non-null. fromJson collects each value into a nullable local. It throws at once on
 * an explicit null and throws after the object closes if a key never appeared. There is no mask or
 * reflective constructor, because neither ProductResult parameter has a default.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class ProductResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("page", "productList")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter<Page>(Page::class.java, emptySet(), "page")

    /**
     * The list type is built as a parameterized MutableList of Product, so each element is decoded
     * by Moshi's Product adapter.
     */
    private val productListAdapter: JsonAdapter<List<Product>> = moshi.adapter<List<Product>>(Types.newParameterizedType(MutableList::class.java, Product::class.java), emptySet(), "productList")

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(ProductResult)") }
    }

    override fun fromJson(reader: JsonReader): ProductResult {
        var page: Page? = null
        var productList: List<Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 page, 1 productList, and -1 for any other
            // name.
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    page = this.pageAdapter.fromJson(reader)
                    // unexpectedNull reports a key that is present but holds JSON null, unlike
                    // missingProperty below.
                    if (page == null) throw Util.unexpectedNull("page", "page", reader)
                }

                1 -> {
                    productList = this.productListAdapter.fromJson(reader)
                    if (productList == null) throw Util.unexpectedNull("productList", "productList", reader)
                }
            }
        }
        reader.endObject()
        // Reaching these checks with a null local means the key never appeared, since an explicit
        // null has already thrown.
        if (page == null) throw Util.missingProperty("page", "page", reader)
        if (productList == null) throw Util.missingProperty("productList", "productList", reader)
        return ProductResult(page, productList)
    }

    override fun toJson(writer: JsonWriter, value_: ProductResult?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("page")
        this.pageAdapter.toJson(writer, value_.page)
        writer.name("productList")
        this.productListAdapter.toJson(writer, value_.productList)
        writer.endObject()
    }
}
