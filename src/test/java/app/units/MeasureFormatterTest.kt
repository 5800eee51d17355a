/*
 * Sets the default locale in each test and restores, after each test, the locale captured when the
 * test instance was built, because the expected output depends on the default locale.
 */
package app.units

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Leg distances, CO2 masses and weather temperatures (MeasureFormatter): unit by size and by the locale's system. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasureFormatterTest {
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun metricLocale() {
        // German formatting uses comma decimals. Here 1500 with true gives "~1,5 km", 2 500 000 g
        // gives "2,5 t", and 20.4f rounds to "20 °C".
        Locale.setDefault(Locale.GERMANY)
        assertEquals(
            listOf("999 m", "~1,5 km", "500 g", "2,5 kg", "2,5 t", "20 °C"),
            listOf(999.formatLength(false), 1500.formatLength(true), formatMass(500), formatMass(2500), formatMass(2_500_000), MeasureFormatter.formatTemperature(20.4f))
        )
    }

    @Test
    fun usLocale() {
        // US formatting: 100 m gives 328.08 ft, 1000 m gives 0.62 mi, and 20 °C gives 68°F, with
        // no space before the unit.
        Locale.setDefault(Locale.US)
        assertEquals(
            listOf("328.08 ft", "0.62 mi", "68°F"),
            listOf(100.formatLength(false), 1000.formatLength(false), MeasureFormatter.formatTemperature(20f))
        )
    }
}
