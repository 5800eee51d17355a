package app.booking10

import android.app.Application
import app.auth7.AuthRepositoryImpl
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import com.quavatra.biz.api.msc.model.Product
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * Booking a product in BookingCreationFragment's screen (view model 10 from the app's own component):
 * a product that needs an offer loads the billing accounts for its provider and the selected account's price offer,
 * the account step's continue shows the summary with the price, and "Book now" announces and sends the booking
 * (the processing step) and shows the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingCreationTest {
    private val app = AppUnderTest()
    private val backend = app.backend
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun productWithOfferIsBookedOnTheSelectedAccount() {
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 10).get() as BookingViewModel
        val start = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0)
        // A priced product asks for its billing account's offer before it is booked.
        val product = runBlocking { viewModel.productProvider.getBookableProduct("car-compact-1", start, start.plusHours(3)) }.data as Product

        ProductBookingInitializer(viewModel, product).initialize()
        idleUntil { viewModel.uiState.value.displayedScreen != BookingStep.BILLING_ACCOUNTS_LOADING }
        val billing = viewModel.uiState.value.billing!!
        assertEquals(BookingStep.SELECT_BILLING_ACCOUNT, viewModel.uiState.value.displayedScreen)
        val account = billing.billingOfferSelected!!.billingAccount!!.identifier
        assertNotNull(billing.billingOfferSelected!!.priceToPay)

        continueWithBillingAccount(viewModel)
        assertEquals(BookingStep.BOOKING_SUMMARY, viewModel.uiState.value.displayedScreen)
        assertEquals(
            BookingUiMapper.getPriceDescription(product.productType, billing.billingOfferSelected!!.priceToPay),
            viewModel.uiState.value.uiProperties!!.buttonText
        )

        viewModel.startBookingProcessing()
        assertEquals(BookingStep.BOOKING_PROCESSING, viewModel.uiState.value.displayedScreen)
        idleUntil { viewModel.uiState.value.displayedScreen != BookingStep.BOOKING_PROCESSING }
        assertEquals(BookingStep.BOOKING_SUCCESS, viewModel.uiState.value.displayedScreen)
        val booking = backend.store.bookings.getValue(viewModel.uiState.value.bookingSuccessUiData!!.bookingId!!)
        assertEquals("car-compact-1" to account, booking.catalogId to booking.billingAccountId)
    }
}
