package app.nearby.routesort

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
import app.msc.service.TspService
import app.msc.service.WalkSpeed
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import app.route2.RoutePreferences
import app.store3.DataSource
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.RouteSortMode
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
 * Job 7.2: the route sort settings sheet's Save (RouteSettingsAction kind 1) on its view model (DI case 97: the route
 * preferences, the provider lists) stores what the route search reads, and reports the saved sort order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteSortSettingsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandlerOn(client), database)
    private val prefs = SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE))
    private val areas = TspAreaRepository(prefs, tsps, IconCache(tsps))

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun savedSettingsAreTheOnesTheRouteSearchReads() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        tsps.getVisibleTsps(DataSource.Remote)
        val routePrefs = RoutePreferences(prefs)
        val viewModel = RouteSettingsViewModel(routePrefs, areas, tsps)
        idleUntil { viewModel.routeDetail.value != null && viewModel.loadingStateLive.value != null }
        assertEquals(FlavorConfig.get().route.defaultSortBy, viewModel.sortMode.value)
        assertEquals(3, viewModel.loadingStateLive.value)

        viewModel.updateSelectedDropdownIndex(FlavorConfig.get().route.enabledSortModes.indexOf(RouteSortMode.Price))
        viewModel.updateSelectedWalkingSpeed(WalkSpeed.FAST)
        viewModel.updateSelectedMaxChanges(1)
        val rows = viewModel.routeDetail.value!!
        rows.first().isSettingEnabled = false
        // The sheet's view model as the fragment's viewModels() would hand it (the fragment isn't attached here).
        val fragment = RouteSortSettingsFragment()
        RouteSortSettingsFragment::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.set(fragment, lazyOf(viewModel))
        RouteSettingsAction(1, fragment).invoke()
        idleUntil { viewModel.sortMode.value == RouteSortMode.Price }

        assertEquals(RouteSortMode.Price, viewModel.sortMode.value)
        assertEquals(RouteSortMode.Price, routePrefs.routeSortMode)
        assertEquals(WalkSpeed.FAST, routePrefs.walkingSpeed)
        assertEquals(1, prefs.prefs.getInt("max_changes", 3))
        assertEquals(listOf(rows.first().tspId), areas.getBlocklist(SearchType.ROUTE_SEARCH))
    }
}
