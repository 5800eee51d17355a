/*
 * Builds objects on request for two dependency-injection components. A Provider's get() switches
 * on classId to pick the owner type, then on caseId to pick one of 3 activity recipes or 90
 * application recipes. Each recipe pulls its inputs from other providers held by the owner, casts
 * them to the types it needs, and either constructs the object or delegates to a module function.
 * Building one object can therefore run get() on many other providers, in the order the recipe
 * fetches them. The owner, caseId and classId are fixed at construction, so an instance runs the
 * same recipe on every call, and an unknown caseId throws AssertionError.
 */
package app.di2

import account.AccountProvider
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import apiclient.ApiClient
import app.di.AppModule
import app.auth.providers.DatabaseModule
import app.asset.AssetDependencies
import app.asset.DonkeyLockManager as LockManager
import app.auth.result.AuthProvider
import app.billing2.BillingAccountRepository
import app.billing2.SpendingStatisticRepository
import app.bluetooth3.BluetoothStateReceiver
import app.booking9.BookingRepositoryImpl
import app.model.AppBuildInfo
import app.cache.IconCache
import app.cache.VideoCache
import dagger.internal.Preconditions
import com.quavatra.android.fluidhub.common.config.AccountProviderType
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import app.di.scope.ScopeComponent as ComponentOwner
import app.billing.result.BillingAccountProvider
import app.billing.result.BookingProvider
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.StatusProvider as LockKitProvider
import app.billing.result.MetamodelProvider
import app.billing.result.RouteSettingsProvider
import app.billing.result.UserProvider
import nearby.devices.NearbyDeviceRepository
import app.auth5.EmailActionHandler
import app.errors.ErrorHandler
import app.auth4.AuthRepository
import guestaccount.GuestAuthRepository
import okhttp3.OkHttpClient
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.distance.LegDistanceCalculator
import java.util.Objects
import app.language.LanguageRepository
import licenses.LicensesProvider
import app.map5.MarkerFactory
import metamodel.MetamodelRepository
import app.debug.NavigationDispatcher
import app.nearby.LocationRepository
import app.nearby.NearbyTspRepository
import app.news4.NewsRepository
import app.password.PasswordValidator
import app.billing.PaymentMethodLauncher
import app.net.pinning.PinnedClientFactory
import app.map.pins.PinRepository
import prefs.SharedPrefs
import app.favorites.BluetoothPermissionManager
import app.favorites.CommunityRepository
import app.favorites.DataDependencies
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
import app.favorites.RideSharingRepository2 as RideSharingRepository
import app.favorites.RideSharingRepository as SharedRideRepository
import app.favorites.SharedRideState
import app.favorites.TspAreaRepository
import app.favorites.TspRepository
import app.favorites.UpcomingEventsRepository
import app.favorites.VersionChecker
import app.push.DeviceRegistrar
import app.push.PushIntentFactory
import push.PushTokenRegistrar
import app.route2.RoutePreferences
import app.route2.RouteRepository
import app.route2.RouteSearchParams
import app.prefs.guest.GuestModePrefs
import app.account3.AccountRepository
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import datetime.DateTimeProvider
import app.auth3.AuthGateway
import app.account2.PhoneNumberFormatter
import app.account2.UserRepository
import clientversion.ClientVersionApi
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.msc.service.CommunityService
import app.msc.service.DeviceService
import app.msc.service.GalsaLiaService
import app.msc.service.EventService
import app.msc.service.FavoriteService
import app.msc.service.JourneyService
import app.msc.service.LocationApi
import app.msc.service.LockApi
import app.msc.service.LogBookApi
import app.msc.service.NewsApi
import app.msc.service.IxsafenApi
import app.msc.service.PaymentMethodApi
import app.msc.service.ProductApi
import app.msc.service.BookingVehicleApi as RentalProcessApi
import app.msc.service.RideSharingApi
import app.msc.service.RoutePlanningApi
import app.msc.service.SituationApi
import app.msc.service.TspService
import app.msc.service.UserApi

