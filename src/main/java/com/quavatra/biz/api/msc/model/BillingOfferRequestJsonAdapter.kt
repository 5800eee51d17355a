/*
 * Converts BillingOfferRequest to and from a JSON object with the keys productReference and
 * creditBillingAccountIdentifier, using a Moshi String adapter for each. fromJson accepts the keys
 * in any order and skips unknown keys. It requires productReference to be present and non-null.
 * When creditBillingAccountIdentifier is absent, it builds the object through the defaults
 * constructor, which it looks up by reflection and then caches. toJson writes both keys in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingOfferRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingOfferRequest>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so 0 means
     * productReference and 1 means creditBillingAccountIdentifier.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productReference", "creditBillingAccountIdentifier"
    )

    private val productReferenceAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "productReference")

    private val creditBillingAccountIdentifierAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(),
        "creditBillingAccountIdentifier")

    @Volatile
    private var constructorCache: Constructor<BillingOfferRequest>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BillingOfferRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): BillingOfferRequest {
        var productReference: String? = null
        var creditBillingAccountIdentifier: String? = null
        // Each cleared bit marks a property read from JSON; the rest fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productReference = productReferenceAdapter.fromJson(reader)
                    // An explicit JSON null is rejected right away, which gives a different error
                    // from the missing-key check after the loop.
                    if (productReference == null) {
                        throw Util.unexpectedNull("productReference", "productReference", reader)
                    }
                }
                1 -> {
                    creditBillingAccountIdentifier = creditBillingAccountIdentifierAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), so -1 becomes -3. This happens even when the value
                    // read is null. productReference has no bit because it has no default.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means the only defaultable property was read, so the primary constructor
        // can be called with no defaults to fill.
        if (mask0 == -3) {
            if (productReference == null) {
                throw Util.missingProperty("productReference", "productReference", reader)
            }
            return BillingOfferRequest(
                productReference = productReference,
                creditBillingAccountIdentifier = creditBillingAccountIdentifier
            )
        }

        // The defaults constructor takes the two properties, the int mask and a marker. The
        // @Volatile cache means concurrent callers at worst repeat the lookup.
        val localConstructor: Constructor<BillingOfferRequest> = this.constructorCache ?: BillingOfferRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorCache = it
        }
        if (productReference == null) {
            throw Util.missingProperty("productReference", "productReference", reader)
        }
        // The mask is -1 here, which tells the constructor to supply the default for
        // creditBillingAccountIdentifier. Null is passed as the marker argument.
        return localConstructor.newInstance(productReference, creditBillingAccountIdentifier, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BillingOfferRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productReference")
        productReferenceAdapter.toJson(writer, value_.productReference)
        writer.name("creditBillingAccountIdentifier")
        creditBillingAccountIdentifierAdapter.toJson(writer, value_.creditBillingAccountIdentifier)
        writer.endObject()
    }
}
