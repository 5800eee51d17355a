/*
 * Converts DeprecatedGalsaLiaCategoryBase to and from a JSON object with the keys type, unit and
 * value. fromJson requires type and unit: it rejects an explicit null at once and reports an
 * absent key after the object closes. value is optional and tracked by bit 2 of an Int mask. If
 * value was present, the primary constructor is called; otherwise a reflected default-argument
 * constructor is used, looked up once and cached, so the class's default for value applies. toJson
 * always writes all three keys.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeprecatedGalsaLiaCategoryBaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeprecatedGalsaLiaCategoryBase>() {

    /**
     * selectName returns the position in this list, which matches the when branches 0 to 2.
     */
    private val options = JsonReader.Options.of("type", "unit", "value")

    private val formAdapter: JsonAdapter<GalsaLiaEnergyForm> =
        moshi.adapter(GalsaLiaEnergyForm::class.java, emptySet(), "type")

    private val unitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    /**
     * A boxed Double lets a JSON null be read and written as a null value.
     */
    private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var cachedConstructor: Constructor<DeprecatedGalsaLiaCategoryBase>? = null

    override fun toString(): String =
        buildString(57) { append("GeneratedJsonAdapter(DeprecatedGalsaLiaCategoryBase)") }

    override fun fromJson(reader: JsonReader): DeprecatedGalsaLiaCategoryBase {
        reader.beginObject()
        var form: GalsaLiaEnergyForm? = null
        var unit: String? = null
        var value: Double? = null
        // One bit per optional property; a bit is cleared once that property was read
        var mask: Int = 0xFFFFFFFF.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    form = formAdapter.fromJson(reader)
                    if (form == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    unit = unitAdapter.fromJson(reader)
                    if (unit == null) {
                        throw Util.unexpectedNull("unit", "unit", reader)
                    }
                }
                2 -> {
                    // Reading a null here still clears the bit, so an explicit null is kept
                    // instead of being replaced by the default.
                    value = valueAdapter.fromJson(reader)
                    mask = mask and 0x4.inv() // Clear bit 2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only "type" and "unit" leaves the mask at 0xFFFFFFFF and takes
        // the reflective path; adding "value": 2.0 clears bit 2, which gives 0xFFFFFFFB and the
        // direct call.
        if (mask == 0xFFFFFFFB.toInt()) { // Expected mask when the optional 'value' was read
            val nonNullForm = form ?: throw Util.missingProperty("type", "type", reader)
            val nonNullUnit = unit ?: throw Util.missingProperty("unit", "unit", reader)
            return DeprecatedGalsaLiaCategoryBase(
                type = nonNullForm,
                unit = nonNullUnit,
                value = value
            )
        }
        val localConstructor = cachedConstructor
        val currentConstructor: Constructor<DeprecatedGalsaLiaCategoryBase>
        if (localConstructor == null) {
            // The parameter list must match the synthetic constructor: the three properties, the
            // Int mask and the marker, so any change to the class's properties has to be mirrored
            // here.
            currentConstructor = DeprecatedGalsaLiaCategoryBase::class.java.getDeclaredConstructor(
                GalsaLiaEnergyForm::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType, // Maskenfeld
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
        } else {
            currentConstructor = localConstructor
        }
        // Eventuelle null-Werte für Pflichtfelder prüfen
        val constructorForm = form ?: throw Util.missingProperty("type", "type", reader)
        val constructorUnit = unit ?: throw Util.missingProperty("unit", "unit", reader)

        return currentConstructor.newInstance(
            constructorForm,
            constructorUnit,
            value,
            mask, // Das ursprüngliche Maskenfeld als Int
            null  // Standard-Konstruktor-Marker
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeprecatedGalsaLiaCategoryBase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        formAdapter.toJson(writer, value_.type)
        writer.name("unit")
        unitAdapter.toJson(writer, value_.unit)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
