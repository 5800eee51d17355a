/*
 * Checks BookingUiMapper's mapping from payment methods to confirmation rows, and its price
 * description, without any backend. The application is stored in AppHelpers' context and resources
 * first, so that text taken from resources, such as the redirected-payment title, resolves.
 */
package app.booking10

import android.app.Application
import app.model.AppHelpers
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.PaymentMethodBankDetails
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The booking's payment-method rows (BookingUiMapper.toConfirmations, as LoadBillingState lists them) and its price line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodConfirmationTest {
    /**
     * Set in a field initializer, so it runs whenever JUnit creates the test instance, before each
     * test method.
     */
    private val app = RuntimeEnvironment.getApplication().also { AppHelpers.context = it; AppHelpers.resources = it.resources }

    @Test
    fun eachTypeGetsItsIconTitleAndSubtitle() {
        val rows = BookingUiMapper.toConfirmations(listOf(
            PaymentMethod("c1", PaymentMethod.Type.CARD, cardDetails = PaymentMethodCardDetails("4242", PaymentMethodCardDetails.Brand.VISA, "Alex Berger")),
            PaymentMethod("c2", PaymentMethod.Type.CARD),
            PaymentMethod("b1", PaymentMethod.Type.BANK, bankDetails = PaymentMethodBankDetails("Alex Berger", "AT611904300234573201")),
            PaymentMethod("p1", PaymentMethod.Type.PAYPAL),
            PaymentMethod("i1", PaymentMethod.Type.INVOICE),
        ))
        // Rows keep the input order, one per method.
        assertEquals(listOf("c1", "c2", "b1", "p1", "i1"), rows.map { it.reference })
        assertEquals("Visa **** 4242", rows[0].title)
        assertEquals("Alex Berger", rows[0].subtitle)
        // A card without details gets an empty title, not null.
        assertEquals("", rows[1].title)
        assertEquals("Bank AT611904300234573201", rows[2].title)
        assertEquals("Alex Berger", rows[2].subtitle)
        // The PayPal row's title is a string resource, read through the same application for
        // comparison.
        assertEquals(app.getString(R.string.payment_method_redirected), rows[3].title)
        // An invoice row has neither a title nor a subtitle.
        assertEquals(null to null, rows[4].title to rows[4].subtitle)
        // A Visa card gets its brand icon, a card without details the generic one, and an invoice
        // the unknown one.
        assertEquals(
            listOf(R.drawable.ic_payment_visa, R.drawable.ic_payment_generic, R.drawable.ic_payment_unknown),
            listOf(rows[0].iconRes, rows[1].iconRes, rows[4].iconRes),
        )
    }

    @Test
    fun aProductWithoutTypeReadsAsAnItem() {
        // A null product type gives the same description as ITEM.
        assertEquals(BookingUiMapper.getPriceDescription(ProductType.ITEM, null), BookingUiMapper.getPriceDescription(null, null))
        // PARKING gives a different description than ITEM, so the equality above cannot hold just
        // because all types read alike.
        assertNotEquals(BookingUiMapper.getPriceDescription(ProductType.PARKING, null), BookingUiMapper.getPriceDescription(ProductType.ITEM, null))
    }
}
