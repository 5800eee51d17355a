/*
 * Reads and writes ProductVehicleOnDemandDetails as a JSON object with a single vehicle field,
 * passing its value to a Moshi adapter for VehicleOnDemandDetailsVehicle. fromJson tracks in bit 0
 * of a mask whether vehicle appeared. If it did, fromJson calls the constructor directly. If not,
 * it calls a reflected constructor with the mask so that the default applies, and keeps that
 * constructor in constructorRef for later calls.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util


import java.lang.reflect.Constructor

class ProductVehicleOnDemandDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductVehicleOnDemandDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicle")

    private val vehicleOnDemandDetailsVehicleAdapter: JsonAdapter<VehicleOnDemandDetailsVehicle> =
        moshi.adapter<VehicleOnDemandDetailsVehicle>(
            VehicleOnDemandDetailsVehicle::class.java,
            emptySet(),
            "vehicle",
        )

    @Volatile
    private var constructorRef: Constructor<ProductVehicleOnDemandDetails>? = null

    /**
     * 51 is 21 prefix characters, 29 for the type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ProductVehicleOnDemandDetails").append(')') }

    override fun fromJson(reader: JsonReader): ProductVehicleOnDemandDetails {
        var vehicle: VehicleOnDemandDetailsVehicle? = null
        // Bit 0 stays set until vehicle is read; no other bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> {
                    vehicle = vehicleOnDemandDetailsVehicleAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFFE is -1 with only bit 0 cleared. An empty object, or one holding only unknown
        // names, leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xFFFF_FFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductVehicleOnDemandDetails(
                vehicle = vehicle,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductVehicleOnDemandDetails> =
                this.constructorRef ?: ProductVehicleOnDemandDetails::class.java.getDeclaredConstructor(
                    VehicleOnDemandDetailsVehicle::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passing the mask with bit 0 set makes the constructor use the declared default of
            // null for vehicle rather than the local value.
            return localConstructor.newInstance(
                vehicle,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductVehicleOnDemandDetails?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle")
        vehicleOnDemandDetailsVehicleAdapter.toJson(writer, value_.vehicle)
        writer.endObject()
    }
}
