/*
 * Converts EChargingStation to and from a JSON object with the keys available, images, modelName
 * and outlets, taking adapters from Moshi for Boolean, String and the two list types. toJson
 * writes every key and passes each property, null or not, to its adapter. fromJson accepts keys in
 * any order and tracks in a bitmask which ones appeared. It then picks the plain constructor or
 * the defaults constructor, which is looked up once and cached in constructorRef.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EChargingStationJsonAdapter(moshi: Moshi) :
    JsonAdapter<com.quavatra.biz.api.msc.model.EChargingStation>() {

    /**
     * selectName returns indices in this order: 0 is available, 1 is images, 2 is modelName and 3
     * is outlets. Each index clears the matching bit of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available",
        "images",
        "modelName",
        "outlets"
    )
    /**
     * The boxed Boolean type matches the nullable property.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")
    /**
     * Types.newParameterizedType builds List<Image> so that Moshi resolves an element adapter for
     * Image.
     */
    private val listOfImageAdapter: com.squareup.moshi.JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(), "images"
        )
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "modelName")
    private val listOfEChargingStationOutletAdapter:
            com.squareup.moshi.JsonAdapter<List<EChargingStationOutlet>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EChargingStationOutlet::class.java
        ), emptySet(), "outlets"
    )

    @Volatile
    private var constructorRef: Constructor<EChargingStation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${
        "EChargingStation"
    })"

    override fun toJson(writer: JsonWriter, value_: EChargingStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value_.images)
        writer.name("modelName")
        nullableStringAdapter.toJson(writer, value_.modelName)
        writer.name("outlets")
        listOfEChargingStationOutletAdapter.toJson(writer, value_.outlets)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EChargingStation {
        reader.beginObject()
        var available: kotlin.Boolean? = null
        var images: List<Image>? = null
        var modelName: String? = null
        var outlets: List<EChargingStationOutlet>? = null
        // A bit stays set while its property is absent, so the default constructor fills it in
        var mask0 = -1
        // Unknown keys are skipped along with their values. A key seen twice keeps its last value,
        // and a JSON null still clears the key's bit.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    available = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    images = listOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    modelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    outlets = listOfEChargingStationOutletAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has bits 0 to 3 clear, meaning all four keys appeared. Example: with only
        // available and outlets present, mask0 becomes -1 and 0xfffffffe and 0xfffffff7 =
        // 0xfffffff6. Bits 1 and 2 stay set, so images and modelName get their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return EChargingStation(
                available = available,
                images = images,
                modelName = modelName,
                outlets = outlets
            )
        } else {
            // Parameter types must match the properties in declaration order, followed by the int
            // mask and the marker class. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = constructorRef ?:
                EChargingStation::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, List::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The final null fills the marker parameter. Only the bits still set in mask0 make a
            // parameter take its default.
            return localConstructor.newInstance(
                available,
                images,
                modelName,
                outlets,
                mask0,
                null
            )
        }
    }
}
