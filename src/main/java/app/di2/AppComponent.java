/*
 * Serves as the application-level dependency container. It stores three module instances and
 * ninety providers, ids 0 to 89, each a DependencyFactory for its id wrapped in DoubleCheck, so
 * the provider's object is made on the first get and reused afterwards. The constructor assigns
 * the modules, then the numbered providers in a fixed sequence, and last the named fields, several
 * of which alias one provider and so one instance. Other code reaches providers through those
 * fields, two sets of static accessors, or injectApplication, which copies nine provided objects
 * and the component itself into the application. The two builder methods pass this component to
 * new child builders.
 */
package app.di2;

import dagger.internal.DoubleCheck;

import app.account.session.SessionStateManager;
import app.billing.result.RouteSettingsProvider;
import app.di.scope.ScopeComponent;
import app.favorites.MspCache;
import app.favorites.VersionChecker;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.auth.di.AuthModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import app.favorites.NtpClockProvider;
import app.favorites.TspRepository;
import di.ApplicationComponent;
import entry.ComponentEntry;
import entry.InjectorEntry;
import dagger.internal.Provider;
import app.net.di.NetworkModule;
import java.util.Collections;
import java.util.Set;
import scope.ScopeOwner;

/**
 * All state lives in final fields written only in the constructor, so the component's wiring never
 * changes after construction. The objects it hands out are created later, on the first get of each
 * provider.
 */
public final class AppComponent implements ApplicationComponent, ScopeOwner, ComponentEntry, InjectorEntry, ScopeComponent {
    /**
     * Always refers to this same object; it is set in the constructor's first step.
     */
    public final AppComponent self;
    /**
     * The three module instances, kept exactly as passed to the constructor. Nothing in this class
     * reads them again after storing them; they are only reachable by code that receives this
     * component.
     */
    public final AuthModule appModule;
    public final ApplicationContextModule appContextModule;
    public final NetworkModule networkModule;
    /**
     * Numbered providers. The number in each name is the id its DependencyFactory receives, so
     * provider13 is built with id 13. Fields are declared in the same sequence the constructor
     * builds them (0, 1, 4, 3, 2, 8, ...), not in numeric order, so a new id belongs at matching
     * spots in both lists.
     */
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider4;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider8;
    public final Provider provider7;
    public final Provider provider6;
    public final Provider provider9;
    public final Provider provider13;
    public final Provider provider12;
    public final Provider provider11;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider14;
    public final Provider provider10;
    /**
     * provider5 comes after provider10. DoubleCheck does not call the factory when it wraps it, so
     * this position sets only when the wrapper is made, not when the instance behind
     * mspCacheProvider is made.
     */
    public final Provider provider5;
    public final Provider provider18;
    public final Provider provider17;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    /**
     * Every provider is a DependencyFactory with its id and a second argument of 1, wrapped in
     * DoubleCheck, so each id hands out one instance for the life of the component.
     */
    public final Provider lazyProvider27;
    public final Provider lazyProvider26;
    public final Provider lazyProvider30;
    public final Provider lazyProvider31;
    public final Provider lazyProvider32;
    public final Provider lazyProvider29;
    public final Provider lazyProvider34;
    public final Provider lazyProvider33;
    public final Provider lazyProvider35;
    public final Provider lazyProvider37;
    public final Provider lazyProvider36;
    public final Provider lazyProvider39;
    public final Provider lazyProvider40;
    public final Provider lazyProvider41;
    public final Provider lazyProvider38;
    public final Provider lazyProvider28;
    /**
     * lazyProvider25 sits near the end of this block, after lazyProvider28, matching where the
     * constructor builds it. The lazyProvider prefix marks no difference in construction: these
     * use the same DependencyFactory(this, id, 1) call wrapped in DoubleCheck as provider0.
     */
    public final Provider lazyProvider25;
    public final Provider lazyProvider42;
    public final Provider lazyProvider43;
    public final Provider lazyProvider44;
    public final Provider lazyProvider46;
    public final Provider lazyProvider45;
    public final Provider lazyProvider47;
    public final Provider lazyProvider49;
    public final Provider lazyProvider48;
    /**
     * Ids 50 to 74 under the provider prefix again, then 75 to 89 under lazyProvider. Together
     * with the blocks above, they cover every id from 0 to 89 exactly once.
     */
    public final Provider provider50;
    public final Provider provider52;
    public final Provider provider51;
    public final Provider provider54;
    public final Provider provider53;
    public final Provider provider56;
    public final Provider provider55;
    public final Provider provider57;
    public final Provider provider59;
    public final Provider provider58;
    public final Provider provider60;
    public final Provider provider62;
    public final Provider provider61;
    public final Provider provider63;
    public final Provider provider64;
    public final Provider provider66;
    public final Provider provider65;
    public final Provider provider68;
    public final Provider provider67;
    public final Provider provider70;
    public final Provider provider71;
    public final Provider provider69;
    public final Provider provider72;
    public final Provider provider74;
    public final Provider provider73;
    public final Provider lazyProvider75;
    public final Provider lazyProvider77;
    public final Provider lazyProvider76;
    public final Provider lazyProvider79;
    public final Provider lazyProvider78;
    public final Provider lazyProvider80;
    public final Provider lazyProvider82;
    public final Provider lazyProvider81;
    public final Provider lazyProvider83;
    public final Provider lazyProvider84;
    public final Provider lazyProvider85;
    public final Provider lazyProvider86;
    public final Provider lazyProvider87;
    public final Provider lazyProvider88;
    public final Provider lazyProvider89;