/**
 * Creates the dependency selected by [caseId] for the component selected by [classId]:
 * 0 is the activity component, every other value the application component.
 */
@Suppress("UNCHECKED_CAST")
class DependencyFactory(
    val owner: ComponentOwner,
    val caseId: Int,
    val classId: Int
) :
    Provider<Any?> {
    /**
     * Returns Any? because one class serves every recipe, so the caller must cast the result to
     * the type its case produces. If owner does not match classId, the first cast fails with
     * ClassCastException before any object is built.
     */
    override fun get(): Any? {
        // Only classId 0 selects the activity branch. Every other value, including negative ones,
        // is treated as the application component.
        return when (classId) {
            0 -> {
                val component = owner as ActivityComponent
                when (caseId) {
                    // Reads the host activity through lazyProvider and casts it directly. A
                    // non-FragmentActivity fails here with a bare ClassCastException instead of
                    // the message case 1 adds.
                    0 -> NavigationDispatcher(
                        component.lazyProvider.get() as FragmentActivity
                    )
                    1 -> {
                        val activity = component.activity
                        // The nullable cast lets a null activity through, so that the check below
                        // reports it as a NullPointerException. A wrong activity type is rethrown
                        // as IllegalStateException, with the activity in the message and the cast
                        // error as its cause.
                        val fragmentActivity = try {
                            activity as FragmentActivity?
                        } catch (e: ClassCastException) {
                            throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
                        }
                        Preconditions.checkNotNullFromProvides(fragmentActivity)
                        fragmentActivity
                    }
                    // Uses the same lazyProvider source as case 0, so this handler and
                    // NavigationDispatcher are built around the same activity object that provider
                    // yields.
                    2 -> EmailActionHandler(
                        component.lazyProvider.get() as FragmentActivity
                    )
                    else -> throw AssertionError(caseId)
                }
            }
            else -> {
                // An owner that is not an AppComponent fails here with ClassCastException.
                val appComponent = owner as AppComponent
                when (caseId) {
                    // Loads the configuration through DatabaseModule from appModule and the
                    // application. A failure inside the configuration provider surfaces in every
                    // branch that reads it, for example 3, 7, 8, 12, 15, 26 and 33.
                    0 -> DatabaseModule.loadConfiguration(
                        appComponent.appModule,
                        AppModule.provideApplication(appComponent.appContextModule)
                    )
                    1 -> AppModule.provideSessionStore(appComponent.appModule)
                    // Wraps the AuthProvider. Most later branches obtain this gateway through
                    // tokenProvider cast to AuthGateway and pass it on as their token source.
                    2 -> AuthGateway(
                        appComponent.authProvider.get() as AuthProvider
                    )
                    // Building the auth provider first runs the configuration and
                    // sensitivePreferences providers, so both must be buildable before any
                    // AuthGateway can exist.
                    3 -> AppModule.createAuthProvider(
                        appComponent.appModule,
                        appComponent.configuration.get() as ConfigurationSchema,
                        appComponent.sensitivePreferences.get() as GuestModePrefs
                    )
                    // This branch reads appContextModule.context directly, as do 18, 20, 21, 22,
                    // 24, 63 and 74. Dagger's checkNotNullFromProvides throws NullPointerException
                    // when the context is null, before any object is built.
                    4 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        DatabaseModule.buildDatabase(appComponent.appModule, context)
                    }
                    // The inputs are fetched in the order TspService, database, ErrorHandler,
                    // which also fixes the order the upstream providers run. The constructor
                    // receives them as API, handler, database.
                    5 -> {
                        val infoApi = appComponent.infoApi.get() as TspService
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        MspCache(infoApi, errorHandler, database)
                    }
                    // Web service interfaces are created from the shared API client
                    6 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        TspService::class.java
                    ) as TspService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Builds an ApiClient whose base URL is schema.webservice.bizURL. The
                    // httpClient provider supplies an OkHttpClient.Builder rather than a built
                    // client, and case 33 receives a Builder from that same provider.
                    7 -> {
                        val schema = appComponent.configuration.get() as ConfigurationSchema
                        val httpClient = appComponent.httpClient.get() as OkHttpClient.Builder
                        ApiClient(schema.webservice.bizURL, httpClient)
                    }
                    // The certificate pinner depends on the configuration and the application
                    // object, so it cannot be built before the configuration loads.
                    8 -> AppModule.provideCertificatePinner(
                        appComponent.networkModule,
                        appComponent.configuration.get() as ConfigurationSchema,
                        AppModule.provideApplication(appComponent.appContextModule)
                    )
                    // Creates a preference store through DatabaseModule from the application
                    // object, separate from the SharedPrefs built in case 18.
                    9 -> DatabaseModule.createPreferenceStore(
                        appComponent.appModule,
                        AppModule.provideApplication(appComponent.appContextModule)
                    )
                    10 -> {
                        val stateProvider = appComponent.applicationStateProvider
                        // The state provider is created lazily on first use
                        val lazyStateProvider = DoubleCheck.lazy(stateProvider) as dagger.Lazy<SessionStateManager>
                        // The VersionChecker is fetched eagerly, so constructing the handler runs
                        // the versionSupportProvider chain at once, unlike the state manager.
                        ErrorHandler(
                            lazyStateProvider,
                            appComponent.versionSupportProvider.get() as VersionChecker
                        )
                    }
                    // The session state manager needs only the AccountProvider. Case 25 reads
                    // applicationStateProvider as this same type.
                    11 -> SessionStateManager(
                        appComponent.accountProvider.get() as AccountProvider
                    )
                    // All five inputs are fetched before the account type is inspected. The
                    // Anonymous path uses none of them, yet their providers still run.
                    12 -> {
                        val schema = appComponent.configuration.get() as ConfigurationSchema
                        val userApi = appComponent.userApi.get() as UserApi
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val authenticationProvider = appComponent.authProvider.get() as AuthProvider
                        val sensitivePreferences = appComponent.sensitivePreferences.get() as GuestModePrefs

                        // Chooses the implementation from schema.users.account.type. Anonymous
                        // builds GuestAuthRepository with no inputs. Firebase builds
                        // AuthRepository with the user API, the gateway, schema.users and the
                        // preferences. Msc builds AccountRepository(authProvider, userApi, prefs).
                        // Any other enum value throws NoWhenBranchMatchedException.
                        when (schema.users.account.type) {
                            AccountProviderType.Anonymous -> GuestAuthRepository()
                            AccountProviderType.Firebase -> AuthRepository(
                                userApi,
                                tokenProvider,
                                schema.users,
                                sensitivePreferences
                            )
                            AccountProviderType.Msc -> AccountRepository(
                                authenticationProvider,
                                userApi,
                                sensitivePreferences
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Follows the null-checked service pattern. UserApi is the type that branches
                    // 12, 25, 33, 34 and 83 read from userApi.
                    13 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        UserApi::class.java
                    ) as UserApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Combines the client-version API with the app's build info. Both come from
                    // providers, so building the checker may trigger case 15's separate HTTP
                    // client.
                    14 -> VersionChecker(
                        appComponent.versionSupportApi.get() as ClientVersionApi,
                        appComponent.appBuildInfo.get() as AppBuildInfo
                    )
                    // Builds the version-support API outside the shared ApiClient of case 7. It
                    // uses config.webservice.versionSupportURL and its own OkHttp client from
                    // PinnedClientFactory, built over the app cache directory with an empty list.
                    // The httpClient builder plays no part here.
                    15 -> {
                        val config = appComponent.configuration.get() as ConfigurationSchema
                        val context = AppModule.provideApplication(appComponent.appContextModule)

                        val httpClient = PinnedClientFactory.buildClient(
                            context.cacheDir,
                            emptyList()
                        )

                        val webservice = ApiClient(config.webservice.versionSupportURL, httpClient)
                        // createService may return null, so the result is null-checked the same
                        // way as the provideService branches.
                        val versionSupportApi = webservice.createService(ClientVersionApi::class.java) as ClientVersionApi?
                        Preconditions.checkNotNullFromProvides(versionSupportApi)
                        versionSupportApi
                    }
                    // AppBuildInfo takes no inputs. Branches 14, 45, 47, 64, 74 and 89 read it
                    // through appBuildInfo.
                    16 -> AppBuildInfo()
                    17 -> RoutePreferences(appComponent.defaultSharedPreferences.get() as SharedPrefs)
                    // Opens the file packageName + "_preferences" in private mode and wraps it in
                    // SharedPrefs. This is the file Android's
                    // PreferenceManager.getDefaultSharedPreferences uses, as in case 40, so both
                    // providers read and write one store.
                    18 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        SharedPrefs(context.getSharedPreferences(
                            context.packageName + "_preferences", Context.MODE_PRIVATE))
                    }
                    // The repository receives the gateway as well as the service, database and
                    // handler. Branches 28, 42, 43, 66, 67, 68, 69 and 86 read tspProvider as this
                    // type.
                    19 -> {
                        val infoApi = appComponent.infoApi.get() as TspService
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        TspRepository(infoApi, tokenProvider, errorHandler, database)
                    }
                    20 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        NtpClockProvider(context)
                    }
                    21 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        LocationProvider(context)
                    }
                    22 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        BluetoothPermissionManager(context)
                    }
                    // SharedRideState has no inputs. Case 24 obtains it through the
                    // sharedRideState provider.
                    23 -> SharedRideState()
                    24 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        // Receives the state from the sharedRideState provider instead of creating
                        // one. Whether it shares an instance with other readers depends on that
                        // provider.
                        BluetoothStateReceiver(
                            context,
                            appComponent.sharedRideState.get() as SharedRideState
                        )
                    }
                    // Takes eight inputs, including the DeviceRegistrar from pushProvider and the
                    // DataDependencies from localDataCleaner. Building it therefore runs the
                    // push-registration chain and the whole data chain of case 28.
                    25 -> AccountSessionManager(
                        appComponent.applicationStateProvider.get() as SessionStateManager,
                        appComponent.userApi.get() as UserApi,
                        appComponent.pushProvider.get() as DeviceRegistrar,
                        appComponent.localDataCleaner.get() as DataDependencies,
                        appComponent.authProvider.get() as AuthProvider,
                        appComponent.accountProvider.get() as AccountProvider,
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.sensitivePreferences.get() as GuestModePrefs
                    )
                    // Registration needs the gateway, the device service, the configuration and
                    // the guest-mode preferences.
                    26 -> DeviceRegistrar(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.deviceApi.get() as DeviceService,
                        appComponent.configuration.get() as ConfigurationSchema,
                        appComponent.sensitivePreferences.get() as GuestModePrefs
                    )
                    27 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        DeviceService::class.java
                    ) as DeviceService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Nine inputs cover the database, booking, TSP, user, billing-account, news
                    // and community-connection providers, plus both preference wrappers.
                    // Constructing it forces every one of those chains to build.
                    28 -> DataDependencies(appComponent.database.get() as FluidGoDatabase,
                        appComponent.bookingProvider.get() as BookingProvider,
                        appComponent.tspProvider.get() as TspRepository,
                        appComponent.userProvider.get() as UserProvider,
                        appComponent.billingAccountProvider.get() as BillingAccountProvider,
                        appComponent.newsProvider.get() as NewsRepository,
                        appComponent.communityConnectionsProvider.get() as CommunityConnectionsProvider,
                        appComponent.defaultSharedPreferences.get() as SharedPrefs,
                        appComponent.sensitivePreferences.get() as GuestModePrefs
                    )
                    // The door API arrives through the parkingApi provider as BookingDoorApi. The
                    // repository also takes the default SharedPrefs.
                    29 -> BookingRepositoryImpl(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.bookingApi.get() as BookingService,
                        appComponent.billingApi.get() as BillingApi,
                        appComponent.parkingApi.get() as BookingDoorApi,
                        appComponent.database.get() as FluidGoDatabase,
                        appComponent.defaultSharedPreferences.get() as SharedPrefs,
                        appComponent.errorHandler.get() as ErrorHandler
                    )
                    30 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        BookingService::class.java
                    ) as BookingService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // BillingApi is also read by cases 29, 35 and 88 through billingApi.
                    31 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        BillingApi::class.java
                    ) as BillingApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    32 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        BookingDoorApi::class.java
                    ) as BookingDoorApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Apart from the usual inputs, the user repository receives the
                    // OkHttpClient.Builder and the full ConfigurationSchema, not only its user
                    // section.
                    33 -> {
                        val userApi = appComponent.userApi.get() as UserApi
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val metamodelProvider = appComponent.metamodelProvider.get() as MetamodelProvider
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val httpClient = appComponent.httpClient.get() as OkHttpClient.Builder
                        val schema = appComponent.configuration.get() as ConfigurationSchema
                        val sensitivePreferences = appComponent.sensitivePreferences.get() as GuestModePrefs
                        UserRepository(
                            userApi,
                            tokenProvider,
                            metamodelProvider,
                            errorHandler,
                            database,
                            httpClient,
                            schema,
                            sensitivePreferences
                        )
                    }
                    // The inputs are fetched as userApi, tokenProvider, database, errorHandler.
                    // The constructor order is userApi, errorHandler, tokenProvider, database.
                    34 -> {
                        val userApi = appComponent.userApi.get() as UserApi
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        MetamodelRepository(userApi, errorHandler, tokenProvider, database)
                    }
                    // The gateway is passed first even though the billing API is fetched first.
                    35 -> {
                        val billingApi = appComponent.billingApi.get() as BillingApi
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        BillingAccountRepository(tokenProvider, billingApi, errorHandler, database)
                    }
                    // The news repository combines the gateway, the news API, the database and the
                    // handler.
                    36 -> NewsRepository(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.newsApi.get() as NewsApi,
                        appComponent.database.get() as FluidGoDatabase,
                        appComponent.errorHandler.get() as ErrorHandler
                    )
                    37 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        NewsApi::class.java
                    ) as NewsApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // This branch takes an Android SharedPreferences from the sharedPreferences
                    // provider, not the SharedPrefs wrapper used elsewhere. It also takes a second
                    // service, GalsaLiaService. The gateway is fetched first but passed fourth.
                    38 -> {
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val communityApi = appComponent.communityApi.get() as CommunityService
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val database = appComponent.database.get() as FluidGoDatabase
                        val sharedPreferences = appComponent.sharedPreferences.get() as SharedPreferences
                        val galsaLiaApi = appComponent.galsaLiaApi.get() as GalsaLiaService
                        CommunityRepository(communityApi,
                            database,
                            errorHandler,
                            tokenProvider,
                            sharedPreferences,
                            galsaLiaApi
                        )
                    }
                    39 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        CommunityService::class.java
                    ) as CommunityService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Returns the plain Android default preferences for the application. This is
                    // the type case 38 reads from sharedPreferences.
                    40 -> PreferenceManager.getDefaultSharedPreferences(
                        AppModule.provideApplication(appComponent.appContextModule)
                    )
                    41 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        GalsaLiaService::class.java
                    ) as GalsaLiaService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // The icon cache depends only on the TSP repository. Branches 43, 66 and 69
                    // read bitmapProvider as IconCache.
                    42 -> IconCache(appComponent.tspProvider.get() as TspRepository)
                    // Combines stored preferences, the TSP repository and the icon cache. Cases 66
                    // and 69 read this type through settingProvider.
                    43 -> TspAreaRepository(
                        appComponent.defaultSharedPreferences.get() as SharedPrefs,
                        appComponent.tspProvider.get() as TspRepository,
                        appComponent.bitmapProvider.get() as IconCache
                    )
                    // RequestChannelHolder has no inputs.
                    44 -> RequestChannelHolder()
                    // Launching payment methods needs user data, the payment API, build info and
                    // the gateway.
                    45 -> PaymentMethodLauncher(
                        appComponent.userProvider.get() as UserProvider,
                        appComponent.paymentApi.get() as PaymentMethodApi,
                        appComponent.appBuildInfo.get() as AppBuildInfo,
                        appComponent.tokenProvider.get() as AuthGateway
                    )
                    46 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        PaymentMethodApi::class.java
                    ) as PaymentMethodApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // The video cache lives under the application cache directory, the same root
                    // that case 15 gives its HTTP client.
                    47 -> {
                        val context = AppModule.provideApplication(appComponent.appContextModule)
                        val appBuildInfo = appComponent.appBuildInfo.get() as AppBuildInfo
                        VideoCache(context.cacheDir, appBuildInfo)
                    }
                    // SharedRideRepository is an import alias for
                    // app.favorites.RideSharingRepository. It takes the same four inputs as case
                    // 57, in the same constructor order.
                    48 -> {
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val rideSharingApi = appComponent.rideSharingApi.get() as RideSharingApi
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val database = appComponent.database.get() as FluidGoDatabase
                        SharedRideRepository(rideSharingApi, errorHandler, database, tokenProvider)
                    }
                    49 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        RideSharingApi::class.java
                    ) as RideSharingApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // PhoneNumberFormatter is constructed directly from the application object.
                    50 -> PhoneNumberFormatter(AppModule.provideApplication(appComponent.appContextModule))
                    // LocationFetcher takes the location API, handler and gateway, the same three
                    // services as LocationRepository minus the TSP and database inputs.
                    51 -> LocationFetcher(
                        appComponent.locationApi.get() as LocationApi,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.tokenProvider.get() as AuthGateway
                    )
                    52 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        LocationApi::class.java
                    ) as LocationApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // The inputs are fetched as API, handler, database, gateway, but passed as
                    // API, handler, gateway, database.
                    53 -> {
                        val favoriteApi = appComponent.favoriteApi.get() as FavoriteService
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val database = appComponent.database.get() as FluidGoDatabase
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        FavoriteLocationRepository(favoriteApi, errorHandler, tokenProvider, database)
                    }
                    54 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        FavoriteService::class.java
                    ) as FavoriteService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // The product service needs no database, only the gateway, the product API and
                    // the handler.
                    55 -> ProductService(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.productApi.get() as ProductApi,
                        appComponent.errorHandler.get() as ErrorHandler
                    )
                    56 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        ProductApi::class.java
                    ) as ProductApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // RideSharingRepository here is an import alias for
                    // app.favorites.RideSharingRepository2. It is not the class built in case 48.
                    57 -> {
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val rideSharingApi = appComponent.rideSharingApi.get() as RideSharingApi
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val database = appComponent.database.get() as FluidGoDatabase
                        RideSharingRepository(rideSharingApi, errorHandler, database, tokenProvider)
                    }
                    // RentalBookingChecker aliases app.favorites.BookingRepository, and
                    // RentalProcessApi aliases BookingVehicleApi. The gateway comes first in the
                    // constructor even though the vehicle API is fetched first.
                    58 -> {
                        val rentalProcessApi = appComponent.rentalProcessApi.get() as RentalProcessApi
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val bookingProvider = appComponent.bookingProvider.get() as BookingProvider
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        RentalBookingChecker(tokenProvider, rentalProcessApi, errorHandler, bookingProvider)
                    }
                    59 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        RentalProcessApi::class.java
                    ) as RentalProcessApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // LegIconRepository reads the TSP service directly, not the TSP repository.
                    60 -> LegIconRepository(
                        appComponent.infoApi.get() as TspService, appComponent.errorHandler.get() as ErrorHandler)
                    // The lock API arrives through accessApi. Case 63 reads the resulting context
                    // through accessProvider.
                    61 -> LockApiContext(
                        appComponent.accessApi.get() as LockApi,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.tokenProvider.get() as AuthGateway
                    )
                    62 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        LockApi::class.java
                    ) as LockApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Needs the non-null application context plus the LockApiContext from
                    // accessProvider, so it depends on the lock API chain.
                    63 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        NearbyDeviceRepository(
                            context,
                            appComponent.accessProvider.get() as LockApiContext
                        )
                    }
                    // Validation is configured only by the build info.
                    64 -> PasswordValidator(appComponent.appBuildInfo.get() as AppBuildInfo)
                    // settingsProvider supplies a NearbyTspRepository here, while the similarly
                    // named settingProvider supplies a TspAreaRepository in cases 66 and 69.
                    65 -> LocationRepository(
                        appComponent.locationApi.get() as LocationApi,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.settingsProvider.get() as NearbyTspRepository,
                        appComponent.database.get() as FluidGoDatabase)
                    // Builds on the TspAreaRepository from settingProvider, so case 43's chain
                    // runs before this one.
                    66 -> NearbyTspRepository(
                        appComponent.defaultSharedPreferences.get() as SharedPrefs,
                        appComponent.tspProvider.get() as TspRepository,
                        appComponent.bitmapProvider.get() as IconCache,
                        appComponent.settingProvider.get() as TspAreaRepository
                    )
                    // The stop repository takes six inputs, including device location from
                    // deviceLocationProvider and the details repository of case 68's type.
                    67 -> {
                        val favoriteApi = appComponent.favoriteApi.get() as FavoriteService
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val database = appComponent.database.get() as FluidGoDatabase
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val deviceLocationProvider = appComponent.deviceLocationProvider.get() as LocationProvider
                        val locationDetailsProvider = appComponent.locationDetailsProvider.get() as LocationDetailsRepository
                        // Requested as a dependency, but not passed on
                        appComponent.tspProvider.get() as TspRepository
                        FavoriteStopsRepository(
                            favoriteApi,
                            errorHandler,
                            tokenProvider,
                            database,
                            deviceLocationProvider,
                            locationDetailsProvider
                        )
                    }
                    // The inputs are passed as API, database, TSP repository, handler, gateway.
                    68 -> LocationDetailsRepository(appComponent.locationApi.get() as LocationApi,
                        appComponent.database.get() as FluidGoDatabase,
                        appComponent.tspProvider.get() as TspRepository,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.tokenProvider.get() as AuthGateway
                    )
                    // Takes ten inputs, covering three web services plus bookings, TSP data, area
                    // settings, the database, icons, the handler and the gateway. It is the widest
                    // constructor in this factory.
                    69 -> PinRepository(appComponent.locationApi.get() as LocationApi,
                        appComponent.situationApi.get() as SituationApi,
                        appComponent.routeApi.get() as RoutePlanningApi,
                        appComponent.tspProvider.get() as TspRepository,
                        appComponent.settingProvider.get() as TspAreaRepository,
                        appComponent.database.get() as FluidGoDatabase,
                        appComponent.bookingApi.get() as BookingService,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.bitmapProvider.get() as IconCache
                    )
                    70 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        SituationApi::class.java
                    ) as SituationApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    71 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        RoutePlanningApi::class.java
                    ) as RoutePlanningApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    72 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        IxsafenApi::class.java
                    ) as IxsafenApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // LockKitProvider is an import alias for app.billing.result.StatusProvider,
                    // read through lockKit. The rental API and booking provider are the same
                    // inputs case 58 uses.
                    73 -> AssetDependencies(
                        appComponent.rentalProcessApi.get() as RentalProcessApi,
                        appComponent.deviceLocationProvider.get() as LocationProvider,
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.bookingProvider.get() as BookingProvider,
                        appComponent.lockKit.get() as LockKitProvider)
                    74 -> {
                        val context = appComponent.appContextModule.context
                        Preconditions.checkNotNullFromProvides(context)
                        // LockManager is an import alias for app.asset.DonkeyLockManager. It takes
                        // the non-null context and build info.
                        LockManager(context,
                            appComponent.appBuildInfo.get() as AppBuildInfo)
                    }
                    // The map marker factory needs only the application object.
                    75 -> MarkerFactory(
                        AppModule.provideApplication(appComponent.appContextModule)
                    )
                    // The gateway is passed first, then the event API, the database and the
                    // handler.
                    76 -> {
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val database = appComponent.database.get() as FluidGoDatabase
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        val eventApi = appComponent.eventApi.get() as EventService
                        UpcomingEventsRepository(tokenProvider, eventApi, database, errorHandler)
                    }
                    77 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        EventService::class.java
                    ) as EventService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Despite the name, RouteSearchParams is built from the journey service with
                    // the gateway and handler.
                    78 -> RouteSearchParams(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.journeyApi.get() as JourneyService,
                        appComponent.errorHandler.get() as ErrorHandler
                    )
                    79 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        JourneyService::class.java
                    ) as JourneyService?).also { Preconditions.checkNotNullFromProvides(it) }
                    // The licenses provider reads only the application object.
                    80 -> LicensesProvider(AppModule.provideApplication(appComponent.appContextModule))
                    // The log book repository takes the gateway, then the handler, then the log
                    // book API.
                    81 -> LogBookRepository(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.logBookApi.get() as LogBookApi
                    )
                    82 -> (appComponent.networkModule.provideService(
                        appComponent.apiClient.get() as ApiClient,
                        LogBookApi::class.java
                    ) as LogBookApi?).also { Preconditions.checkNotNullFromProvides(it) }
                    // Token registration talks to both the user API and the device service and
                    // consults the guest-mode preferences.
                    83 -> PushTokenRegistrar(
                        appComponent.userApi.get() as UserApi,
                        appComponent.deviceApi.get() as DeviceService,
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.sensitivePreferences.get() as GuestModePrefs
                    )
                    // The language repository is given the PaymentMethodApi from paymentApi, the
                    // same service type case 45 uses.
                    84 -> LanguageRepository(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.paymentApi.get() as PaymentMethodApi,
                        appComponent.errorHandler.get() as ErrorHandler
                    )
                    // DateTimeProvider takes no inputs.
                    85 -> DateTimeProvider()
                    // The distance calculator needs only the TSP repository.
                    86 -> LegDistanceCalculator(appComponent.tspProvider.get() as TspRepository)
                    // The route repository combines the route-planning API with route settings
                    // from routeSettingsProvider, plus the database and handler.
                    87 -> {
                        val tokenProvider = appComponent.tokenProvider.get() as AuthGateway
                        val routeApi = appComponent.routeApi.get() as RoutePlanningApi
                        val database = appComponent.database.get() as FluidGoDatabase
                        val routeSettingsProvider = appComponent.routeSettingsProvider.get() as RouteSettingsProvider
                        val errorHandler = appComponent.errorHandler.get() as ErrorHandler
                        RouteRepository(tokenProvider, routeApi, routeSettingsProvider, database, errorHandler)
                    }
                    // Spending statistics reuse the billing API and database alongside the gateway
                    // and handler.
                    88 -> SpendingStatisticRepository(
                        appComponent.tokenProvider.get() as AuthGateway,
                        appComponent.billingApi.get() as BillingApi,
                        appComponent.errorHandler.get() as ErrorHandler,
                        appComponent.database.get() as FluidGoDatabase
                    )
                    // The push intent factory needs booking data and build info. An application
                    // caseId outside 0..89 reaches the else below and throws AssertionError.
                    89 -> PushIntentFactory(
                        appComponent.bookingProvider.get() as BookingProvider,
                        appComponent.appBuildInfo.get() as AppBuildInfo
                    )
                    else -> throw AssertionError(caseId)
                }
            }
        }
    }
}
