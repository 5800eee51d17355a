/*
 * Converts EChargingStationOutlet to and from a JSON object for Moshi, delegating each property to
 * an adapter obtained once from the Moshi instance at construction. toJson writes all ten names in
 * a fixed order. fromJson reads names in any order and records in a bitmask which properties
 * appeared. It then calls the primary constructor directly, or, when some properties are missing,
 * the Kotlin default-argument constructor, which it finds by reflection and caches across calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EChargingStationOutletJsonAdapter(moshi: Moshi) :
    JsonAdapter<EChargingStationOutlet>() {

    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering these strings means renumbering those branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chargeUrl",
        "connectionType",
        "evseId",
        "images",
        "maxAmpere",
        "maxPower",
        "maxVoltage",
        "modelName",
        "state",
        "utilizationCategory"
    )

    /**
     * One String adapter serves all four string properties, and the boxed Int adapter below serves
     * all three integer properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "chargeUrl"
    )
    
    private val connectionTypeAdapter: JsonAdapter<EChargingStationOutletConnectionType?> =
        moshi.adapter(
            EChargingStationOutletConnectionType::class.java, emptySet(),
            "connectionType"
        )

    
    /**
     * Requested as a parameterized java.util.List of Image, so Moshi builds a list adapter around
     * the Image adapter.
     */
    private val imagesAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Image::class.java
            ),
            emptySet(), "images"
        )

    
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "maxAmpere"
    )

    
    private val stateAdapter: JsonAdapter<EChargingStationOutletState?> = moshi.adapter(
        EChargingStationOutletState::class.java,
        emptySet(), "state"
    )

    

    @Volatile
    private var cachedConstructor: Constructor<EChargingStationOutlet>? = null

    
    override fun toString():
            String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EChargingStationOutlet")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value_: EChargingStationOutlet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null, leaving how nulls appear to each
        // property adapter and the writer's settings.
        writer.beginObject()
        writer.name("chargeUrl")
        stringAdapter.toJson(writer, value_.chargeUrl)
        writer.name("connectionType")
        connectionTypeAdapter.toJson(writer, value_.connectionType)
        writer.name("evseId")
        stringAdapter.toJson(writer, value_.evseId)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("maxAmpere")
        integerAdapter.toJson(writer, value_.maxAmpere)
        writer.name("maxPower")
        integerAdapter.toJson(writer, value_.maxPower)
        writer.name("maxVoltage")
        integerAdapter.toJson(writer, value_.maxVoltage)
        writer.name("modelName")
        stringAdapter.toJson(writer, value_.modelName)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("utilizationCategory")
        stringAdapter.toJson(writer, value_.utilizationCategory)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EChargingStationOutlet? {
        reader.beginObject()
        // mask0 starts with all bits set. Bit i (value 1 shl i) stands for the property at options
        // index i and is cleared when that name is read, so a bit still set means the property was
        // absent.
        var mask0 = -1
        var chargeUrl: String? = null

        var connectionType: EChargingStationOutletConnectionType? = null

        var evseId: String? = null

        var images: List<Image>? = null

        var maxAmpere: Int? = null

        var maxPower: Int? = null

        var maxVoltage: Int? = null

        var modelName: String? = null

        var state: EChargingStationOutletState? = null

        var utilizationCategory: String? = null

        while (reader.hasNext()) {
            // A name appearing twice is read twice and the later value wins; selectName returns -1
            // for names not in options.
            when (reader.selectName(options)) {
                0 -> {
                    chargeUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    connectionType = connectionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    evseId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    maxAmpere = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    maxPower = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    maxVoltage = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    modelName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    state = stateAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    utilizationCategory = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // -1024 is -1 with bits 0 to 9 cleared, which is the only mask value reached when every
        // one of the ten names was read.
        reader.endObject()
        // All ten properties were read, so no defaults are needed
        if (mask0 == -1024) {
            return EChargingStationOutlet(
                chargeUrl = chargeUrl,
                connectionType = connectionType,
                evseId = evseId,
                images = images,
                maxAmpere = maxAmpere,
                maxPower = maxPower,
                maxVoltage = maxVoltage,
                modelName = modelName,
                state = state,
                utilizationCategory = utilizationCategory
            )
        }
        // The synthetic constructor takes the ten properties, the mask as a primitive int and a
        // DefaultConstructorMarker, and each set mask bit makes Kotlin use that parameter's
        // default. For example, JSON with only chargeUrl and state gives mask0 = -1 & ~1 & ~256 =
        // -258, so the other eight take their null defaults.
        val localConstructor: Constructor<EChargingStationOutlet> =
            this.cachedConstructor ?: EChargingStationOutlet::class.java.getDeclaredConstructor(
                String::class.java,
                EChargingStationOutletConnectionType::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                EChargingStationOutletState::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
        // Arguments follow the declared parameter order, with the trailing null filling the marker
        // slot.
        val localInstance: EChargingStationOutlet = localConstructor.newInstance(
            chargeUrl,
            connectionType,
            evseId,
            images,
            maxAmpere,
            maxPower,
            maxVoltage,
            modelName,
            state,
            utilizationCategory,
            mask0,
            null
        )
        return localInstance
    }
}
