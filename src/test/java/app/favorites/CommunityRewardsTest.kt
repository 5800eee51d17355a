/*
 * Builds CommunityRepository by hand on a stub backend listening on the configured service URL's
 * port, and signs in before every test. Each test makes one or two repository calls for the seeded
 * community and compares the mapped results with the seed. The communities preferences file and
 * the database are shared with the rest of the setup, and stop closes the database and the backend
 * after each test.
 */
package app.favorites

import android.app.Application
import android.content.Context
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.CommunityService
import app.msc.service.GalsaLiaService
import app.net.pinning.PinnedClientFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** A community's coupons and their redemption, its points history, its energy monitors (DI case 38). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityRewardsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    /**
     * The repository takes two services from the same client, the database, the error handler, the
     * auth gateway and a preferences file named "communities".
     */
    private val repository = CommunityRepository(
        client.createService(CommunityService::class.java) as CommunityService,
        database,
        errorHandlerOn(client),
        AuthGateway(auth),
        application.getSharedPreferences("communities", Context.MODE_PRIVATE),
        client.createService(GalsaLiaService::class.java) as GalsaLiaService
    )

    @Before
    fun signIn() = runBlocking<Unit> {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
    }

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun affordableCouponIsRedeemedAndTooDearOneIsRefused() = runBlocking {
        // Page 0 with size 20 returns both seeded coupons in this order.
        assertEquals(listOf("cp-bakery", "cp-cinema"), repository.fetchCoupons("com-riverside", 0, 20)?.map { it.id })
        // The call returns true for cp-bakery and false for cp-cinema. The next fetch shows that
        // only the true case removed the coupon from the list.
        assertTrue(repository.removeCommunityConnection("com-riverside", "cp-bakery"))
        assertFalse(repository.removeCommunityConnection("com-riverside", "cp-cinema"))
        assertEquals(listOf("cp-cinema"), repository.fetchCoupons("com-riverside", 0, 20)?.map { it.id })
    }

    @Test
    fun pointsHistoryOfMyCommunity() = runBlocking {
        // Each transaction is reduced to an amount-label pair. The seed holds only the one entry.
        assertEquals(listOf(120 to "Welcome bonus"), repository.fetchPointsTransactions("com-riverside", 0, 20)?.map { it.amount to it.label })
    }

    @Test
    fun energyMonitorsOfMyCommunity() = runBlocking {
        // Each monitor is reduced to its name and its number of metering points. The size is null
        // when the points list is null.
        assertEquals(listOf("Block A" to 2), repository.getEnergyMonitorsById("com-riverside")?.map { it.displayName to it.meteringPoints?.size })
    }
}
