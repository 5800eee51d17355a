/*
 * Reads and writes VehicleOnDemandDetailsVehicle as a JSON object with nine optional keys. Keys
 * are matched through a prebuilt options table, and each value goes to an adapter obtained from
 * Moshi once, at construction. fromJson fills one local per property and clears a bit in mask0 for
 * each key it sees. When all nine keys are seen it calls the public constructor; otherwise it
 * invokes Kotlin's default-argument constructor with the mask, looked up by reflection and cached
 * in constructorRef, so unset properties keep their declared defaults. toJson writes every key in
 * declaration order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleOnDemandDetailsVehicleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleOnDemandDetailsVehicle>() {

    /**
     * Key order here fixes the index that selectName returns, and so the branch and mask bit for
     * each property: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableHelmets",
        "charge",
        "donkeyRepublicAssetAccessData",
        "engineType",
        "fuelType",
        "imageUrl",
        "licensePlate",
        "maximumSpeed",
        "model"
    )

    /**
     * One Int? adapter serves availableHelmets, charge and maximumSpeed, and the String? adapter
     * below serves imageUrl, licensePlate and model.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "availableHelmets")

    private val donkeyRepublicAssetAccessDataAdapter: JsonAdapter<DonkeyRepublicAssetAccessData?> =
        moshi.adapter(DonkeyRepublicAssetAccessData::class.java, emptySet(),
            "donkeyRepublicAssetAccessData"
        )

    private val engineTypeAdapter: JsonAdapter<EngineType?> =
        moshi.adapter(EngineType::class.java, emptySet(), "engineType")

    private val fuelTypeAdapter: JsonAdapter<FuelType?> =
        moshi.adapter(FuelType::class.java, emptySet(), "fuelType")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Volatile cache of the reflective constructor; concurrent first calls may each look it up,
     * and the last write wins with an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleOnDemandDetailsVehicle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VehicleOnDemandDetailsVehicle)"

    override fun fromJson(reader: JsonReader): VehicleOnDemandDetailsVehicle {
        // Starts with all 32 bits set; only the low nine bits are ever cleared.
        var mask0 = -1
        var availableHelmets: Int? = null
        var charge: Int? = null
        var donkeyRepublicAssetAccessData: DonkeyRepublicAssetAccessData? = null
        var engineType: EngineType? = null
        var fuelType: FuelType? = null
        var imageUrl: String? = null
        var licensePlate: String? = null
        var maximumSpeed: Int? = null
        var model: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins; its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    availableHelmets = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    charge = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    donkeyRepublicAssetAccessData =
                        this.donkeyRepublicAssetAccessDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    engineType = this.engineTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    fuelType = this.fuelTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    imageUrl = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    licensePlate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    maximumSpeed = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    model = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                -1 -> {
                    // Keys outside options are dropped with their values rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks a property read from JSON; the others take their defaults.
        return if (mask0 == 0xFFFFFE00.toInt()) {
            // 0xFFFFFE00 is -1 with bits 0 through 8 cleared, meaning every key was present, even
            // if some values were JSON null.
            VehicleOnDemandDetailsVehicle(
                availableHelmets = availableHelmets,
                charge = charge,
                donkeyRepublicAssetAccessData = donkeyRepublicAssetAccessData,
                engineType = engineType,
                fuelType = fuelType,
                imageUrl = imageUrl,
                licensePlate = licensePlate,
                maximumSpeed = maximumSpeed,
                model = model
            )
        } else {
            // For example, JSON holding only charge and model clears bits 1 and 8, leaving mask0 =
            // 0xFFFFFEFD; passing it makes the other seven properties take their defaults. The
            // parameter list must match the property types in order, with boxed Integer for each
            // Int?, followed by the Int mask and the marker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<VehicleOnDemandDetailsVehicle> = this.constructorRef ?: VehicleOnDemandDetailsVehicle::class.java.getDeclaredConstructor(java.lang.Integer::class.java, java.lang.Integer::class.java,
                DonkeyRepublicAssetAccessData::class.java, EngineType::class.java, FuelType::class.java, String::class.java, String::class.java, java.lang.Integer::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            localConstructor.newInstance(
                availableHelmets,
                charge,
                donkeyRepublicAssetAccessData,
                engineType,
                fuelType,
                imageUrl,
                licensePlate,
                maximumSpeed,
                model,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written whether null or not; whether null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleOnDemandDetailsVehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableHelmets")
        this.integerAdapter.toJson(writer, value_.availableHelmets)
        writer.name("charge")
        this.integerAdapter.toJson(writer, value_.charge)
        writer.name("donkeyRepublicAssetAccessData")
        this.donkeyRepublicAssetAccessDataAdapter.toJson(
            writer,
            value_.donkeyRepublicAssetAccessData
        )
        writer.name("engineType")
        this.engineTypeAdapter.toJson(writer, value_.engineType)
        writer.name("fuelType")
        this.fuelTypeAdapter.toJson(writer, value_.fuelType)
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("licensePlate")
        this.stringAdapter.toJson(writer, value_.licensePlate)
        writer.name("maximumSpeed")
        this.integerAdapter.toJson(writer, value_.maximumSpeed)
        writer.name("model")
        this.stringAdapter.toJson(writer, value_.model)
        writer.endObject()
    }
}