    /**
     * The providers above under the names their readers use: DependencyFactory, ServiceFactory and
     * the activity and service injectors each name the same provider differently. Each name is the
     * provider with the id in the comment, so every name hands out the same singleton.
     */
    public final Provider configuration; // 0
    public final Provider configurationSchemaProvider; // 0
    public final Provider sessionStoreProvider; // 1
    public final Provider authGatewayProvider; // 2
    public final Provider tokenProvider; // 2
    public final Provider authProvider; // 3
    public final Provider database; // 4
    public final Provider databaseProvider; // 4
    public final Provider mspCacheProvider; // 5
    public final Provider infoApi; // 6
    public final Provider apiClient; // 7
    public final Provider httpClient; // 8
    public final Provider guestModePrefsProvider; // 9
    public final Provider sensitivePreferences; // 9
    public final Provider errorHandler; // 10
    public final Provider errorHandlerProvider; // 10
    public final Provider applicationStateProvider; // 11
    public final Provider sessionStateManagerProvider; // 11
    public final Provider accountProvider; // 12
    public final Provider userApi; // 13
    public final Provider versionSupportProvider; // 14
    public final Provider versionSupportApi; // 15
    public final Provider appBuildInfo; // 16
    public final Provider appBuildInfoProvider; // 16
    public final Provider routeSettingsProvider; // 17
    public final Provider defaultSharedPreferences; // 18
    /**
     * Unlike defaultSharedPreferences and sharedPrefsProvider beside it, which are provider18,
     * this name holds lazyProvider40, the provider also behind sharedPreferences. The two
     * preference names therefore come from different providers and do not share a cache.
     */
    public final Provider preferencesProvider; // 40 (android SharedPreferences: LocationDetailViewModel, case 59)
    public final Provider sharedPrefsProvider; // 18
    public final Provider tspProvider; // 19
    public final Provider tspRepositoryProvider; // 19
    public final Provider ntpClockProvider; // 20
    public final Provider ntpClockProviderProvider; // 20
    /**
     * Three names for provider21. A get through any of them returns the one object cached by that
     * DoubleCheck.
     */
    public final Provider deviceLocationProvider; // 21
    public final Provider locationProvider; // 21
    public final Provider locationProviderProvider; // 21
    public final Provider bluetoothPermissionManagerProvider; // 22
    public final Provider bluetoothStateRepositoryProvider; // 23
    /**
     * Also provider23, the same provider as bluetoothStateRepositoryProvider and
     * sharedRideStateProvider, so all three names yield one instance.
     */
    public final Provider sharedRideState; // 23
    public final Provider sharedRideStateProvider; // 23
    public final Provider bluetoothStateReceiverProvider; // 24
    public final Provider accountSessionManagerProvider; // 25
    public final Provider deviceRegistrarProvider; // 26
    public final Provider pushProvider; // 26
    /**
     * From here to rideSharingApi the names point at lazyProvider25 to lazyProvider49. The prefix
     * of the target field changes nothing about how the object is built or cached.
     */
    public final Provider deviceApi; // 27
    public final Provider localDataCleaner; // 28
    public final Provider bookingProvider; // 29
    public final Provider bookingApi; // 30
    public final Provider bookingServiceProvider; // 30
    public final Provider billingApi; // 31
    public final Provider parkingApi; // 32
    public final Provider userProvider; // 33
    public final Provider metamodelProvider; // 34
    public final Provider billingAccountProvider; // 35
    public final Provider newsProvider; // 36
    public final Provider newsRepositoryProvider; // 36
    public final Provider newsApi; // 37
    public final Provider communityConnectionsProvider; // 38
    public final Provider communityApi; // 39
    public final Provider sharedPreferences; // 40
    public final Provider galsaLiaApi; // 41
    public final Provider bitmapProvider; // 42
    public final Provider iconCacheProvider; // 42
    public final Provider settingProvider; // 43
    public final Provider tspAreaRepositoryProvider; // 43
    public final Provider requestChannelHolderProvider; // 44
    public final Provider exchangerProvider; // 45
    public final Provider paymentApi; // 46
    public final Provider videoCacheProvider; // 47
    public final Provider rideSharingCommunitiesProvider; // 48
    public final Provider rideSharingApi; // 49
    /**
     * From inputStateProvider onward the targets are ids 50 to 89. The last fifteen, from
     * markerFactoryProvider on, are lazyProvider fields.
     */
    public final Provider inputStateProvider; // 50
    public final Provider locationFetcherProvider; // 51
    public final Provider locationApi; // 52
    public final Provider favoriteLocationRepositoryProvider; // 53
    public final Provider favoriteApi; // 54
    public final Provider productServiceProvider; // 55
    public final Provider productApi; // 56
    public final Provider rideSharingProvider; // 57
    public final Provider rentalBookingCheckerProvider; // 58
    public final Provider rentalProcessApi; // 59
    public final Provider legIconRepositoryProvider; // 60
    public final Provider accessProvider; // 61
    public final Provider lockApiContextProvider; // 61
    public final Provider accessApi; // 62
    public final Provider nearbyDeviceRepositoryProvider; // 63
    public final Provider passwordValidatorProvider; // 64
    public final Provider locationRepositoryProvider; // 65
    public final Provider nearbyTspRepositoryProvider; // 66
    public final Provider settingsProvider; // 66
    public final Provider favoriteStopsRepositoryProvider; // 67
    public final Provider locationDetailsProvider; // 68
    public final Provider locationDetailsRepositoryProvider; // 68
    public final Provider pinRepositoryProvider; // 69
    public final Provider situationApi; // 70
    public final Provider routeApi; // 71
    public final Provider ixsafenApiProvider; // 72
    public final Provider assetDependenciesProvider; // 73
    public final Provider lockKit; // 74
    public final Provider markerFactoryProvider; // 75
    public final Provider upcomingEventsRepositoryProvider; // 76
    public final Provider eventApi; // 77
    public final Provider journeyRepositoryProvider; // 78
    public final Provider journeyApi; // 79
    public final Provider licenseProvider; // 80
    public final Provider logBookRepositoryProvider; // 81
    public final Provider logBookApi; // 82
    public final Provider settingsRepositoryProvider; // 83
    public final Provider languageRepositoryProvider; // 84
    public final Provider dateTimeProvider; // 85
    public final Provider legDistanceCalculatorProvider; // 86
    public final Provider routeSearchRepositoryProvider; // 87
    public final Provider spendingStatisticRepositoryProvider; // 88
    public final Provider pushIntentFactoryProvider; // 89

