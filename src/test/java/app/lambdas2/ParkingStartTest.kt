package app.lambdas2

import android.app.Application
import app.auth7.AuthRepositoryImpl
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.favorites.TspRepository
import app.store3.DataSource
import app.trip.load.ProductLookupFallbackJob
import app.trip.load.TripViewModel
import app.trip.load.selectTsp
import app.ui.event.CreateBooking
import app.ui.event.ProductSelection2
import com.quavatra.biz.api.msc.model.ProductBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * A parking product opened from its provider's product list (GET products/details/{id}, ProductSelection2)
 * is started on the product details' view model (81, from the app's own component) with a licence plate and an entry
 * door: the backend is asked for the parking product (GET products/parking/{id}), which the go button then books.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingStartTest {
    private val app = AppUnderTest()
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun parkingIsStartedForTheEnteredPlate() {
        val list = ServiceFactory(component, ProviderBindings(component, null), 82).get() as TripViewModel
        runBlocking {
            (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1")
            list.selectTsp((component.tspRepositoryProvider.get() as TspRepository).getVisibleTsps(DataSource.Remote).first { it.id == "city-parking" })
        }
        idleUntil { list.tripFlow.value != null && !list.remoteLoading.value }
        val garage = (list.tripFlow.value as List<*>).filterIsInstance<ProductBase>().first()
        runBlocking { ProductLookupFallbackJob(list, garage) }
        val product = (list.navigationEvents.value!!.take() as ProductSelection2).product

        val details = ServiceFactory(component, ProviderBindings(component, null), 81).get() as ParkingSelectionViewModel
        val door = product.parkingDetails!!.doors!!.first { it.doorContext?.productSelection != false }.identifier
        details.startParking(product, "W 12345 X", door)
        idleUntil { details.selectedProduct?.productReference != null && details.loading.value == false }
        val started = app.backend.store.selections.values.single { it.catalogId == garage.identifier }.product
        assertEquals("W 12345 X", started.parkingDetails!!.licensePlate)
        assertEquals(product.parkingDetails!!.doors!!.first { it.identifier == door }.name, started.parkingDetails!!.entryDoorName)

        // The go button books the started parking.
        runBlocking { RefreshProductContinuation(details, null).invoke(this) }
        assertEquals(started.productReference, (details.navigationEvents.value!!.take() as CreateBooking).product!!.productReference)
    }
}
