package app.units

import android.icu.text.DecimalFormat
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Formats units of measure.
 */
class MeasureFormatter {
    companion object {
        /**
         * Formats [measure] in short form with up to two decimals.
         *
         * Prefixes the result with "~" when [isBold] is set.
         */
        fun format2(measure: Measure, isBold: Boolean): String {
            // Builds a new format on each call. The pattern keeps at most two fraction digits, so
            // 1.234 kg shows as 1.23 kg.
            val format = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT, DecimalFormat("#.##"))
            val formatted = format.format(measure)

            return if (isBold) {
                "~$formatted"
            } else {
                formatted
            }
        }

        fun formatMass(integer: Int): String = format2(toMeasure(integer), false)

        fun formatTemperature(temperature: Float): String = when (TEMPERATURE_MEASUREMENT_SYSTEM) {
            MeasurementSystem.US -> {
                // Celsius to Fahrenheit, for example 20 gives 68. Both branches round to a whole
                // degree.
                val value = temperature.toFloat() * 9 / 5 + 32

                val fahrenheit = Measure(value.roundToInt(), MeasureUnit.FAHRENHEIT)
                format2(fahrenheit, false)
            }
            else -> {
                val celsius = Measure(temperature.roundToInt(), MeasureUnit.CELSIUS)
                format2(celsius, false)
            }
        }

        /**
         * Picks the unit by size: under 1000 stays in grams, under 1,000,000 is divided by 1000
         * into kilograms, else by 1,000,000 into MeasureUnit.METRIC_TON. For example, 2500 gives 2.5 kg.
         */
        fun toMeasure(integer: Int): Measure {
            val isLessThanGram = integer.toFloat() < 1e3f
            val isLessThanKilogram = integer.toFloat() < 1e6f

            val measure = if (isLessThanGram)
                Measure(integer, MeasureUnit.GRAM)
            else if (isLessThanKilogram)
                Measure(integer.toFloat().div(1000), MeasureUnit.KILOGRAM)
            else
                Measure(integer.toFloat().div(1000000), MeasureUnit.METRIC_TON)

            return measure
        }

        /**
         * Formats a length of [number] meters.
         */
        fun formatLength(number: Number, isBold: Boolean): String {
            val measure = when (LENGTH_MEASUREMENT_SYSTEM) {
                MeasurementSystem.SI -> {
                    val kilometerAmount = number.toFloat()
                    // Under 1000 meters stays in meters, otherwise kilometers; 1500 shows as 1.5
                    // km.
                    if (kilometerAmount < 1e3f) {
                        Measure(number, MeasureUnit.METER)
                    } else {
                        Measure(number.toFloat() / 1000, MeasureUnit.KILOMETER)
                    }
                }
                // Any other system uses feet and miles
                else -> {
                    // Meters to feet. Under 500 ft shows feet, otherwise miles; 1000 m is 3280.84
                    // ft, shown as 0.62 mi.
                    val feetAmount = number.toFloat() * 3.28084
                    if (feetAmount < 500.00) {
                        // Show value in feet
                        Measure(feetAmount, MeasureUnit.FOOT)
                    } else {
                        // Show value in miles
                        Measure(feetAmount / 5280, MeasureUnit.MILE)
                    }
                }
            }

            return format2(measure, isBold)
        }
    }
}