    /**
     * Parameters are the module instances the providers are built with: the authentication
     * module, the application context module and the network module. No argument is checked for
     * null; each is stored as given.
     */
    public AppComponent(
            AuthModule appModule,
            ApplicationContextModule appContextModule,
            NetworkModule networkModule) {
        // These assignments come before any provider is created, because the providers receive
        // this while the constructor is still running. A provider that reads a module during its
        // creation sees the stored value, not null.
        this.self = this;
        this.appModule = appModule;
        this.appContextModule = appContextModule;
        this.networkModule = networkModule;
        // DoubleCheck.provider wraps the factory without calling it. The first get on the wrapper
        // calls the factory once and stores the result, and later gets return that stored object.
        // For example, a get on configuration and then one on configurationSchemaProvider both
        // reach provider0, so the factory for id 0 runs only once.
        this.provider0 = DoubleCheck.provider(new DependencyFactory(this, 0, 1));
        this.provider1 = DoubleCheck.provider(new DependencyFactory(this, 1, 1));
        this.provider4 = DoubleCheck.provider(new DependencyFactory(this, 4, 1));
        this.provider3 = DoubleCheck.provider(new DependencyFactory(this, 3, 1));
        this.provider2 = DoubleCheck.provider(new DependencyFactory(this, 2, 1));
        this.provider8 = DoubleCheck.provider(new DependencyFactory(this, 8, 1));
        this.provider7 = DoubleCheck.provider(new DependencyFactory(this, 7, 1));
        this.provider6 = DoubleCheck.provider(new DependencyFactory(this, 6, 1));
        this.provider9 = DoubleCheck.provider(new DependencyFactory(this, 9, 1));
        this.provider13 = DoubleCheck.provider(new DependencyFactory(this, 13, 1));
        this.provider12 = DoubleCheck.provider(new DependencyFactory(this, 12, 1));
        this.provider11 = DoubleCheck.provider(new DependencyFactory(this, 11, 1));
        this.provider15 = DoubleCheck.provider(new DependencyFactory(this, 15, 1));
        this.provider16 = DoubleCheck.provider(new DependencyFactory(this, 16, 1));
        this.provider14 = DoubleCheck.provider(new DependencyFactory(this, 14, 1));
        this.provider10 = DoubleCheck.provider(new DependencyFactory(this, 10, 1));
        this.provider5 = DoubleCheck.provider(new DependencyFactory(this, 5, 1));
        this.provider18 = DoubleCheck.provider(new DependencyFactory(this, 18, 1));
        this.provider17 = DoubleCheck.provider(new DependencyFactory(this, 17, 1));
        this.provider19 = DoubleCheck.provider(new DependencyFactory(this, 19, 1));
        this.provider20 = DoubleCheck.provider(new DependencyFactory(this, 20, 1));
        this.provider21 = DoubleCheck.provider(new DependencyFactory(this, 21, 1));
        this.provider22 = DoubleCheck.provider(new DependencyFactory(this, 22, 1));
        this.provider23 = DoubleCheck.provider(new DependencyFactory(this, 23, 1));
        this.provider24 = DoubleCheck.provider(new DependencyFactory(this, 24, 1));
        // Each DependencyFactory gets its own id and the same second argument 1. The id must match the
        // field it is stored in.
        this.lazyProvider27 = DoubleCheck.provider(new DependencyFactory(this, 27, 1));
        this.lazyProvider26 = DoubleCheck.provider(new DependencyFactory(this, 26, 1));
        this.lazyProvider30 = DoubleCheck.provider(new DependencyFactory(this, 30, 1));
        this.lazyProvider31 = DoubleCheck.provider(new DependencyFactory(this, 31, 1));
        this.lazyProvider32 = DoubleCheck.provider(new DependencyFactory(this, 32, 1));
        this.lazyProvider29 = DoubleCheck.provider(new DependencyFactory(this, 29, 1));
        this.lazyProvider34 = DoubleCheck.provider(new DependencyFactory(this, 34, 1));
        this.lazyProvider33 = DoubleCheck.provider(new DependencyFactory(this, 33, 1));
        this.lazyProvider35 = DoubleCheck.provider(new DependencyFactory(this, 35, 1));
        this.lazyProvider37 = DoubleCheck.provider(new DependencyFactory(this, 37, 1));
        this.lazyProvider36 = DoubleCheck.provider(new DependencyFactory(this, 36, 1));
        this.lazyProvider39 = DoubleCheck.provider(new DependencyFactory(this, 39, 1));
        this.lazyProvider40 = DoubleCheck.provider(new DependencyFactory(this, 40, 1));
        this.lazyProvider41 = DoubleCheck.provider(new DependencyFactory(this, 41, 1));
        this.lazyProvider38 = DoubleCheck.provider(new DependencyFactory(this, 38, 1));
        this.lazyProvider28 = DoubleCheck.provider(new DependencyFactory(this, 28, 1));
        this.lazyProvider25 = DoubleCheck.provider(new DependencyFactory(this, 25, 1));
        this.lazyProvider42 = DoubleCheck.provider(new DependencyFactory(this, 42, 1));
        this.lazyProvider43 = DoubleCheck.provider(new DependencyFactory(this, 43, 1));
        this.lazyProvider44 = DoubleCheck.provider(new DependencyFactory(this, 44, 1));
        this.lazyProvider46 = DoubleCheck.provider(new DependencyFactory(this, 46, 1));
        this.lazyProvider45 = DoubleCheck.provider(new DependencyFactory(this, 45, 1));
        this.lazyProvider47 = DoubleCheck.provider(new DependencyFactory(this, 47, 1));
        this.lazyProvider49 = DoubleCheck.provider(new DependencyFactory(this, 49, 1));
        this.lazyProvider48 = DoubleCheck.provider(new DependencyFactory(this, 48, 1));
        // Second block, ids 50 to 74, again in the order shown rather than numeric order. It
        // runs after every provider up to id 49 has been assigned.
        this.provider50 = DoubleCheck.provider(new DependencyFactory(this, 50, 1));
        this.provider52 = DoubleCheck.provider(new DependencyFactory(this, 52, 1));
        this.provider51 = DoubleCheck.provider(new DependencyFactory(this, 51, 1));
        this.provider54 = DoubleCheck.provider(new DependencyFactory(this, 54, 1));
        this.provider53 = DoubleCheck.provider(new DependencyFactory(this, 53, 1));
        this.provider56 = DoubleCheck.provider(new DependencyFactory(this, 56, 1));
        this.provider55 = DoubleCheck.provider(new DependencyFactory(this, 55, 1));
        this.provider57 = DoubleCheck.provider(new DependencyFactory(this, 57, 1));
        this.provider59 = DoubleCheck.provider(new DependencyFactory(this, 59, 1));
        this.provider58 = DoubleCheck.provider(new DependencyFactory(this, 58, 1));
        this.provider60 = DoubleCheck.provider(new DependencyFactory(this, 60, 1));
        this.provider62 = DoubleCheck.provider(new DependencyFactory(this, 62, 1));
        this.provider61 = DoubleCheck.provider(new DependencyFactory(this, 61, 1));
        this.provider63 = DoubleCheck.provider(new DependencyFactory(this, 63, 1));
        this.provider64 = DoubleCheck.provider(new DependencyFactory(this, 64, 1));
        this.provider66 = DoubleCheck.provider(new DependencyFactory(this, 66, 1));
        this.provider65 = DoubleCheck.provider(new DependencyFactory(this, 65, 1));
        this.provider68 = DoubleCheck.provider(new DependencyFactory(this, 68, 1));
        this.provider67 = DoubleCheck.provider(new DependencyFactory(this, 67, 1));
        this.provider70 = DoubleCheck.provider(new DependencyFactory(this, 70, 1));
        this.provider71 = DoubleCheck.provider(new DependencyFactory(this, 71, 1));
        this.provider69 = DoubleCheck.provider(new DependencyFactory(this, 69, 1));
        this.provider72 = DoubleCheck.provider(new DependencyFactory(this, 72, 1));
        this.provider74 = DoubleCheck.provider(new DependencyFactory(this, 74, 1));
        this.provider73 = DoubleCheck.provider(new DependencyFactory(this, 73, 1));
        // lazyProvider75 through lazyProvider89 are built the same way. Once lazyProvider89 is
        // assigned, each id from 0 to 89 has exactly one provider.
        this.lazyProvider75 = DoubleCheck.provider(new DependencyFactory(this, 75, 1));
        this.lazyProvider77 = DoubleCheck.provider(new DependencyFactory(this, 77, 1));
        this.lazyProvider76 = DoubleCheck.provider(new DependencyFactory(this, 76, 1));
        this.lazyProvider79 = DoubleCheck.provider(new DependencyFactory(this, 79, 1));
        this.lazyProvider78 = DoubleCheck.provider(new DependencyFactory(this, 78, 1));
        this.lazyProvider80 = DoubleCheck.provider(new DependencyFactory(this, 80, 1));
        this.lazyProvider82 = DoubleCheck.provider(new DependencyFactory(this, 82, 1));
        this.lazyProvider81 = DoubleCheck.provider(new DependencyFactory(this, 81, 1));
        this.lazyProvider83 = DoubleCheck.provider(new DependencyFactory(this, 83, 1));
        this.lazyProvider84 = DoubleCheck.provider(new DependencyFactory(this, 84, 1));
        this.lazyProvider85 = DoubleCheck.provider(new DependencyFactory(this, 85, 1));
        this.lazyProvider86 = DoubleCheck.provider(new DependencyFactory(this, 86, 1));
        this.lazyProvider87 = DoubleCheck.provider(new DependencyFactory(this, 87, 1));
        this.lazyProvider88 = DoubleCheck.provider(new DependencyFactory(this, 88, 1));
        this.lazyProvider89 = DoubleCheck.provider(new DependencyFactory(this, 89, 1));
        // The reader names, assigned last, when every numbered provider is set.
        this.configuration = provider0;
        this.configurationSchemaProvider = provider0;
        this.sessionStoreProvider = provider1;
        this.authGatewayProvider = provider2;
        this.tokenProvider = provider2;
        this.authProvider = provider3;
        this.database = provider4;
        this.databaseProvider = provider4;
        this.mspCacheProvider = provider5;
        this.infoApi = provider6;
        this.apiClient = provider7;
        this.httpClient = provider8;
        this.guestModePrefsProvider = provider9;
        this.sensitivePreferences = provider9;
        this.errorHandler = provider10;
        this.errorHandlerProvider = provider10;
        this.applicationStateProvider = provider11;
        this.sessionStateManagerProvider = provider11;
        this.accountProvider = provider12;
        this.userApi = provider13;
        this.versionSupportProvider = provider14;
        this.versionSupportApi = provider15;
        this.appBuildInfo = provider16;
        this.appBuildInfoProvider = provider16;
        this.routeSettingsProvider = provider17;
        this.defaultSharedPreferences = provider18;
        this.preferencesProvider = lazyProvider40;
        this.sharedPrefsProvider = provider18;
        this.tspProvider = provider19;
        this.tspRepositoryProvider = provider19;
        this.ntpClockProvider = provider20;
        this.ntpClockProviderProvider = provider20;
        this.deviceLocationProvider = provider21;
        this.locationProvider = provider21;
        this.locationProviderProvider = provider21;
        this.bluetoothPermissionManagerProvider = provider22;
        this.bluetoothStateRepositoryProvider = provider23;
        this.sharedRideState = provider23;
        this.sharedRideStateProvider = provider23;
        this.bluetoothStateReceiverProvider = provider24;
        this.accountSessionManagerProvider = lazyProvider25;
        this.deviceRegistrarProvider = lazyProvider26;
        this.pushProvider = lazyProvider26;
        this.deviceApi = lazyProvider27;
        this.localDataCleaner = lazyProvider28;
        this.bookingProvider = lazyProvider29;
        this.bookingApi = lazyProvider30;
        this.bookingServiceProvider = lazyProvider30;
        this.billingApi = lazyProvider31;
        this.parkingApi = lazyProvider32;
        this.userProvider = lazyProvider33;
        this.metamodelProvider = lazyProvider34;
        this.billingAccountProvider = lazyProvider35;
        this.newsProvider = lazyProvider36;
        this.newsRepositoryProvider = lazyProvider36;
        this.newsApi = lazyProvider37;
        this.communityConnectionsProvider = lazyProvider38;
        this.communityApi = lazyProvider39;
        this.sharedPreferences = lazyProvider40;
        this.galsaLiaApi = lazyProvider41;
        this.bitmapProvider = lazyProvider42;
        this.iconCacheProvider = lazyProvider42;
        this.settingProvider = lazyProvider43;
        this.tspAreaRepositoryProvider = lazyProvider43;
        this.requestChannelHolderProvider = lazyProvider44;
        this.exchangerProvider = lazyProvider45;
        this.paymentApi = lazyProvider46;
        this.videoCacheProvider = lazyProvider47;
        this.rideSharingCommunitiesProvider = lazyProvider48;
        this.rideSharingApi = lazyProvider49;
        this.inputStateProvider = provider50;
        this.locationFetcherProvider = provider51;
        this.locationApi = provider52;
        this.favoriteLocationRepositoryProvider = provider53;
        this.favoriteApi = provider54;
        this.productServiceProvider = provider55;
        this.productApi = provider56;
        this.rideSharingProvider = provider57;
        this.rentalBookingCheckerProvider = provider58;
        this.rentalProcessApi = provider59;
        this.legIconRepositoryProvider = provider60;
        this.accessProvider = provider61;
        this.lockApiContextProvider = provider61;
        this.accessApi = provider62;
        this.nearbyDeviceRepositoryProvider = provider63;
        this.passwordValidatorProvider = provider64;
        this.locationRepositoryProvider = provider65;
        this.nearbyTspRepositoryProvider = provider66;
        this.settingsProvider = provider66;
        this.favoriteStopsRepositoryProvider = provider67;
        this.locationDetailsProvider = provider68;
        this.locationDetailsRepositoryProvider = provider68;
        this.pinRepositoryProvider = provider69;
        this.situationApi = provider70;
        this.routeApi = provider71;
        this.ixsafenApiProvider = provider72;
        this.assetDependenciesProvider = provider73;
        this.lockKit = provider74;
        this.markerFactoryProvider = lazyProvider75;
        this.upcomingEventsRepositoryProvider = lazyProvider76;
        this.eventApi = lazyProvider77;
        this.journeyRepositoryProvider = lazyProvider78;
        this.journeyApi = lazyProvider79;
        this.licenseProvider = lazyProvider80;
        this.logBookRepositoryProvider = lazyProvider81;
        this.logBookApi = lazyProvider82;
        this.settingsRepositoryProvider = lazyProvider83;
        this.languageRepositoryProvider = lazyProvider84;
        this.dateTimeProvider = lazyProvider85;
        this.legDistanceCalculatorProvider = lazyProvider86;
        this.routeSearchRepositoryProvider = lazyProvider87;
        this.spendingStatisticRepositoryProvider = lazyProvider88;
        this.pushIntentFactoryProvider = lazyProvider89;
    }

