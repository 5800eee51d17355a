/*
 * Builds RideSharingSearchViewModel by hand on a stub backend, with product, community and ride
 * repositories, and signs in as the passenger. It then runs a search with the parameters of the
 * account's one saved search agent. The loaded state must select the agent chip and the agent, and
 * list the passenger's single community. The paged results, collected into a PagingDataPresenter,
 * must hold only the one stub offer between the agent's two places.
 */
package app.ridesharing.search

import android.app.Application
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.favorites.ProductService
import app.favorites.RideSharingRepository
import app.favorites.RideSharingRepository2
import app.msc.service.ProductApi
import app.msc.service.RideSharingApi
import app.net.pinning.PinnedClientFactory
import app.ridesharing.filter.FilterChip
import app.ridesharing.search.RideSharingSearchViewModel.Companion.formatCoordinate
import com.quavatra.biz.api.msc.model.Product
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

/**
 * A passenger's ride search, as the product list starts it for a saved search (ApplySearchAgent's call), on
 * view model 91 (DI cases 55, 48, 57): the offers near the agent's endpoints in the passenger's communities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideSearchTest {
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
     * Shared by the test, which reads the search agents from it, and by the view model.
     */
    private val rides = RideSharingRepository2(api, errorHandlerOn(client), database, AuthGateway(auth))
    private val viewModel = RideSharingSearchViewModel(
        ProductService(AuthGateway(auth), client.createService(ProductApi::class.java) as ProductApi, errorHandlerOn(client)),
        RideSharingRepository(api, errorHandlerOn(client), database, AuthGateway(auth)),
        rides
    )

    @After
    fun stop() {
        // The database closes before the stub stops, after every test.
        database.close()
        backend.stop()
    }

    @Test
    fun savedSearchFindsTheOfferInTheCommunity() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // Both !! and single() require the account to have exactly one saved search agent.
        val agent = runBlocking { rides.getSearchAgents() }!!.agents!!.single()
        // Coordinates are passed as formatCoordinate text, or null when the agent has no point.
        // The radii and the agent id are taken from the agent unchanged.
        viewModel.search(
            true, agent.origin?.coordinate?.formatCoordinate(), agent.originRadius,
            agent.destination?.coordinate?.formatCoordinate(), agent.destinationRadius, selectedAgentId = agent.identifier
        )
        // The search works asynchronously, so the state is polled until it becomes LoadedState.
        idleUntil { viewModel.stateFlow.value is LoadedState }
        val state = viewModel.stateFlow.value
        assertEquals(FilterChip.SEARCH_AGENT, state.selectedFilterChip)
        assertEquals(agent.identifier, state.searchAgentsData.selectedAgent?.identifier)
        // Only the passenger's riverside community is expected.
        assertEquals(listOf("com-riverside"), state.communities?.map { it.identifier })

        // A presenter with no event handling, used only to read snapshot() and size.
        val presenter = object : PagingDataPresenter<Product>(Dispatchers.IO) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Product>) {}
        }
        // Reads searchStateFlow's value once, after the state has loaded, and collects it on IO.
        val collector = CoroutineScope(Dispatchers.IO).launch { presenter.collectFrom(viewModel.searchStateFlow.value) }
        try {
            idleUntil { presenter.size > 0 }
            // The expected offer is the stub's only one between these two place ids; single()
            // fails if the seed holds none or several.
            val offer = backend.store.rideOffers.values.single { it.originId == "stop-university" && it.destinationId == "poi-techpark" }
            // The results must be this one offer and nothing else.
            assertEquals(listOf(offer.id), presenter.snapshot().items.map { it.identifier })
            // The result's name is its origin and destination joined by a dash.
            assertEquals("University - Tech Park", presenter.snapshot().items.single().name)
        } finally {
            // Cancelling stops the collector started on IO.
            collector.cancel()
        }
    }
}
