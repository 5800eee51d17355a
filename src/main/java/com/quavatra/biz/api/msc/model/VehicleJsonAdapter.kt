/*
 * Converts Vehicle to and from JSON with Moshi, using one key per property. A single
 * JsonReader.Options table indexes the sixteen key names. fromJson reads each known key through a
 * per-type delegate adapter, obtained from Moshi at construction, and clears one bit in a mask for
 * each key it sees. When all sixteen keys appear, the public constructor is called directly.
 * Otherwise a defaults constructor, found by reflection and cached, receives the mask so that
 * absent properties take their declared defaults. toJson writes all sixteen keys in declaration
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: 0 is airCondition and 15 is transmissionType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("airCondition", "baggageCapacity", "buildYear", "colorDescription", "engineType", "exteriorState", "fuelType", "image", "imageUrl", "interiorState", "licensePlate", "make", "model", "passengerCapacity", "reference", "transmissionType")
    
    private val airConditionAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "airCondition")
    
    /**
     * baggageCapacity, buildYear and passengerCapacity share this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "baggageCapacity")
    
    /**
     * All six String properties share this adapter, including imageUrl and reference.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "colorDescription")
    
    private val engineTypeAdapter: JsonAdapter<EngineType?> =
        moshi.adapter(EngineType::class.java, emptySet(), "engineType")
    
    private val exteriorStateAdapter: JsonAdapter<ExteriorState?> =
        moshi.adapter(ExteriorState::class.java, emptySet(), "exteriorState")
    
    private val fuelTypeAdapter: JsonAdapter<FuelType?> =
        moshi.adapter(FuelType::class.java, emptySet(), "fuelType")
    
    private val byteArrayAdapter: JsonAdapter<ByteArray?> =
        moshi.adapter(ByteArray::class.java, emptySet(), "image")
    
    private val interiorStateAdapter: JsonAdapter<InteriorState?> =
        moshi.adapter(InteriorState::class.java, emptySet(), "interiorState")
    
    private val transmissionTypeAdapter: JsonAdapter<TransmissionType?> =
        moshi.adapter(TransmissionType::class.java, emptySet(), "transmissionType")

    @Volatile
    private var constructorRef: Constructor<Vehicle>? = null

    override fun fromJson(reader: JsonReader): Vehicle {
        // Bit i stands for option index i. Starting at -1, every bit is set, which means "not
        // seen". Each branch clears its bit after reading, even when the value read is null, so an
        // explicit JSON null counts as present.
        var mask0 = -1
        var airCondition: Boolean? = null
        var baggageCapacity: Int? = null
        var buildYear: Int? = null
        var colorDescription: String? = null
		var engineType: EngineType? = null
        var exteriorState: ExteriorState? = null
        var fuelType: FuelType? = null
        var image: ByteArray? = null
        var imageUrl: String? = null
        var interiorState: InteriorState? = null
		var licensePlate: String? = null
        var make: String? = null
        var model: String? = null
        var passengerCapacity: Int? = null
        var reference: String? = null
        var transmissionType: TransmissionType? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, and its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    airCondition = airConditionAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    baggageCapacity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    buildYear = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    colorDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    engineType = engineTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    exteriorState = exteriorStateAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    fuelType = fuelTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    image = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
				8 -> {
					imageUrl = stringAdapter.fromJson(reader)
					mask0 = mask0 and (256.inv())
				}
				9 -> {
					interiorState = interiorStateAdapter.fromJson(reader)
					mask0 = mask0 and (512.inv())
				}
                10 -> {
                    licensePlate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    make = stringAdapter.fromJson(reader)
					mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    model = stringAdapter.fromJson(reader)
					mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    passengerCapacity = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and (8192.inv())
                }
				14 -> {
					reference = stringAdapter.fromJson(reader)
					mask0 = mask0 and (16384.inv())
				}
				15 -> {
					transmissionType = transmissionTypeAdapter.fromJson(reader)
					mask0 = mask0 and (32768.inv())
				}
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -65536 is -1 with its low sixteen bits cleared, meaning every key was present. All
        // arguments are therefore known, and the plain constructor with named arguments is enough.
        if (mask0 == -65536) {
            @Suppress("UNCHECKED_CAST")
            return Vehicle(
                airCondition = airCondition,
                baggageCapacity = baggageCapacity,
                buildYear = buildYear,
                colorDescription = colorDescription,
                engineType = engineType,
                exteriorState = exteriorState,
                fuelType = fuelType,
                image = image,
                imageUrl = imageUrl,
                interiorState = interiorState,
                licensePlate = licensePlate,
				make = make,
				model = model,
				passengerCapacity = passengerCapacity,
				reference = reference,
				transmissionType = transmissionType,
            )
        } else {
            // For example, a body with only make and model gives mask0 = -1 & ~2048 & ~4096 =
            // -6145. The bits that remain set tell the defaults constructor which parameters to
            // replace with their declared defaults, which are all null here.
            val constructor = this.constructorRef ?: run {
                // The parameter types list the sixteen properties in declaration order, then the
                // Int mask, then the marker type that Kotlin's synthetic default-argument
                // constructor takes last.
                @Suppress("UNCHECKED_CAST")
                val localConstructor = (Vehicle::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
					EngineType::class.java,
					ExteriorState::class.java,
					FuelType::class.java,
					ByteArray::class.java,
					String::class.java,
					InteriorState::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
					TransmissionType::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				) as Constructor<Vehicle>).also {
					this.constructorRef = it
				}
				localConstructor
			}

			// The arguments follow the same order as the looked-up parameter types. The trailing
			// null fills the marker slot.
			return constructor.newInstance(
				airCondition,
				baggageCapacity,
				buildYear,
				colorDescription,
				engineType,
				exteriorState,
				fuelType,
				image,
				imageUrl,
				interiorState,
				licensePlate,
				make,
				model,
				passengerCapacity,
				reference,
				transmissionType,
				mask0,
				null
			)
		}
	}

	/**
	 * Accepts only a non-null value; callers who need null support wrap this adapter with
	 * nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: Vehicle?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// One key is written for every property, in declaration order. Null values are passed to
		// the delegate adapters like any other value.
		writer.beginObject()
		writer.name("airCondition")
		airConditionAdapter.toJson(writer, value_.airCondition)

		writer.name("baggageCapacity")
		nullableIntAdapter.toJson(writer, value_.baggageCapacity)

		writer.name("buildYear")
		nullableIntAdapter.toJson(writer, value_.buildYear)

		writer.name("colorDescription")
		stringAdapter.toJson(writer, value_.colorDescription)

		writer.name("engineType")
		engineTypeAdapter.toJson(writer, value_.engineType)

		writer.name("exteriorState")
		exteriorStateAdapter.toJson(writer, value_.exteriorState)

		writer.name("fuelType")
		fuelTypeAdapter.toJson(writer, value_.fuelType)

		writer.name("image")
		byteArrayAdapter.toJson(writer, value_.image)

		writer.name("imageUrl")
		stringAdapter.toJson(writer, value_.imageUrl)

		writer.name("interiorState")
		interiorStateAdapter.toJson(writer, value_.interiorState)

		writer.name("licensePlate")
		stringAdapter.toJson(writer, value_.licensePlate)

		writer.name("make")
		stringAdapter.toJson(writer, value_.make)

		writer.name("model")
		stringAdapter.toJson(writer, value_.model)

		writer.name("passengerCapacity")
		nullableIntAdapter.toJson(writer, value_.passengerCapacity)

		writer.name("reference")
		stringAdapter.toJson(writer, value_.reference)

		writer.name("transmissionType")
		transmissionTypeAdapter.toJson(writer, value_.transmissionType)

		writer.endObject()
	}

	/**
	 * Labels the adapter in logs and debugging output.
	 */
	override fun toString(): String {
		return "GeneratedJsonAdapter(Vehicle)".toString()
	}
}