    /**
     * The static getters expose only some providers, looked up on the given component. A null
     * argument throws NullPointerException. The fields are final, so every call returns the same
     * Provider for a given component.
     */
    public static Provider getProvider16(final AppComponent appComponent) {
        // Returns provider16, the same reference held by appBuildInfo and appBuildInfoProvider and
        // returned by appBuildInfoProviderOf, so all four routes share one cached instance.
        return appComponent.provider16;
    }

    public static Provider getLazyProvider25(final AppComponent appComponent) {
        return appComponent.lazyProvider25;
    }

    public static Provider getLazyProvider42(final AppComponent appComponent) {
        return appComponent.lazyProvider42;
    }

    public static Provider getLazyProvider29(final AppComponent appComponent) {
        return appComponent.lazyProvider29;
    }

    public static Provider getLazyProvider38(final AppComponent appComponent) {
        return appComponent.lazyProvider38;
    }

    /**
     * Returns the same reference that locationProviderOf returns. Both read the numbered field
     * rather than an alias, and that field holds the DoubleCheck wrapper itself, so gets through
     * either share one cache.
     */
    public static Provider getProvider21(final AppComponent appComponent) {
        return appComponent.provider21;
    }

    public static Provider getProvider0(final AppComponent appComponent) {
        return appComponent.provider0;
    }

