/*
 * Builds the object bound to a numeric serviceId each time get() is called, by dispatching on that
 * id. get() divides the id by one hundred to pick a block, then matches the exact id inside that
 * block. Each branch calls get() on the providers it needs, casts every result to the matching
 * parameter type and passes it on, usually straight to a constructor. A few branches finish setup
 * after construction, either by assigning properties from module.component or by launching fetches
 * on the new object's viewModelScope. Ids that no branch matches end in an AssertionError that
 * carries the id.
 */
package app.di2

import account.AccountProvider
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.asset.AssetDependencies
import app.cache.IconCache
import app.cache.VideoCache
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import galsalia.GalsaLiaComparisonKt
import nearby.devices.NearbyDeviceRepository
import app.distance.LegDistanceCalculator
import app.errors.ErrorHandler
import m6.fetchByKey
import m6.fetchMsp
import format.DayOfWeekFormatter
import app.auth3.AuthGateway
import app.prefs.guest.GuestModePrefs
import dagger.internal.Provider
import app.input.InputState
import app.route2.RouteSearchParams as JourneyRepository
import app.route2.RouteRepository as RouteSearchRepository
import kotlinx.coroutines.launch
import app.language.LanguageRepository
import provider.LicenseProvider
import app.auth.result.AuthProvider
import app.map5.MarkerFactory
import app.model.AppBuildInfo
import app.nearby.LocationRepository
import app.nearby.NearbyTspRepository
import app.news4.NewsRepository
import app.password.PasswordValidator
import app.map.pins.PinRepository
import prefs.SharedPrefs
import app.billing.result.BillingAccountProvider
import app.billing.result.BookingProvider
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.MetamodelProvider
import app.billing.result.RideSharingCommunitiesProvider
import app.billing.result.RideSharingProvider
import app.billing.result.RouteSettingsProvider
import app.billing.result.UserProvider
import app.favorites.BluetoothPermissionManager
import app.favorites.SharedRideState as BluetoothStateRepository
import app.favorites.FavoriteLocationRepository
import app.favorites.FavoriteStopsRepository
import app.favorites.LegIconRepository
import app.favorites.LocationDetailsRepository
import app.favorites.LocationFetcher
import app.favorites.LocationProvider
import app.favorites.LockApiContext
import app.favorites.LogBookRepository
import app.favorites.MspCache
import app.favorites.NtpClockProvider
import app.favorites.ProductService
import app.favorites.BookingRepository as RentalBookingChecker
import app.favorites.RequestChannelHolder
import app.favorites.SharedRideState
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.favorites.UpcomingEventsRepository
import app.msc.service.BookingService
import app.msc.service.IxsafenApi
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.push.DeviceRegistrar
import app.push.PushSettingsRepository as SettingsRepository
import app.billing2.SpendingStatisticRepository
import store.SessionStore
import datetime.DateTimeProvider

