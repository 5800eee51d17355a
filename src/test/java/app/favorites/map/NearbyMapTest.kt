package app.favorites.map

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.favorites.TspRepository
import app.journey.JourneyRequest
import app.journey.LocationMarker
import app.map.camera.CenterUpdate
import app.map.camera.TransitionCause
import app.map.events.MapMovement
import app.map.events.MarkerClick
import app.map2.BoundingBox
import app.map2.MapViewport
import app.model.LatLng2
import app.store3.DataSource
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.ShadowBitmapDescriptorFactory
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * Job 3.3: the Nearby tab's map (view model 23 from the app's own component): the map coming to rest over a viewport
 * loads the locations around it (GET locationsByRectangle over the viewport enlarged 1.5 times) as the map's pins, and
 * a tapped pin becomes the selected location, re-drawn selected, with the camera moved onto it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.maps.model"]
)
class NearbyMapTest {
    private val app = AppUnderTest()
    private val backend = app.backend
    private val component = app.component

    @After
    fun stop() = app.stop()

    @Test
    fun locationsAroundTheRestingMapBecomePinsAndATappedPinIsSelected() {
        runBlocking { (component.tspRepositoryProvider.get() as TspRepository).getVisibleTsps(DataSource.Remote) }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 23).get() as MapViewModel
        // The screen's own start-up loads (favourites, operating areas) also set the pins: let them end before the map moves.
        idleUntil { viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
        val centre = LatLng2(48.2082, 16.3738)
        val box = BoundingBox(centre, LatLng2(48.2182, 16.3888), LatLng2(48.1982, 16.3588))
        viewModel.onInteraction(MapMovement(MapViewport(15, box, box), TransitionCause.GESTURE))
        idleUntil(20) { viewModel.uiStateFlow.value.markers.isNotEmpty() }

        val pins = viewModel.uiStateFlow.value.markers.map { it as JourneyRequest }
        val pinned = pins.map { (it.state.descriptor as LocationMarker).locationId }
        val around = backend.store.locations.values
            .filter { it.lat in 48.1932..48.2232 && it.lng in 16.3513..16.3963 }.map { it.id }
        assertTrue(around.isNotEmpty() && pinned.containsAll(around))

        val tapped = pins.first()
        viewModel.onInteraction(MarkerClick(tapped))
        idleUntil { viewModel.uiStateFlow.value.selectedMarker != null }
        assertEquals((tapped.state.descriptor as LocationMarker).locationId, viewModel.selectedLocationFlow.value?.locationId)
        val state = viewModel.uiStateFlow.value
        assertEquals(tapped.state.copy(selected = true), state.selectedMarker!!.state)
        val at = tapped.state.coordinate
        assertEquals(CenterUpdate(LatLng2(at.latitude, at.longitude), null), state.cameraUpdate)
    }
}
