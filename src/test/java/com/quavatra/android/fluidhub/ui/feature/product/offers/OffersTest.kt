package com.quavatra.android.fluidhub.ui.feature.product.offers

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import api.msc.client.ParamList
import app.auth7.AuthRepositoryImpl
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.msc.service.RoutePlanningApi
import app.trip3.TripViewModel
import app.ui.event.TripProductReferences
import com.quavatra.android.fluidgo.moves.Hilt_Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * Job 7.5: a planned trip with two tickets (airport line, then the subway) on the trip detail's view model (104):
 * its booking summary offers a choice, which posts TripProductReferences; the navigator opens the offers screen,
 * which lists the trip's tickets with their book buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OffersTest {
    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun tripsTicketsAreOfferedForBooking() {
        val component = (RuntimeEnvironment.getApplication() as Hilt_Application).generatedComponent() as AppComponent
        val auth = component.authProvider.get() as AuthRepositoryImpl
        // Routes are planned at the stand-in's now: the next 10:00 in the city, when the timetable runs.
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.between(now, morning))
        val trips = runBlocking {
            auth.signInWithEmail("alex@example.org", "moves-pass-1")
            (component.routeApi.get() as RoutePlanningApi).getRoute(
                null, null, "stop-airport", "stop-techpark", null, null, null, null, null, null, null, null, "en",
                ParamList(), null, null, auth.getAuthorizationHeader(false)
            ).trips!!
        }
        val index = trips.indexOfFirst { it.products?.size == 2 }
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 104).get() as TripViewModel
        viewModel.loadTrip(null, trips)
        idleUntil { viewModel.tripList.value != null }
        viewModel.selectItem(index)
        idleUntil { viewModel.summary.value!!.showBookSection }
        viewModel.summary.value!!.onBookClick!!()
        idleUntil { viewModel.navigationEvents.value != null }
        val offers = viewModel.navigationEvents.value!!.take() as TripProductReferences
        assertEquals(listOf(0, 1), offers.productReferences)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationDispatcher(host).navigate(offers)
        val screen = Robolectric.buildActivity(OffersActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { !screen.viewModel.loadingFlow.value }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = viewTree(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Airport ticket", "Single ticket")))
        assertEquals(2, texts.count { it == screen.getString(com.quavatra.android.fluidhub.R.string.button_book) })
    }
}