// Creates the view model bound to serviceId; ids are grouped in blocks of one hundred.
class ServiceFactory(val container: AppComponent, val module: ProviderBindings, val serviceId: Int) : Provider<Any?> {
    /**
     * Nothing is cached between calls. A branch that calls a constructor builds a new instance
     * every time, so two calls for the same id give two objects. Whether those objects share their
     * dependencies depends on how each provider scopes what it returns, not on this method.
     */
    override fun get(): Any {
        val id = serviceId
        // Integer division selects the block: 57 / 100 is 0 and 112 / 100 is 1. Kotlin truncates
        // toward zero, so -5 also gives 0 and falls through the inner when to its AssertionError.
        // By contrast, -150 gives -1 and 250 gives 2, and both reach the outer else. A new id must
        // go into the block for its hundreds digit, or that block's when never sees it.
        return when (id / 100) {
            // Block 0 covers ids 0 to 99. Every branch here returns explicitly, so the value of
            // this inner when itself is never used. Branches reach providers in two ways:
            // AppComponent accessor functions that take the container, and provider properties
            // read straight off container.
            0 -> when (id) {
                // Each argument is one provider get() followed by an as cast. A value of another
                // type makes the cast throw ClassCastException, and a null cast to a non-null type
                // throws as well. So a wrong binding fails here, before the constructor runs.
                0 -> return app.about.msp.AboutMspViewModel(AppComponent.mspCacheProviderOf(container).get() as MspCache)
                1 -> return ui.about.tsp.CalroRenViewModel(AppComponent.authGatewayProviderOf(container).get() as AuthGateway)
                2 -> return app.theme.RideSharingViewModel(AppComponent.rideSharingProviderOf(container).get() as RideSharingProvider)
                // This branch mixes both access styles: two arguments come through AppComponent
                // accessor functions and the third from container.inputStateProvider. Kotlin
                // evaluates arguments left to right, so the providers are queried in the order
                // written.
                3 -> return app.license.LicenseViewModel(AppComponent.userProviderOf(container).get() as UserProvider, AppComponent.accountSessionManagerProviderOf(container).get() as AccountSessionManager, container.inputStateProvider.get() as InputState)
                4 -> return app.state.VoucherViewModel(container.billingAccountProvider.get() as BillingAccountProvider)
                // Four lookups. LocationFetcher and FavoriteLocationRepository are read from
                // container properties, while LocationProvider and AuthGateway go through
                // AppComponent accessor functions.
                5 -> return app.route.AddressLocationViewModel(container.locationFetcherProvider.get() as LocationFetcher, AppComponent.locationProviderOf(container).get() as LocationProvider, container.favoriteLocationRepositoryProvider.get() as FavoriteLocationRepository, AppComponent.authGatewayProviderOf(container).get() as AuthGateway)
                6 -> return app.product.ProductViewModel(container.productServiceProvider.get() as ProductService)
                7 -> return app.auth.AuthViewModel(AppComponent.accountSessionManagerProviderOf(container).get() as AccountSessionManager, AppComponent.authGatewayProviderOf(container).get() as AuthGateway, container.sessionStateManagerProvider.get() as SessionStateManager)
                // Built with no arguments, so this id fetches nothing from container.
                8 -> return app.authorization.images.TripDetailPage()
                // Seven lookups, one per constructor parameter, made left to right from IconCache
                // to AuthGateway. The same FluidGoDatabase provider also feeds ids 93 and 99.
                9 -> return app.ui8.LocationSearchViewModel(AppComponent.iconCacheProviderOf(container).get() as IconCache, container.databaseProvider.get() as FluidGoDatabase, AppComponent.locationProviderOf(container).get() as LocationProvider, container.locationFetcherProvider.get() as LocationFetcher, AppComponent.configurationSchemaProviderOf(container).get() as ConfigurationSchema, container.favoriteLocationRepositoryProvider.get() as FavoriteLocationRepository, AppComponent.authGatewayProviderOf(container).get() as AuthGateway)
                // Nine lookups. container.bookingServiceProvider is read only in this branch of
                // the method.
                10 -> return app.booking10.BookingViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider, container.metamodelProvider.get() as MetamodelProvider, AppComponent.authGatewayProviderOf(container).get() as AuthGateway, container.bookingServiceProvider.get() as BookingService, AppComponent.tspRepositoryProviderOf(container).get() as TspRepository, AppComponent.rideSharingCommunitiesProviderOf(container).get() as RideSharingCommunitiesProvider, container.productServiceProvider.get() as ProductService, AppComponent.userProviderOf(container).get() as UserProvider, AppComponent.appBuildInfoProviderOf(container).get() as AppBuildInfo)
                // Ids 72 (NewsChannelViewModel)
                // and 86 (booking7's ProgressViewModel)
                // aren't in the build: their view models need pieces that exist nowhere.
                11 -> return app.booking4.BookingDetailViewModel(AppComponent.tspRepositoryProviderOf(container).get() as TspRepository, container.rentalBookingCheckerProvider.get() as RentalBookingChecker, AppComponent.bookingProviderOf(container).get() as BookingProvider, AppComponent.mspCacheProviderOf(container).get() as MspCache, container.legIconRepositoryProvider.get() as LegIconRepository, container.tspAreaRepositoryProvider.get() as TspAreaRepository, container.videoCacheProvider.get() as VideoCache, AppComponent.appBuildInfoProviderOf(container).get() as AppBuildInfo, container.ntpClockProvider.get() as NtpClockProvider, AppComponent.iconCacheProviderOf(container).get() as IconCache, AppComponent.authGatewayProviderOf(container).get() as AuthGateway)
                // Eight lookups. LockApiContext, BluetoothPermissionManager and
                // NearbyDeviceRepository are three of the four types that id 60 also takes.
                12 -> return app.booking11.BookingMapViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider, AppComponent.iconCacheProviderOf(container).get() as IconCache, AppComponent.locationProviderOf(container).get() as LocationProvider, AppComponent.tspRepositoryProviderOf(container).get() as TspRepository, AppComponent.communityConnectionsProviderOf(container).get() as CommunityConnectionsProvider, container.lockApiContextProvider.get() as LockApiContext, container.bluetoothPermissionManagerProvider.get() as BluetoothPermissionManager, container.nearbyDeviceRepositoryProvider.get() as NearbyDeviceRepository)
                // BookingTicketViewModel also exists in app.booking11 (id 16) with other
                // dependencies. The fully qualified name is what decides which class this id
                // builds.
                13 -> return app.booking.detail.BookingTicketViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider, AppComponent.iconCacheProviderOf(container).get() as IconCache, AppComponent.appBuildInfoProviderOf(container).get() as AppBuildInfo)
                // The locals are fetched in the order BookingProvider, TspRepository,
                // AppBuildInfo. That order only decides when each provider is queried.
                14 -> {
                    val bookingProvider = AppComponent.bookingProviderOf(container).get() as BookingProvider
                    val tspRepository = AppComponent.tspRepositoryProviderOf(container).get() as TspRepository
                    val appBuildInfo = AppComponent.appBuildInfoProviderOf(container).get() as AppBuildInfo
                    // The constructor takes AppBuildInfo first, then BookingProvider, then
                    // TspRepository. It is this argument order, not the order of the locals above,
                    // that must match the parameters.
                    return booking.actions.BookingProcessingViewModel(appBuildInfo, bookingProvider, tspRepository)
                }
                // This is a different class from the app.booking4 BookingDetailViewModel that id
                // 11 builds: same simple name, different package, and it needs only
                // BookingProvider.
                15 -> return app.booking11.BookingDetailViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider)
                // Four lookups. NtpClockProvider comes from a container property, while the other
                // three go through AppComponent accessor functions.
                16 -> return app.booking11.BookingTicketViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider, AppComponent.tspRepositoryProviderOf(container).get() as TspRepository, container.ntpClockProvider.get() as NtpClockProvider, AppComponent.locationProviderOf(container).get() as LocationProvider)
                17 -> return app.bookingcancel.BookingCancelViewModel(AppComponent.bookingProviderOf(container).get() as BookingProvider)
                // Ids 2, 18, 28 and 30 each build a RideSharingViewModel from a different package,
                // and each takes a single RideSharingProvider. Ids 36 and 89 use that simple name
                // too, with other argument lists. Check the package before editing any of them.
                18 -> return app.ui3.RideSharingViewModel(AppComponent.rideSharingProviderOf(container).get() as RideSharingProvider)
                // PasswordValidator is also requested by ids 47 and 85, each time from
                // container.passwordValidatorProvider.
                19 -> return auth.password.PasswordViewModel(AppComponent.accountSessionManagerProviderOf(container).get() as AccountSessionManager, AppComponent.userProviderOf(container).get() as UserProvider, container.passwordValidatorProvider.get() as PasswordValidator)
                20 -> return app.communities.CommunityViewModel(AppComponent.communityConnectionsProviderOf(container).get() as CommunityConnectionsProvider, AppComponent.authGatewayProviderOf(container).get() as AuthGateway, AppComponent.configurationSchemaProviderOf(container).get() as ConfigurationSchema)
                // RequestChannelHolder is fetched only here and in id 69, in both cases next to a
                // LocationProvider.
                21 -> return app.rotation.RotationViewModel(container.requestChannelHolderProvider.get() as RequestChannelHolder, AppComponent.locationProviderOf(container).get() as LocationProvider)
                22 -> return app.ridesharing.screen.RecurringRideViewModel(AppComponent.rideSharingCommunitiesProviderOf(container).get() as RideSharingCommunitiesProvider, AppComponent.communityConnectionsProviderOf(container).get() as CommunityConnectionsProvider, AppComponent.rideSharingProviderOf(container).get() as RideSharingProvider, AppComponent.tspRepositoryProviderOf(container).get() as TspRepository)
                // Nine lookups. SharedPrefs here is prefs.SharedPrefs, not the Android
                // SharedPreferences that id 59 casts preferencesProvider to.
                23 -> return app.favorites.map.MapViewModel(container.locationRepositoryProvider.get() as LocationRepository, container.favoriteStopsRepositoryProvider.get() as FavoriteStopsRepository, container.locationDetailsRepositoryProvider.get() as LocationDetailsRepository, AppComponent.locationProviderOf(container).get() as LocationProvider, AppComponent.tspRepositoryProviderOf(container).get() as TspRepository, AppComponent.iconCacheProviderOf(container).get() as IconCache, AppComponent.authGatewayProviderOf(container).get() as AuthGateway, container.nearbyTspRepositoryProvider.get() as NearbyTspRepository, container.sharedPrefsProvider.get() as SharedPrefs)
                // From this id on, no branch calls the AppComponent accessor functions. Providers
                // come from container properties, or from module.component in ids 39, 74, 90, 100
                // and 102.
                24 -> return app.ui.handlers.ConnectionViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider, container.authGatewayProvider.get() as AuthGateway, container.configurationSchemaProvider.get() as ConfigurationSchema)
                25 -> {
                    val mspCache = container.mspCacheProvider.get() as MspCache
                    val userProvider = container.userProvider.get() as UserProvider
                    // The holder is created directly rather than through a provider. So each get()
                    // for id 25 builds its own holder and starts its own pair of fetches.
                    val holder = app.config4.ConfigurableRequest(userProvider, mspCache)
                    // Launched before the holder is returned, so the caller gets a holder whose
                    // fetches have already started. Both coroutines belong to the holder's
                    // viewModelScope and are cancelled when that view model is cleared.
                    // fetchMsp is launched before fetchByKey. Each launch
                    // returns at once without waiting for the fetch.
                    holder.viewModelScope.launch { holder.fetchMsp() }
                    // Launch order does not fix which fetch finishes first, because the two
                    // coroutines run independently in the same scope. viewModelScope is backed by
                    // a SupervisorJob, so one fetch failing does not cancel the other.
                    holder.viewModelScope.launch { holder.fetchByKey(null) }
                    return holder
                }
                // This branch takes the same three dependency types, in the same order, as ids 20
                // and 24: CommunityConnectionsProvider, AuthGateway, ConfigurationSchema.
                26 -> return app.community.CouponsViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider, container.authGatewayProvider.get() as AuthGateway, container.configurationSchemaProvider.get() as ConfigurationSchema)
                27 -> {
                    val rideSharingProvider = container.rideSharingProvider.get() as RideSharingProvider
                    val rideSharingCommunitiesProvider = container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider
                    // RideSharingProvider is fetched first, but the constructor takes
                    // RideSharingCommunitiesProvider first. Id 65 follows the same pattern.
                    return app.ridesharing.searchagent.SearchAgentViewModel(rideSharingCommunitiesProvider, rideSharingProvider)
                }
                28 -> return ridesharing.ui.RideSharingViewModel(container.rideSharingProvider.get() as RideSharingProvider)
                // Four lookups, in the order TspRepository, MetamodelProvider,
                // RideSharingCommunitiesProvider, CommunityConnectionsProvider.
                29 -> return metamodel.TspMetamodelViewModel(container.tspRepositoryProvider.get() as TspRepository, container.metamodelProvider.get() as MetamodelProvider, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.communityConnectionsProvider.get() as CommunityConnectionsProvider)
                30 -> return app.weather.values.RideSharingViewModel(container.rideSharingProvider.get() as RideSharingProvider)
                31 -> return app.nearby.products.LocationProductsViewModel(container.bookingProvider.get() as BookingProvider, container.tspRepositoryProvider.get() as TspRepository, container.pinRepositoryProvider.get() as PinRepository)
                // There are two classes named AccountViewModel, in account.settings (this id) and
                // app.account4 (id 34), with different dependency lists.
                32 -> return account.settings.AccountViewModel(container.userProvider.get() as UserProvider, container.mspCacheProvider.get() as MspCache, container.sessionStateManagerProvider.get() as SessionStateManager)
                33 -> return app.account4.MspViewModel(container.mspCacheProvider.get() as MspCache)
                // Six lookups. IxsafenApi is requested only in this branch, and ErrorHandler is
                // shared with id 99.
                34 -> return app.account4.AccountViewModel(container.mspCacheProvider.get() as MspCache, container.authGatewayProvider.get() as AuthGateway, container.userProvider.get() as UserProvider, container.errorHandlerProvider.get() as ErrorHandler, container.ixsafenApiProvider.get() as IxsafenApi, container.appBuildInfoProvider.get() as AppBuildInfo)
                35 -> return app.account.edit.ProfileViewModel(container.userProvider.get() as UserProvider, container.inputStateProvider.get() as InputState)
                36 -> return app.ridesharing.edit.RideSharingViewModel(container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.rideSharingProvider.get() as RideSharingProvider)
                // AccountProvider is read only in this branch, from container.accountProvider.
                37 -> return app.auth2.AuthViewModel(container.accountSessionManagerProvider.get() as AccountSessionManager, container.sessionStateManagerProvider.get() as SessionStateManager, container.accountProvider.get() as AccountProvider)
                // Built with no arguments.
                38 -> return ui.state.ViewModelBase2()
                // StateViewModel is constructed with no arguments, and its two properties are
                // assigned inside also. Its constructor and init blocks therefore run before these
                // values are set. get() returns only after both assignments, so callers receive
                // the object already filled in.
                39 -> return app.viewmodel.StateViewModel().also {
                    // Both providers here are read from module.component, not from container as in
                    // the neighbouring branches.
                    val component = module.component
                    it.bookingProvider = component.tspRepositoryProvider.get() as TspRepository
                    it.rentalProvider = component.rentalBookingCheckerProvider.get() as RentalBookingChecker
                }
                // The four locals are fetched in the order AssetDependencies, BookingProvider,
                // TspRepository, BluetoothPermissionManager. The call then passes TspRepository
                // last. Ids 61 and 107 fetch the same four types and pass them in the same order.
                40 -> {
                    val assetDependencies = container.assetDependenciesProvider.get() as AssetDependencies
                    val bookingProvider = container.bookingProvider.get() as BookingProvider
                    val tspRepository = container.tspRepositoryProvider.get() as TspRepository
                    val bluetoothPermissionManager = container.bluetoothPermissionManagerProvider.get() as BluetoothPermissionManager
                    return U8.i(assetDependencies, bookingProvider, bluetoothPermissionManager, tspRepository)
                }
                // Each call creates its own comparison formatter, so no
                // formatter state is shared between view models.
                41 -> return app.galsalia.GalsaLiaDetailViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider, GalsaLiaComparisonKt())
                // Same argument pattern as id 41: a CommunityConnectionsProvider plus a newly
                // built GalsaLiaComparisonKt.
                42 -> return galsalia.MonitorListViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider, GalsaLiaComparisonKt())
                43 -> return app.media.ExpenseSubmissionViewModel(container.userProvider.get() as UserProvider)
                // Two FavoritesViewModel classes exist, in app.ui.favorites (this id) and
                // app.favorites3 (id 45). Only this one takes a LocationProvider and a
                // TspRepository.
                44 -> return app.ui.favorites.FavoritesViewModel(container.locationProvider.get() as LocationProvider, container.favoriteStopsRepositoryProvider.get() as FavoriteStopsRepository, container.tspRepositoryProvider.get() as TspRepository, container.iconCacheProvider.get() as IconCache)
                45 -> return app.favorites3.FavoritesViewModel(container.favoriteLocationRepositoryProvider.get() as FavoriteLocationRepository, container.favoriteStopsRepositoryProvider.get() as FavoriteStopsRepository, container.iconCacheProvider.get() as IconCache)
                46 -> return app.feedback.FeedbackFormViewModel(container.userProvider.get() as UserProvider)
                // AuthProvider is the app.auth.result type, also passed to id 55. It is separate
                // from AuthGateway.
                47 -> return app.auth.verify.VerifyViewModel(container.sessionStateManagerProvider.get() as SessionStateManager, container.passwordValidatorProvider.get() as PasswordValidator, container.authProvider.get() as AuthProvider)
                // Six lookups. MarkerFactory is requested only in this branch.
                48 -> return app.map5.MapViewModel(container.pinRepositoryProvider.get() as PinRepository, container.tspRepositoryProvider.get() as TspRepository, container.tspAreaRepositoryProvider.get() as TspAreaRepository, container.markerFactoryProvider.get() as MarkerFactory, container.bookingProvider.get() as BookingProvider, container.iconCacheProvider.get() as IconCache)
                49 -> return forgotpassword.ForgotPasswordViewModel(container.accountSessionManagerProvider.get() as AccountSessionManager)
                // Eight lookups, starting with UpcomingEventsRepository, which only this branch
                // and id 74 request.
                50 -> return app.booking.viewmodel.EventsViewModel(container.upcomingEventsRepositoryProvider.get() as UpcomingEventsRepository, container.tspRepositoryProvider.get() as TspRepository, container.iconCacheProvider.get() as IconCache, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.communityConnectionsProvider.get() as CommunityConnectionsProvider, container.authGatewayProvider.get() as AuthGateway, container.rideSharingProvider.get() as RideSharingProvider, container.appBuildInfoProvider.get() as AppBuildInfo)
                // Ids 51 and 52 are built with no arguments.
                51 -> return app.pager.PagerItemModel()
                52 -> return app.image.ImageViewModel()
                // Four lookups, the same four types that id 83 takes, in a different order.
                53 -> return app.consents.ui.IncompleteConsentsViewModel(container.mspCacheProvider.get() as MspCache, container.userProvider.get() as UserProvider, container.sessionStateManagerProvider.get() as SessionStateManager, container.accountSessionManagerProvider.get() as AccountSessionManager)
                54 -> return app.hints.PhoneVerificationViewModel(container.userProvider.get() as UserProvider, container.inputStateProvider.get() as InputState)
                55 -> return app.support.SupportViewModel(container.mspCacheProvider.get() as MspCache, container.sessionStateManagerProvider.get() as SessionStateManager, container.authProvider.get() as AuthProvider)
                56 -> return app.communities.join.JoinCommunitiesViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider)
                // JourneyRepository is an import alias for app.route2.RouteSearchParams, so the
                // cast checks against that class.
                57 -> return app.journey.stops.JourneyDetailViewModel(container.journeyRepositoryProvider.get() as JourneyRepository)
                58 -> return app.auth.keys.LicensesViewModel(container.licenseProvider.get() as LicenseProvider)
                // Nine lookups. preferencesProvider is cast to Android's SharedPreferences, and
                // this is the only branch that reads it.
                59 -> return app.location.LocationDetailViewModel(container.locationDetailsRepositoryProvider.get() as LocationDetailsRepository, container.mspCacheProvider.get() as MspCache, container.tspRepositoryProvider.get() as TspRepository, container.bookingProvider.get() as BookingProvider, container.locationProvider.get() as LocationProvider, container.preferencesProvider.get() as SharedPreferences, container.iconCacheProvider.get() as IconCache, container.favoriteLocationRepositoryProvider.get() as FavoriteLocationRepository, container.favoriteStopsRepositoryProvider.get() as FavoriteStopsRepository)
                // BluetoothStateRepository is an import alias for app.favorites.SharedRideState,
                // so the cast checks against that class. SharedRideState is also imported under
                // its own name.
                60 -> return app.bluetooth.lock2.BluetoothLockViewModel(container.bluetoothPermissionManagerProvider.get() as BluetoothPermissionManager, container.bluetoothStateRepositoryProvider.get() as BluetoothStateRepository, container.nearbyDeviceRepositoryProvider.get() as NearbyDeviceRepository, container.lockApiContextProvider.get() as LockApiContext)
                61 -> {
                    val assetDependencies = container.assetDependenciesProvider.get() as AssetDependencies
                    val tspRepository = container.tspRepositoryProvider.get() as TspRepository
                    val bookingProvider = container.bookingProvider.get() as BookingProvider
                    val bluetoothPermissionManager = container.bluetoothPermissionManagerProvider.get() as BluetoothPermissionManager
                    // Fetched as AssetDependencies, TspRepository, BookingProvider,
                    // BluetoothPermissionManager, but passed in the same argument order as ids 40
                    // and 107.
                    return app.booking.operations.BookingOperationViewModel(assetDependencies, bookingProvider, bluetoothPermissionManager, tspRepository)
                }
                62 -> return app.account.LogbookViewModel(container.logBookRepositoryProvider.get() as LogBookRepository, container.tspRepositoryProvider.get() as TspRepository, container.legIconRepositoryProvider.get() as LegIconRepository)
                // Nine lookups. DeviceRegistrar and SessionStore are requested only in this
                // branch, and GuestModePrefs also goes to id 84.
                63 -> return app.navigation.MainViewModel(container.sessionStateManagerProvider.get() as SessionStateManager, container.userProvider.get() as UserProvider, container.tspRepositoryProvider.get() as TspRepository, container.deviceRegistrarProvider.get() as DeviceRegistrar, container.metamodelProvider.get() as MetamodelProvider, container.mspCacheProvider.get() as MspCache, container.guestModePrefsProvider.get() as GuestModePrefs, container.sessionStoreProvider.get() as SessionStore, container.bookingProvider.get() as BookingProvider)
                64 -> return favoritesearch.LocationSearchViewModel(container.favoriteLocationRepositoryProvider.get() as FavoriteLocationRepository, container.locationDetailsRepositoryProvider.get() as LocationDetailsRepository)
                65 -> {
                    val rideSharingProvider = container.rideSharingProvider.get() as RideSharingProvider
                    val rideSharingCommunitiesProvider = container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider
                    // The locals are fetched with RideSharingProvider first, but passed with
                    // RideSharingCommunitiesProvider first, as in id 27.
                    return app.ridesharing4.TripSettingsViewModel(rideSharingCommunitiesProvider, rideSharingProvider)
                }
                // Two MapOptionsViewModel classes exist, in app.fragment2 (this id) and app.map4
                // (id 67). They have unrelated dependency lists.
                66 -> return app.fragment2.MapOptionsViewModel(container.tspRepositoryProvider.get() as TspRepository, container.tspAreaRepositoryProvider.get() as TspAreaRepository)
                67 -> return app.map4.MapOptionsViewModel(container.nearbyTspRepositoryProvider.get() as NearbyTspRepository, container.sharedPrefsProvider.get() as SharedPrefs)
                // Three lookups: LocationProvider, IconCache and TspRepository.
                68 -> return app.location.map.LocationMarkerMapper(container.locationProvider.get() as LocationProvider, container.iconCacheProvider.get() as IconCache, container.tspRepositoryProvider.get() as TspRepository)
                69 -> return app.nearbylist.NearbyListViewModel(container.locationRepositoryProvider.get() as LocationRepository, container.locationProvider.get() as LocationProvider, container.requestChannelHolderProvider.get() as RequestChannelHolder, container.iconCacheProvider.get() as IconCache)
                // Ids 70, 71 and 73 each build a NewsViewModel from a different package. Only id
                // 71 also takes an AuthGateway.
                70 -> return news.NewsViewModel(container.newsRepositoryProvider.get() as NewsRepository)
                71 -> return app.news3.NewsViewModel(container.authGatewayProvider.get() as AuthGateway, container.newsRepositoryProvider.get() as NewsRepository)
                73 -> return newsdetail.NewsViewModel(container.newsRepositoryProvider.get() as NewsRepository)
                // The formatter gets its RideSharingCommunitiesProvider through a separate get()
                // on module.component. The view model's own argument comes from container. The two
                // receive the same instance only if those providers return a shared one.
                74 -> return app.nextevents.NextEventsViewModel(container.upcomingEventsRepositoryProvider.get() as UpcomingEventsRepository, container.iconCacheProvider.get() as IconCache, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.rideSharingProvider.get() as RideSharingProvider, container.appBuildInfoProvider.get() as AppBuildInfo, DayOfWeekFormatter(module.component.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider))
                // SettingsRepository is an import alias for app.push.PushSettingsRepository. Id 94
                // casts to the same alias.
                75 -> return notification.settings.NotificationSettingsViewModel(container.settingsRepositoryProvider.get() as SettingsRepository)
                76 -> return app.trip.overview.TripOverviewViewModel(container.tspRepositoryProvider.get() as TspRepository, container.bookingProvider.get() as BookingProvider, container.legIconRepositoryProvider.get() as LegIconRepository, container.iconCacheProvider.get() as IconCache)
                77 -> return app.context.LegViewModel(container.mspCacheProvider.get() as MspCache)
                // LanguageRepository is requested only in this branch.
                78 -> return app.payment.ui.PaymentMethodsViewModel(container.languageRepositoryProvider.get() as LanguageRepository)
                79 -> return app.dispatch3.PhoneVerificationViewModel(container.userProvider.get() as UserProvider, container.inputStateProvider.get() as InputState, container.mspCacheProvider.get() as MspCache)
                80 -> return points.transactions.PointsViewModel(container.communityConnectionsProvider.get() as CommunityConnectionsProvider)
                // Five lookups, in the order ProductService, TspRepository, BookingProvider,
                // UserProvider, IconCache.
                81 -> return app.lambdas2.ParkingSelectionViewModel(container.productServiceProvider.get() as ProductService, container.tspRepositoryProvider.get() as TspRepository, container.bookingProvider.get() as BookingProvider, container.userProvider.get() as UserProvider, container.iconCacheProvider.get() as IconCache)
                82 -> return app.trip.load.TripViewModel(container.productServiceProvider.get() as ProductService)
                83 -> return app.base.StepViewModel(container.sessionStateManagerProvider.get() as SessionStateManager, container.metamodelProvider.get() as MetamodelProvider, container.accountSessionManagerProvider.get() as AccountSessionManager, container.mspCacheProvider.get() as MspCache)
                84 -> return app.lifecycle.SessionViewModel(container.mspCacheProvider.get() as MspCache, container.userProvider.get() as UserProvider, container.authGatewayProvider.get() as AuthGateway, container.appBuildInfoProvider.get() as AppBuildInfo, container.ntpClockProvider.get() as NtpClockProvider, container.guestModePrefsProvider.get() as GuestModePrefs)
                85 -> return app.auth.flow.AuthViewModel(container.mspCacheProvider.get() as MspCache, container.accountSessionManagerProvider.get() as AccountSessionManager, container.passwordValidatorProvider.get() as PasswordValidator)
                // DateTimeProvider is requested only here. BookingViewModel is also the simple
                // name of the classes built by ids 10, 107 and 108, each from a different package.
                87 -> return app.booking.BookingViewModel(container.productServiceProvider.get() as ProductService, container.dateTimeProvider.get() as DateTimeProvider)
                // TorreTixViewModel also exists in app.damage.report (id 110), which swaps
                // TspRepository for AuthGateway.
                88 -> return app.torretix.TorreTixViewModel(container.tspRepositoryProvider.get() as TspRepository, container.rentalBookingCheckerProvider.get() as RentalBookingChecker)
                89 -> return app.ridesharing2.RideSharingViewModel(container.rideSharingProvider.get() as RideSharingProvider, container.iconCacheProvider.get() as IconCache, container.locationProvider.get() as LocationProvider, container.productServiceProvider.get() as ProductService, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.communityConnectionsProvider.get() as CommunityConnectionsProvider)
                // As in id 74, the formatter's RideSharingCommunitiesProvider comes from
                // module.component through its own get() call, apart from the one passed second.
                90 -> return app.rideshare.CommunitiesViewModel(container.rideSharingProvider.get() as RideSharingProvider, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, DayOfWeekFormatter(module.component.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider))
                91 -> return app.ridesharing.search.RideSharingSearchViewModel(container.productServiceProvider.get() as ProductService, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.rideSharingProvider.get() as RideSharingProvider)
                // LegDistanceCalculator is requested only in this branch.
                92 -> return app.trip2.TripDetailsViewModel(container.iconCacheProvider.get() as IconCache, container.legIconRepositoryProvider.get() as LegIconRepository, container.legDistanceCalculatorProvider.get() as LegDistanceCalculator, container.tspRepositoryProvider.get() as TspRepository, container.bookingProvider.get() as BookingProvider, container.logBookRepositoryProvider.get() as LogBookRepository)
                // Eleven lookups. RouteSearchRepository is an import alias for
                // app.route2.RouteRepository, so the cast checks against that class.
                93 -> return app.booking.sync.RouteSearchViewModel(container.tspRepositoryProvider.get() as TspRepository, container.tspAreaRepositoryProvider.get() as TspAreaRepository, container.locationFetcherProvider.get() as LocationFetcher, container.databaseProvider.get() as FluidGoDatabase, container.locationProvider.get() as LocationProvider, container.routeSearchRepositoryProvider.get() as RouteSearchRepository, container.routeSettingsProvider.get() as RouteSettingsProvider, container.legIconRepositoryProvider.get() as LegIconRepository, container.iconCacheProvider.get() as IconCache, container.appBuildInfoProvider.get() as AppBuildInfo, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider)
                94 -> return ridesharing.searchagents.SearchAgentsViewModel(container.rideSharingProvider.get() as RideSharingProvider, container.rideSharingCommunitiesProvider.get() as RideSharingCommunitiesProvider, container.settingsRepositoryProvider.get() as SettingsRepository)
                // Built with no arguments.
                95 -> return compose.ComposeScreenViewModel()
                96 -> return app.tsp.viewmodel.TspViewModel(container.tspRepositoryProvider.get() as TspRepository)
                97 -> return app.nearby.routesort.RouteSettingsViewModel(container.routeSettingsProvider.get() as RouteSettingsProvider, container.tspAreaRepositoryProvider.get() as TspAreaRepository, container.tspRepositoryProvider.get() as TspRepository)
                98 -> return app.trip4.SingleTripViewModel(container.logBookRepositoryProvider.get() as LogBookRepository)
                // Five lookups. This is the last id of block 0, since 100 / 100 is 1 and the next
                // block handles it.
                99 -> return app.spending.account.SpendingAccountViewModel(container.databaseProvider.get() as FluidGoDatabase, container.errorHandlerProvider.get() as ErrorHandler, container.spendingStatisticRepositoryProvider.get() as SpendingStatisticRepository, container.billingAccountProvider.get() as BillingAccountProvider, container.userProvider.get() as UserProvider)
                else -> throw AssertionError(id)
            }
            // Block 1 covers ids 100 to 112. Here the inner when is an expression: each branch's
            // last expression is its value, and the return in front of the when hands it back. An
            // id from 113 to 199 reaches this block's else and throws AssertionError with the id
            // as its message.
            1 -> return when (id) {
                // session is assigned inside also, after construction, from module.component
                // rather than container. Code in the constructor or init blocks does not yet see
                // the value set here.
                100 -> app.purchase.SpendingsViewModel(container.tspRepositoryProvider.get() as TspRepository, container.billingAccountProvider.get() as BillingAccountProvider).also { it.session = module.component.authGatewayProvider.get() as AuthGateway }
                101 -> app.purchase.PurchaseViewModel(container.billingAccountProvider.get() as BillingAccountProvider)
                102 -> {
                    val tspRepository = container.tspRepositoryProvider.get() as TspRepository
                    val bookingProvider = container.bookingProvider.get() as BookingProvider
                    val appBuildInfo = container.appBuildInfoProvider.get() as AppBuildInfo
                    // The three locals are passed as AppBuildInfo, BookingProvider, TspRepository,
                    // the same order as id 14. As in id 100, session is set after construction
                    // from module.component.
                    app.purchase.PriveRexFragment(appBuildInfo, bookingProvider, tspRepository).also { it.session = module.component.authGatewayProvider.get() as AuthGateway }
                }
                // Ids 103 and 111 are built with no arguments.
                103 -> app.transit.LiveDataViewModel()
                104 -> app.trip3.TripViewModel(container.tspRepositoryProvider.get() as TspRepository, container.bookingProvider.get() as BookingProvider, container.legIconRepositoryProvider.get() as LegIconRepository, container.iconCacheProvider.get() as IconCache)
                105 -> app.connection.ConnectionViewModel(container.tspRepositoryProvider.get() as TspRepository, container.mspCacheProvider.get() as MspCache, container.sessionStateManagerProvider.get() as SessionStateManager, container.authGatewayProvider.get() as AuthGateway)
                106 -> app.auth.unauthenticated.AuthViewModel(container.sessionStateManagerProvider.get() as SessionStateManager, container.accountSessionManagerProvider.get() as AccountSessionManager)
                107 -> {
                    val assetDependencies = container.assetDependenciesProvider.get() as AssetDependencies
                    val tspRepository = container.tspRepositoryProvider.get() as TspRepository
                    val bookingProvider = container.bookingProvider.get() as BookingProvider
                    val bluetoothPermissionManager = container.bluetoothPermissionManagerProvider.get() as BluetoothPermissionManager
                    // The argument order matches ids 40 and 61, even though the locals are fetched
                    // in a different order.
                    app.bluetooth2.BookingViewModel(assetDependencies, bookingProvider, bluetoothPermissionManager, tspRepository)
                }
                108 -> app.booking2.BookingViewModel(container.bookingProvider.get() as BookingProvider, container.rentalBookingCheckerProvider.get() as RentalBookingChecker)
                109 -> app.user.UserViewModel(container.userProvider.get() as UserProvider)
                // This is a different class from the app.torretix TorreTixViewModel of id 88,
                // although both take a RentalBookingChecker.
                110 -> app.damage.report.TorreTixViewModel(container.rentalBookingCheckerProvider.get() as RentalBookingChecker, container.authGatewayProvider.get() as AuthGateway)
                111 -> app.fragment6.UiStateHolder()
                // Two lookups. This is the highest id any branch handles, so anything above it
                // errors out.
                112 -> app.voucher.VouchersViewModel(container.billingAccountProvider.get() as BillingAccountProvider, container.spendingStatisticRepositoryProvider.get() as SpendingStatisticRepository)
                else -> throw AssertionError(id)
            }
            else -> throw AssertionError(id)
        }
    }
}
