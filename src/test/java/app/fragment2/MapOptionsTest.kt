/*
 * Tests MapOptionsViewModel's setting provider. It runs over a TspRepository filled from the
 * BackendServer and a TspAreaRepository kept in the app's default shared preferences. Each test
 * signs in and fetches the visible providers remotely, so the later Cache read finds them. It then
 * builds setting items for a search type and invokes an item's onSettingChangedAction the way the
 * list adapter would. The first test checks that each visible provider gets an enabled pin item in
 * server order, and that the traffic layer starts off and turns on. The second checks that
 * switching a provider's pins off and an operating area on are both kept.
 */
package app.fragment2

import android.app.Application
import android.content.Context
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.billing.result.SearchType
import app.cache.IconCache
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.model.AppHelpers
import app.model.menu.MapItemType
import com.quavatra.biz.api.msc.model.MultiPolygon
import app.model.menu.SettingItem
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import app.store3.DataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * The map options, which providers' pins show and the traffic layer (view model 66, DI cases 19 and 43), and
 * that switching a provider's pins or operating area is kept (pins are a blocklist, operating areas an allowlist).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapOptionsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
    /**
     * packageName plus "_preferences" is the file name Android's PreferenceManager uses for
     * default shared preferences, so these are the app's default settings.
     */
    private val prefs = SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE))
    private val viewModel = MapOptionsViewModel(tsps, TspAreaRepository(prefs, tsps, IconCache(tsps)))

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun providersAreListedAndTrafficLayerIsKept() = runBlocking {
        AppHelpers.context = application
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // The remote fetch stores the providers. Its result is thrown away, and the view model
        // reads the stored copy.
        tsps.getVisibleTsps(DataSource.Remote)
        val visible = viewModel.tspProvider.getVisibleTsps(DataSource.Cache)
        val pins = viewModel.settingProvider.buildItems(visible, SearchType.NEARBY_SEARCH_PINS, false)
        assertEquals(listOf("city-transit", "city-bikes", "city-cars", "city-parking", "airport-taxi"), pins.map { it.tspId })
        assertTrue(pins.all { it.isSettingEnabled && it.kind == MapItemType.PIN })

        // The !! fails the test with a NullPointerException if no traffic option is offered.
        val traffic = viewModel.settingProvider.mapTrafficLayerOption()!!
        assertFalse(traffic.isSettingEnabled)
        @Suppress("UNCHECKED_CAST")
        (traffic.onSettingChangedAction as (Boolean) -> Any?).invoke(true)
        // The option is read again rather than reusing the old item, so the check sees the kept
        // state.
        assertTrue(viewModel.settingProvider.mapTrafficLayerOption()!!.isSettingEnabled)
    }

    @Test
    fun switchingProviderPinsAndAreasIsKept() = runBlocking {
        AppHelpers.context = application
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        tsps.getVisibleTsps(DataSource.Remote)
        val areas = viewModel.settingProvider
        val visible = viewModel.tspProvider.getVisibleTsps(DataSource.Cache)
        // The adapter (SettingListAdapter) hands the switch's new state to the item's action.
        @Suppress("UNCHECKED_CAST")
        fun switch(item: SettingItem, on: Boolean) { (item.onSettingChangedAction as (Boolean) -> Any?).invoke(on) }

        // Pins are a blocklist, so switching city-bikes off removes it from the ids that
        // getEnabledTspIds returns.
        switch(areas.buildItems(visible, SearchType.NEARBY_SEARCH_PINS, false).first { it.tspId == "city-bikes" }, false)
        assertFalse("city-bikes" in areas.getEnabledTspIds(SearchType.NEARBY_SEARCH_PINS))

        // The stand-in serves no operating areas; the server's provider carries one.
        val square = MultiPolygon(MultiPolygon.Type.MultiPolygon, listOf(listOf(listOf(listOf(16.3, 48.1), listOf(16.4, 48.1), listOf(16.4, 48.2), listOf(16.3, 48.1)))))
        // copy replaces only the operating area and keeps every other field of each provider.
        val withArea = visible.map { it.copy(operatingArea = square) }
        val item = areas.buildItems(withArea, SearchType.NEARBY_TSP_OPERATING_AREA, false).first { it.tspId == "city-cars" }
        // Operating areas are an allowlist, so a provider's area starts off until it is switched
        // on.
        assertFalse(item.isSettingEnabled)
        switch(item, true)
        // The items are rebuilt from withArea, so the enabled state is read from the saved setting
        // and not from the old item.
        assertTrue(areas.buildItems(withArea, SearchType.NEARBY_TSP_OPERATING_AREA, false).first { it.tspId == "city-cars" }.isSettingEnabled)
    }
}
