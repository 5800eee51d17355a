/*
 * Checks formatAmount and formatPrice with the default locale fixed to US. AppHelpers.resources is
 * set from the Robolectric application before each test, and the earlier default locale is
 * restored afterwards. The cases cover euro, an unknown currency code, one and one and a half
 * virtual points, and the estimate prefix. The prefix appears only when both the flag passed in
 * and the price's isEstimated are true. A null price gives null.
 */
package app.format

import android.app.Application
import app.model.AppHelpers
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Price
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The price texts of spendings, vouchers, offers and trips (DisplayFormatter): currency, points, estimate marker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayFormatterTest {
    /**
     * This is read when the instance is created, before setUp changes it, so restore can put back
     * the JVM-wide default for later tests.
     */
    private val locale = Locale.getDefault()
    private val euro = Currency("EUR", "Euro", "Euro")
    private val points = Currency("PTS", "Point", "Points", virtual = true)

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        AppHelpers.resources = RuntimeEnvironment.getApplication().resources
    }

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun currenciesAndPoints() {
        assertEquals("€3.50", formatAmount(3.5, euro))
        // The unknown code "??" is formatted with a dollar sign here.
        assertEquals("$3.50", formatAmount(3.5, Currency("??", "Unknown", "Unknown")))
        assertEquals("1 Point", formatAmount(1.0, points))
        // 1.0 prints with no decimals and the singular name. 1.5 keeps one decimal and uses the
        // plural name.
        assertEquals("1.5 Points", formatAmount(1.5, points))
    }

    @Test
    fun estimateMarkerNeedsTheFlagAndThePrice() {
        val estimated = Price(3.5, euro, isEstimated = true)
        assertEquals("approx. €3.50", formatPrice(estimated, true))
        assertEquals("€3.50", formatPrice(estimated, false))
        assertEquals("€3.50", formatPrice(Price(3.5, euro), true))
        // A null price gives null whatever the flag is.
        assertNull(formatPrice(null, true))
    }
}
