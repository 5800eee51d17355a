/*
 * Builds the ride-sharing repositories and CommunitiesViewModel by hand on a stub backend, then
 * signs in as the driver. It checks the loaded tabs state, the single recurring-ride card and the
 * paged upcoming offers. The paged list is read by collecting the view model's PagingData into a
 * PagingDataPresenter whose event hook does nothing. Its snapshot is then compared with the offers
 * the stub holds. The database and the stub server are closed after each test.
 */
package app.rideshare

import android.app.Application
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.msc.service.RideSharingApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.RideSharingOffer
import format.DayOfWeekFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn
import testsupport.idleUntil

/** The driver's ride offers tab: upcoming offers page by page, recurring-ride cards, communities (view model 90). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideOffersTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The stub listens on the port of the configured biz URL, so the hand-built client reaches it.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val api = client.createService(RideSharingApi::class.java) as RideSharingApi
    /**
     * This one repository serves both the view model and DayOfWeekFormatter.
     */
    private val communities = RideSharingRepository(api, errorHandlerOn(client), database, AuthGateway(auth))
    private val viewModel = CommunitiesViewModel(
        RideSharingRepository2(api, errorHandlerOn(client), database, AuthGateway(auth)), communities, DayOfWeekFormatter(communities)
    )

    @After
    fun stop() {
        // The database closes before the stub stops, after every test.
        database.close()
        backend.stop()
    }

    @Test
    fun upcomingOffersRecurringRidesAndCommunitiesAreShown() {
        runBlocking { auth.signInWithEmail("maria@example.org", "moves-pass-2") }
        viewModel.loadTabs()
        // loadTabs works asynchronously, so the state is polled until it becomes LoadedState.
        idleUntil { viewModel.tabs.value is LoadedState }
        val tabs = viewModel.tabs.value
        assertEquals(0, tabs.selectedTabIndex)
        // The signed-in driver is expected to belong to exactly two communities.
        assertEquals(2, tabs.communities?.size)
        // single() also checks that exactly one recurring-ride card is shown.
        val card = viewModel.selectedCommunities.value.single()
        assertEquals(listOf("Hill Avenue 40", "Tech Park"), listOf(card.originLabel, card.destinationLabel))
        assertEquals(false, card.isSuspended)

        // The presenter only collects pages so that snapshot() and size can be read; its events
        // are ignored.
        val presenter = object : PagingDataPresenter<Any>(Dispatchers.IO) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        @Suppress("UNCHECKED_CAST")
        val collector = CoroutineScope(Dispatchers.IO).launch { presenter.collectFrom(viewModel.communities.value as PagingData<Any>) }
        try {
            // Waits until the first load has put items into the presenter.
            idleUntil { presenter.size > 0 }
            val now = backend.store.now()
            // The expected list is the driver's offers departing now or later, in departure order.
            // isBefore excludes only earlier ones, so an offer departing exactly at now counts as
            // upcoming.
            val upcoming = backend.store.rideOffers.values.filter { it.driverId == "u-maria" && !it.departure.isBefore(now) }
                .sortedBy { it.departure }.map { it.id }
            // Ids are compared in order against the snapshot, so the paged list must already hold
            // every upcoming offer, in the same order, once it has any items.
            assertEquals(upcoming, presenter.snapshot().items.map { (it as RideSharingOffer).identifier })
        } finally {
            // Cancelling stops the IO collector, which would otherwise outlive the test.
            collector.cancel()
        }
    }
}
