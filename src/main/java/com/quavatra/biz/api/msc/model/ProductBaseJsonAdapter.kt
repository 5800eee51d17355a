/*
 * Converts ProductBase to and from a JSON object with ten keys. productType and tspId are
 * required, and the other eight are nullable and optional. Writing emits every key, passing null
 * values to their adapters. Reading skips unknown keys, fails at once on a JSON null for a
 * required key, and clears one bit of a mask for each optional key it sees. After the object ends,
 * a complete mask calls the constructor directly. Any other mask goes through a reflected
 * synthetic constructor, cached in a volatile field, so that absent properties take their
 * defaults.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductBaseJsonAdapter(moshi: Moshi): JsonAdapter<ProductBase>() {
    /**
     * The position of each name here is the case index used in fromJson, so reordering the names
     * requires renumbering those cases.
     */
    private val options = JsonReader.Options.of("productType", "tspId", "contentLocale", "description", "identifier", "image", "itemDetails", "name", "roomDetails", "selection")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    private val tspIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tspId")
    /**
     * One nullable String adapter is shared by contentLocale, description, identifier and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentLocale")
    private val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java, emptySet(), "image")
    private val itemDetailsAdapter: JsonAdapter<ProductBaseItemDetails?> = moshi.adapter(ProductBaseItemDetails::class.java, emptySet(), "itemDetails")
    private val roomDetailsAdapter: JsonAdapter<ProductBaseRoomDetails?> = moshi.adapter(ProductBaseRoomDetails::class.java, emptySet(), "roomDetails")
    private val selectionAdapter: JsonAdapter<ProductSelection?> = moshi.adapter(ProductSelection::class.java, emptySet(), "selection")

    /**
     * The cache is filled lazily on the first read that misses an optional key. Concurrent first
     * reads may each look the constructor up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<ProductBase>? = null

    override fun toJson(writer: JsonWriter, value_: ProductBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("tspId")
        tspIdAdapter.toJson(writer, value_.tspId)
        writer.name("contentLocale")
        stringAdapter.toJson(writer, value_.contentLocale)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("image")
        byteArrayAdapter.toJson(writer, value_.image)
        writer.name("itemDetails")
        itemDetailsAdapter.toJson(writer, value_.itemDetails)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("roomDetails")
        roomDetailsAdapter.toJson(writer, value_.roomDetails)
        writer.name("selection")
        selectionAdapter.toJson(writer, value_.selection)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(ProductBase)")
    }

    override fun fromJson(reader: JsonReader): ProductBase {
        reader.beginObject()
        var productType: ProductType? = null
        var tspId: String? = null
        var contentLocale: String? = null
        var description: String? = null
        var identifier: String? = null
        var image: ByteArray? = null
        var itemDetails: ProductBaseItemDetails? = null
        var name: String? = null
        var roomDetails: ProductBaseRoomDetails? = null
        var selection: ProductSelection? = null
        // Bit n stands for the property at option index n. Bits 0 and 1, for productType and
        // tspId, are never cleared because those properties are required and handled by null
        // checks instead.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws immediately. A missing key is caught only after
                // endObject.
                0 -> { productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType", "productType", reader) }
                1 -> { tspId = tspIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tspId", "tspId", reader) }
                // Each optional case clears its own bit. For example, index 2 clears bit 2 with
                // mask 0xfffffffb.
                2 -> { contentLocale = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { description = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> { identifier = stringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { image = byteArrayAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { itemDetails = itemDetailsAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { name = stringAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> { roomDetails = roomDetailsAdapter.fromJson(reader); mask0 = mask0 and 0xfffffeff.toInt() }
                9 -> { selection = selectionAdapter.fromJson(reader); mask0 = mask0 and 0xfffffdff.toInt() }
            }
        }
        reader.endObject()
        // A set bit in mask0 marks an absent optional property, which the synthetic constructor fills with its default.
        if (mask0 == 0xfffffc03.toInt()) {
            // Both required properties are checked here, with productType checked before tspId, so
            // an object lacking both reports productType.
            return ProductBase(productType ?: throw Util.missingProperty("productType", "productType", reader),tspId ?: throw Util.missingProperty("tspId", "tspId", reader),contentLocale,description,identifier,image,itemDetails,name,roomDetails,selection)
        } else {
            val localConstructor = constructorCache ?: kotlin.run {
                // Lists the ten property types in constructor order, then the int mask and the
                // marker type. It must be kept in step with ProductBase's constructor.
                val paramTypes = arrayOf<Class<*>>(ProductType::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ByteArray::class.java, ProductBaseItemDetails::class.java, String::class.java, ProductBaseRoomDetails::class.java, ProductSelection::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER!!)
                ProductBase::class.java.getDeclaredConstructor(
                    *paramTypes
                ).also { this.constructorCache = it }
            }
            // The required properties are null-checked here as well, because the reflective call
            // would otherwise pass null into non-null parameters.
            return localConstructor.newInstance(productType ?: throw Util.missingProperty("productType", "productType", reader),tspId ?: throw Util.missingProperty("tspId", "tspId", reader),contentLocale,description,identifier,image,itemDetails,name,roomDetails,selection, mask0, null)
        }
    }
}