    public static Provider getProvider5(final AppComponent appComponent) {
        return appComponent.provider5;
    }

    public static Provider getProvider57(final AppComponent appComponent) {
        return appComponent.provider57;
    }

    public static Provider getLazyProvider48(final AppComponent appComponent) {
        return appComponent.lazyProvider48;
    }

    public static Provider getProvider2(final AppComponent appComponent) {
        return appComponent.provider2;
    }

    public static Provider getProvider19(final AppComponent appComponent) {
        return appComponent.provider19;
    }

    public static Provider getLazyProvider33(final AppComponent appComponent) {
        return appComponent.lazyProvider33;
    }

    /**
     * ServiceFactory's accessors: the same providers as the static getters above, by name.
     */
    public static Provider configurationSchemaProviderOf(final AppComponent appComponent) {
        // Reads provider0 directly instead of the configurationSchemaProvider alias. Both hold one
        // reference, so this returns exactly what getProvider0 returns.
        return appComponent.provider0;
    }

    public static Provider authGatewayProviderOf(final AppComponent appComponent) {
        return appComponent.provider2;
    }

    public static Provider mspCacheProviderOf(final AppComponent appComponent) {
        return appComponent.provider5;
    }

    public static Provider appBuildInfoProviderOf(final AppComponent appComponent) {
        return appComponent.provider16;
    }

