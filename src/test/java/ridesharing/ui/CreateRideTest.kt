/*
 * Tests that RideSharingViewModel.createRide, over RideSharingRepository2 and the stub backend,
 * stores a one-off offer for the signed-in driver. The offer is dated tomorrow in the backend's
 * configured zone. The test polls the view model's state until it leaves RideCreateIdle, then
 * reads the stored offer straight out of the backend's store. Each test instance starts its own
 * backend on the configured business URL's port and releases it, along with the database,
 * afterwards.
 */
package ridesharing.ui

import android.app.Application
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.billing.result.RideCreationType
import app.favorites.RideSharingRepository2
import app.msc.service.RideSharingApi
import app.net.pinning.PinnedClientFactory
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn
import java.time.LocalDate

/** A driver offers a one-off ride (RideSharingViewModel.createRide on RideSharingRepository2, DI case 57): POST driver/offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateRideTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val viewModel = RideSharingViewModel(
        RideSharingRepository2(client.createService(RideSharingApi::class.java) as RideSharingApi, errorHandlerOn(client), database, AuthGateway(auth))
    )

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun oneOffRideIsOfferedToTheCommunity() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // Tomorrow is taken in the stub's zone, not the host's, so the date still compares equal
        // below when the host's calendar day differs from the zone's.
        val tomorrow = LocalDate.now(backend.store.msp.zone).plusDays(1)
        // The assertions below tie the fields to origin, destination, message and communities. The
        // time "08:30" and the single date make up the departure.
        viewModel.createRide(
            RideSharingOffersCreate("addr-garden-12", "poi-techpark", "08:30", listOf(tomorrow), "Room for a bike", listOf("com-riverside")),
            null, false
        )
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds while the state is still RideCreateIdle, running the main
        // looper's tasks each round.
        while (viewModel.uiState.value == RideCreateIdle && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Any other state fails here, including the idle state left by a timeout.
        assertEquals(RideCreateResult(RideCreationType.RIDE_CREATED, false), viewModel.uiState.value)
        // single fails unless exactly one stored offer belongs to u-alex.
        val offer = backend.store.rideOffers.values.single { it.driverId == "u-alex" }
        assertEquals(listOf("addr-garden-12", "poi-techpark", "Room for a bike", "com-riverside"), listOf(offer.originId, offer.destinationId, offer.message) + offer.communities)
        // The stored departure carries an offset. Converting it into the stub's zone must give
        // tomorrow at 8:30: for example, an instant of 07:30 UTC reads back as 08:30 in a zone one
        // hour ahead.
        assertEquals(tomorrow.atTime(8, 30), offer.departure.atZoneSameInstant(backend.store.msp.zone).toLocalDateTime())
    }
}
