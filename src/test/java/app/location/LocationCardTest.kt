package app.location

import android.app.Application
import app.auth7.AuthRepositoryImpl
import app.booking5.RoomInfo
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.fragment4.Loaded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * Job 6.2: a location's card (view model 59 from the app's own component, as LocationDetailScreen starts it): the
 * location loads from GET locations/{id} with its products as product items and the operator, and the favourite flag
 * of a signed-in user's favourite stop is set on the loaded card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationCardTest {
    private val app = AppUnderTest()
    private val backend = app.backend
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun aStationLoadsWithItsProductsAndAFavouriteStopIsMarked() {
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 59).get() as LocationDetailViewModel
        viewModel.refresh("bike-opera", false)
        idleUntil { viewModel.viewStateFlow.value is Loaded }

        val state = viewModel.viewStateFlow.value as Loaded
        assertEquals("Bikes at the Opera", state.location!!.name)
        val items = state.locationProducts!!.map { it as RoomInfo }
        assertEquals(listOf("Bike 101", "Bike 102"), items.map { it.product!!.name })
        assertEquals("Moves", state.msp!!.title)
        assertFalse(state.showAllProductsButton)
        assertTrue(state.isFavoriteVisible)
        assertFalse(state.isFavorite)

        // alex's favourite stop: the card's flag comes from the favourite stops once the location is shown.
        viewModel.refresh("stop-museum", true)
        idleUntil { viewModel.viewStateFlow.value.let { it.location?.identifier == "stop-museum" && it.isFavorite } }
        assertEquals("Museum Quarter", viewModel.viewStateFlow.value.location!!.name)
        assertTrue(viewModel.viewStateFlow.value.isFavorite)
    }
}