    public static Provider tspRepositoryProviderOf(final AppComponent appComponent) {
        return appComponent.provider19;
    }

    public static Provider locationProviderOf(final AppComponent appComponent) {
        return appComponent.provider21;
    }

    public static Provider accountSessionManagerProviderOf(final AppComponent appComponent) {
        // Returns lazyProvider25, matching getLazyProvider25 and the accountSessionManagerProvider
        // alias.
        return appComponent.lazyProvider25;
    }

    public static Provider bookingProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider29;
    }

    public static Provider userProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider33;
    }

    public static Provider communityConnectionsProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider38;
    }

    public static Provider iconCacheProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider42;
    }

    public static Provider rideSharingCommunitiesProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider48;
    }

    public static Provider rideSharingProviderOf(final AppComponent appComponent) {
        // provider57 is the only id from 50 to 89 that either set of static accessors exposes;
        // getProvider57 returns the same reference.
        return appComponent.provider57;
    }

    /** Builds the component an activity keeps across configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Makes a new ActivityRetainedCBuilder on every call, each given this component. Nothing
        // here caches a builder, so two calls yield two builders with one shared parent.
        return new ActivityRetainedCBuilder(this);
    }

    /** Builds the component of a service (the push messaging service). */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // A new ServiceCBuilder per call, holding this component, just as for the retained builder
        // above.
        return new ServiceCBuilder(this);
    }

    /** No module binds the DisableFragmentGetContextFix flag, so the set is empty. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet returns an immutable set, so adding to the result throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }

    /**
     * Fills the application's injected fields. Hilt_Application calls this once, before
     * BaseApplication.onCreate reads them.
     */
    @Override
    public void injectApplication(com.quavatra.android.fluidgo.moves.Application application) {
        // Set before any provider is asked, so the application holds the component even if a later
        // get throws; the fields after a throwing get keep their earlier values. A null
        // application throws NullPointerException here, before any get runs.
        application.appComponent = this;
        // Each get goes through a DoubleCheck, so the first injection creates the objects and a
        // repeat injection with this component assigns the same ones. The casts are checked at run
        // time and throw ClassCastException if a factory returns another type.
        // sessionStateManagerProvider is provider11, shared with applicationStateProvider.
        application.sessionStateManager = (SessionStateManager) sessionStateManagerProvider.get();
        // sessionStoreProvider is provider1. Its object goes into the field named measurements,
        // typed metrics.SessionStore.
        application.measurements = (metrics.SessionStore) sessionStoreProvider.get();
        application.mspCache = (MspCache) mspCacheProvider.get();
        // routeSettingsProvider is provider17, cast to RouteSettingsProvider.
        application.routeSettingsProvider = (RouteSettingsProvider) routeSettingsProvider.get();
        // sharedPrefsProvider is provider18, the same provider as defaultSharedPreferences, not
        // the lazyProvider40 behind sharedPreferences.
        application.sharedPreferences = (app.prefs.SharedPrefs) sharedPrefsProvider.get();
        application.tspProvider = (TspRepository) tspRepositoryProvider.get();
        // versionSupportProvider is provider14, cast to VersionChecker. versionSupportApi is the
        // separate provider15 and is not injected here.
        application.versionChecker = (VersionChecker) versionSupportProvider.get();
        // ntpClockProvider is provider20, stored in the field trustedTimeProvider.
        application.trustedTimeProvider = (NtpClockProvider) ntpClockProvider.get();
        // errorHandlerProvider is provider10, so this is the same object that any get on
        // errorHandler returns.
        application.errorHandler = (app.errors.ErrorHandler) errorHandlerProvider.get();
    }
}
