package app.units

import android.icu.util.LocaleData
import android.icu.util.ULocale

/**
 * The measurement system of the device's default locale, as ICU reports it: US for the United
 * States (and the few regions using US customary units), UK for the United Kingdom, SI otherwise.
 */
private fun localeMeasurementSystem(): MeasurementSystem =
    when (LocaleData.getMeasurementSystem(ULocale.getDefault())) {
        LocaleData.MeasurementSystem.US -> MeasurementSystem.US
        LocaleData.MeasurementSystem.UK -> MeasurementSystem.UK
        else -> MeasurementSystem.SI
    }

/** The system [MeasureFormatter.formatLength] uses: SI shows meters and kilometers, the others feet and miles. */
val LENGTH_MEASUREMENT_SYSTEM: MeasurementSystem
    get() = localeMeasurementSystem()

/** The system [MeasureFormatter.formatTemperature] uses: US shows Fahrenheit, the others Celsius. */
val TEMPERATURE_MEASUREMENT_SYSTEM: MeasurementSystem
    get() = localeMeasurementSystem()

/** Formats this many meters as a length, with "~" in front when [isApproximated]. */
fun Number.formatLength(isApproximated: Boolean): String = MeasureFormatter.formatLength(this, isApproximated)

/** Formats a mass given in grams (g, kg or t by size). */
fun formatMass(grams: Int): String = MeasureFormatter.formatMass(grams)
