package app.di2;

import androidx.recyclerview.widget.i;

import app.account.session.SessionStateManager;
import app.billing.result.RouteSettingsProvider;
import app.di.scope.ScopeComponent;
import app.favorites.MspCache;
import app.favorites.VersionChecker;
import app.startup.PackageHelper;
import app.auth.providers.CacheRoot;
import clock.Clock;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import app.favorites.NtpClockProvider;
import app.favorites.TspRepository;
import di.ApplicationComponent;
import entry.ComponentEntry;
import entry.InjectorEntry;
import inject.Module;
import inject.Modules;
import itinerary.TripDateFormatter;
import java.util.Collections;
import java.util.Set;
import scope.ScopeOwner;

/**
 * Holds the five constructor values, a reference to itself, and 90 providers with ids 0 to 89,
 * each id used exactly once. Every field is final, so the whole set is fixed once the constructor
 * returns.
 */
public final class AppComponent implements ApplicationComponent, ScopeOwner, ComponentEntry, InjectorEntry, ScopeComponent {
    /**
     * Always refers to this same instance. It is assigned first in the constructor, so it is
     * already set when the providers below receive this.
     */
    public final AppComponent self;
    public final CacheRoot config;
    public final PackageHelper storage;
    public final Clock clock;
    public final TripDateFormatter logger;
    public final io.sentry.hints.i hints;
    /**
     * The number in each provider field name is the id passed when that provider is created. For
     * example, provider13 is built with 13. Changing one without the other breaks that match.
     */
    public final Module provider0;
    public final Module provider1;
    public final Module provider4;
    public final Module provider3;
    public final Module provider2;
    public final Module provider8;
    public final Module provider7;
    public final Module provider6;
    public final Module provider9;
    public final Module provider13;
    public final Module provider12;
    public final Module provider11;
    public final Module provider15;
    public final Module provider16;
    public final Module provider14;
    public final Module provider10;
    public final Module provider5;
    public final Module provider18;
    public final Module provider17;
    public final Module provider19;
    public final Module provider20;
    public final Module provider21;
    public final Module provider22;
    public final Module provider23;
    public final Module provider24;
    /**
     * Ids 25 to 49 and 75 to 89 are built as a Presenter with a second argument of 1 and passed
     * through Modules.cached. Ids 0 to 24 and 50 to 74 come from i.g instead.
     */
    public final Module lazyProvider27;
    public final Module lazyProvider26;
    public final Module lazyProvider30;
    public final Module lazyProvider31;
    public final Module lazyProvider32;
    public final Module lazyProvider29;
    public final Module lazyProvider34;
    public final Module lazyProvider33;
    public final Module lazyProvider35;
    public final Module lazyProvider37;
    public final Module lazyProvider36;
    public final Module lazyProvider39;
    public final Module lazyProvider40;
    public final Module lazyProvider41;
    public final Module lazyProvider38;
    public final Module lazyProvider28;
    public final Module lazyProvider25;
    public final Module lazyProvider42;
    public final Module lazyProvider43;
    public final Module lazyProvider44;
    public final Module lazyProvider46;
    public final Module lazyProvider45;
    public final Module lazyProvider47;
    public final Module lazyProvider49;
    public final Module lazyProvider48;
    public final Module provider50;
    public final Module provider52;
    public final Module provider51;
    public final Module provider54;
    public final Module provider53;
    public final Module provider56;
    public final Module provider55;
    public final Module provider57;
    public final Module provider59;
    public final Module provider58;
    public final Module provider60;
    public final Module provider62;
    public final Module provider61;
    public final Module provider63;
    public final Module provider64;
    public final Module provider66;
    public final Module provider65;
    public final Module provider68;
    public final Module provider67;
    public final Module provider70;
    public final Module provider71;
    public final Module provider69;
    public final Module provider72;
    public final Module provider74;
    public final Module provider73;
    public final Module lazyProvider75;
    public final Module lazyProvider77;
    public final Module lazyProvider76;
    public final Module lazyProvider79;
    public final Module lazyProvider78;
    public final Module lazyProvider80;
    public final Module lazyProvider82;
    public final Module lazyProvider81;
    public final Module lazyProvider83;
    public final Module lazyProvider84;
    public final Module lazyProvider85;
    public final Module lazyProvider86;
    public final Module lazyProvider87;
    public final Module lazyProvider88;
    public final Module lazyProvider89;

    /**
     * The providers above under the names their readers use: DependencyFactory, ServiceFactory and
     * the activity and service injectors each name the same provider differently. Each name is the
     * provider with the id in the comment, so every name hands out the same singleton.
     */
    public final Module configuration; // 0
    public final Module configurationSchemaProvider; // 0
    public final Module sessionStoreProvider; // 1
    public final Module authGatewayProvider; // 2
    public final Module tokenProvider; // 2
    public final Module authProvider; // 3
    public final Module database; // 4
    public final Module databaseProvider; // 4
    public final Module mspCacheProvider; // 5
    public final Module infoApi; // 6
    public final Module apiClient; // 7
    public final Module httpClient; // 8
    public final Module guestModePrefsProvider; // 9
    public final Module sensitivePreferences; // 9
    public final Module errorHandler; // 10
    public final Module errorHandlerProvider; // 10
    public final Module applicationStateProvider; // 11
    public final Module sessionStateManagerProvider; // 11
    public final Module accountProvider; // 12
    public final Module userApi; // 13
    public final Module versionSupportProvider; // 14
    public final Module versionSupportApi; // 15
    public final Module appBuildInfo; // 16
    public final Module appBuildInfoProvider; // 16
    public final Module routeSettingsProvider; // 17
    public final Module defaultSharedPreferences; // 18
    public final Module preferencesProvider; // 18
    public final Module sharedPrefsProvider; // 18
    public final Module tspProvider; // 19
    public final Module tspRepositoryProvider; // 19
    public final Module ntpClockProvider; // 20
    public final Module ntpClockProviderProvider; // 20
    public final Module deviceLocationProvider; // 21
    public final Module locationProvider; // 21
    public final Module locationProviderProvider; // 21
    public final Module bluetoothPermissionManagerProvider; // 22
    public final Module bluetoothStateRepositoryProvider; // 23
    public final Module sharedRideState; // 23
    public final Module sharedRideStateProvider; // 23
    public final Module bluetoothStateReceiverProvider; // 24
    public final Module accountSessionManagerProvider; // 25
    public final Module deviceRegistrarProvider; // 26
    public final Module pushProvider; // 26
    public final Module deviceApi; // 27
    public final Module localDataCleaner; // 28
    public final Module bookingProvider; // 29
    public final Module bookingApi; // 30
    public final Module bookingServiceProvider; // 30
    public final Module billingApi; // 31
    public final Module parkingApi; // 32
    public final Module userProvider; // 33
    public final Module metamodelProvider; // 34
    public final Module billingAccountProvider; // 35
    public final Module newsProvider; // 36
    public final Module newsRepositoryProvider; // 36
    public final Module newsApi; // 37
    public final Module communityConnectionsProvider; // 38
    public final Module communityApi; // 39
    public final Module sharedPreferences; // 40
    public final Module galsaLiaApi; // 41
    public final Module bitmapProvider; // 42
    public final Module iconCacheProvider; // 42
    public final Module settingProvider; // 43
    public final Module tspAreaRepositoryProvider; // 43
    public final Module requestChannelHolderProvider; // 44
    public final Module exchangerProvider; // 45
    public final Module paymentApi; // 46
    public final Module videoCacheProvider; // 47
    public final Module rideSharingCommunitiesProvider; // 48
    public final Module rideSharingApi; // 49
    public final Module inputStateProvider; // 50
    public final Module locationFetcherProvider; // 51
    public final Module locationApi; // 52
    public final Module favoriteLocationRepositoryProvider; // 53
    public final Module favoriteApi; // 54
    public final Module productServiceProvider; // 55
    public final Module productApi; // 56
    public final Module rideSharingProvider; // 57
    public final Module rentalBookingCheckerProvider; // 58
    public final Module rentalProcessApi; // 59
    public final Module legIconRepositoryProvider; // 60
    public final Module accessProvider; // 61
    public final Module lockApiContextProvider; // 61
    public final Module accessApi; // 62
    public final Module nearbyDeviceRepositoryProvider; // 63
    public final Module passwordValidatorProvider; // 64
    public final Module locationRepositoryProvider; // 65
    public final Module nearbyTspRepositoryProvider; // 66
    public final Module settingsProvider; // 66
    public final Module favoriteStopsRepositoryProvider; // 67
    public final Module locationDetailsProvider; // 68
    public final Module locationDetailsRepositoryProvider; // 68
    public final Module pinRepositoryProvider; // 69
    public final Module situationApi; // 70
    public final Module routeApi; // 71
    public final Module ixsafenApiProvider; // 72
    public final Module assetDependenciesProvider; // 73
    public final Module lockKit; // 74
    public final Module markerFactoryProvider; // 75
    public final Module upcomingEventsRepositoryProvider; // 76
    public final Module eventApi; // 77
    public final Module journeyRepositoryProvider; // 78
    public final Module journeyApi; // 79
    public final Module licenseProvider; // 80
    public final Module logBookRepositoryProvider; // 81
    public final Module logBookApi; // 82
    public final Module settingsRepositoryProvider; // 83
    public final Module languageRepositoryProvider; // 84
    public final Module dateTimeProvider; // 85
    public final Module legDistanceCalculatorProvider; // 86
    public final Module routeSearchRepositoryProvider; // 87
    public final Module spendingStatisticRepositoryProvider; // 88
    public final Module pushIntentFactoryProvider; // 89
    /** The activity injector's name for the application context module. */
    public final PackageHelper appContextModule;

    /**
     * Parameters arrive as config, storage, logger, clock, hints. Fields declare clock before
     * logger, but here logger comes first, so callers pass the TripDateFormatter third and the
     * Clock fourth. No argument is checked for null; each is stored as given.
     */
    public AppComponent(
            CacheRoot config,
            PackageHelper storage,
            TripDateFormatter logger,
            Clock clock,
            io.sentry.hints.i hints) {
        // These six assignments come before any provider is created, because the providers receive
        // this while the constructor is still running. A provider that reads config, storage,
        // clock, logger or hints during its creation sees the stored value, not null.
        this.self = this;
        this.config = config;
        this.storage = storage;
        this.clock = clock;
        this.logger = logger;
        this.hints = hints;
        // Providers are created in a fixed order that is not numeric, for example 4 before 3
        // before 2. When a provider receives this, every provider field assigned after it is still
        // null. Keep this order unless the creation calls are known not to read other providers.
        this.provider0 = i.g(this, 0);
        this.provider1 = i.g(this, 1);
        this.provider4 = i.g(this, 4);
        this.provider3 = i.g(this, 3);
        this.provider2 = i.g(this, 2);
        this.provider8 = i.g(this, 8);
        this.provider7 = i.g(this, 7);
        this.provider6 = i.g(this, 6);
        this.provider9 = i.g(this, 9);
        this.provider13 = i.g(this, 13);
        this.provider12 = i.g(this, 12);
        this.provider11 = i.g(this, 11);
        this.provider15 = i.g(this, 15);
        this.provider16 = i.g(this, 16);
        this.provider14 = i.g(this, 14);
        this.provider10 = i.g(this, 10);
        this.provider5 = i.g(this, 5);
        this.provider18 = i.g(this, 18);
        this.provider17 = i.g(this, 17);
        this.provider19 = i.g(this, 19);
        this.provider20 = i.g(this, 20);
        this.provider21 = i.g(this, 21);
        this.provider22 = i.g(this, 22);
        this.provider23 = i.g(this, 23);
        this.provider24 = i.g(this, 24);
        // Each Presenter gets its own id and the same second argument 1. The id must match the
        // field it is stored in.
        this.lazyProvider27 = Modules.cached(new Presenter(this, 27, 1));
        this.lazyProvider26 = Modules.cached(new Presenter(this, 26, 1));
        this.lazyProvider30 = Modules.cached(new Presenter(this, 30, 1));
        this.lazyProvider31 = Modules.cached(new Presenter(this, 31, 1));
        this.lazyProvider32 = Modules.cached(new Presenter(this, 32, 1));
        this.lazyProvider29 = Modules.cached(new Presenter(this, 29, 1));
        this.lazyProvider34 = Modules.cached(new Presenter(this, 34, 1));
        this.lazyProvider33 = Modules.cached(new Presenter(this, 33, 1));
        this.lazyProvider35 = Modules.cached(new Presenter(this, 35, 1));
        this.lazyProvider37 = Modules.cached(new Presenter(this, 37, 1));
        this.lazyProvider36 = Modules.cached(new Presenter(this, 36, 1));
        this.lazyProvider39 = Modules.cached(new Presenter(this, 39, 1));
        this.lazyProvider40 = Modules.cached(new Presenter(this, 40, 1));
        this.lazyProvider41 = Modules.cached(new Presenter(this, 41, 1));
        this.lazyProvider38 = Modules.cached(new Presenter(this, 38, 1));
        this.lazyProvider28 = Modules.cached(new Presenter(this, 28, 1));
        this.lazyProvider25 = Modules.cached(new Presenter(this, 25, 1));
        this.lazyProvider42 = Modules.cached(new Presenter(this, 42, 1));
        this.lazyProvider43 = Modules.cached(new Presenter(this, 43, 1));
        this.lazyProvider44 = Modules.cached(new Presenter(this, 44, 1));
        this.lazyProvider46 = Modules.cached(new Presenter(this, 46, 1));
        this.lazyProvider45 = Modules.cached(new Presenter(this, 45, 1));
        this.lazyProvider47 = Modules.cached(new Presenter(this, 47, 1));
        this.lazyProvider49 = Modules.cached(new Presenter(this, 49, 1));
        this.lazyProvider48 = Modules.cached(new Presenter(this, 48, 1));
        // Second i.g block, ids 50 to 74, again in the order shown rather than numeric order. It
        // runs after every provider up to id 49 has been assigned.
        this.provider50 = i.g(this, 50);
        this.provider52 = i.g(this, 52);
        this.provider51 = i.g(this, 51);
        this.provider54 = i.g(this, 54);
        this.provider53 = i.g(this, 53);
        this.provider56 = i.g(this, 56);
        this.provider55 = i.g(this, 55);
        this.provider57 = i.g(this, 57);
        this.provider59 = i.g(this, 59);
        this.provider58 = i.g(this, 58);
        this.provider60 = i.g(this, 60);
        this.provider62 = i.g(this, 62);
        this.provider61 = i.g(this, 61);
        this.provider63 = i.g(this, 63);
        this.provider64 = i.g(this, 64);
        this.provider66 = i.g(this, 66);
        this.provider65 = i.g(this, 65);
        this.provider68 = i.g(this, 68);
        this.provider67 = i.g(this, 67);
        this.provider70 = i.g(this, 70);
        this.provider71 = i.g(this, 71);
        this.provider69 = i.g(this, 69);
        this.provider72 = i.g(this, 72);
        this.provider74 = i.g(this, 74);
        this.provider73 = i.g(this, 73);
        // Last block, ids 75 to 89. These are the final fields assigned, so no creation call
        // earlier in the constructor can see them set.
        this.lazyProvider75 = Modules.cached(new Presenter(this, 75, 1));
        this.lazyProvider77 = Modules.cached(new Presenter(this, 77, 1));
        this.lazyProvider76 = Modules.cached(new Presenter(this, 76, 1));
        this.lazyProvider79 = Modules.cached(new Presenter(this, 79, 1));
        this.lazyProvider78 = Modules.cached(new Presenter(this, 78, 1));
        this.lazyProvider80 = Modules.cached(new Presenter(this, 80, 1));
        this.lazyProvider82 = Modules.cached(new Presenter(this, 82, 1));
        this.lazyProvider81 = Modules.cached(new Presenter(this, 81, 1));
        this.lazyProvider83 = Modules.cached(new Presenter(this, 83, 1));
        this.lazyProvider84 = Modules.cached(new Presenter(this, 84, 1));
        this.lazyProvider85 = Modules.cached(new Presenter(this, 85, 1));
        this.lazyProvider86 = Modules.cached(new Presenter(this, 86, 1));
        this.lazyProvider87 = Modules.cached(new Presenter(this, 87, 1));
        this.lazyProvider88 = Modules.cached(new Presenter(this, 88, 1));
        this.lazyProvider89 = Modules.cached(new Presenter(this, 89, 1));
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
        this.preferencesProvider = provider18;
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
        this.appContextModule = storage;
    }

    /**
     * The static getters expose only some providers, looked up on the given component. A null
     * argument throws NullPointerException. The fields are final, so every call returns the same
     * Module for a given component.
     */
    public static Module getProvider16(final AppComponent appComponent) {
        return appComponent.provider16;
    }

    public static Module getLazyProvider25(final AppComponent appComponent) {
        return appComponent.lazyProvider25;
    }

    public static Module getLazyProvider42(final AppComponent appComponent) {
        return appComponent.lazyProvider42;
    }

    public static Module getLazyProvider29(final AppComponent appComponent) {
        return appComponent.lazyProvider29;
    }

    public static Module getLazyProvider38(final AppComponent appComponent) {
        return appComponent.lazyProvider38;
    }

    public static Module getProvider21(final AppComponent appComponent) {
        return appComponent.provider21;
    }

    public static Module getProvider0(final AppComponent appComponent) {
        return appComponent.provider0;
    }

    public static Module getProvider5(final AppComponent appComponent) {
        return appComponent.provider5;
    }

    public static Module getProvider57(final AppComponent appComponent) {
        return appComponent.provider57;
    }

    public static Module getLazyProvider48(final AppComponent appComponent) {
        return appComponent.lazyProvider48;
    }

    public static Module getProvider2(final AppComponent appComponent) {
        return appComponent.provider2;
    }

    public static Module getProvider19(final AppComponent appComponent) {
        return appComponent.provider19;
    }

    public static Module getLazyProvider33(final AppComponent appComponent) {
        return appComponent.lazyProvider33;
    }

    /**
     * ServiceFactory's accessors: the same providers as the static getters above, by name.
     */
    public static Module configurationSchemaProviderOf(final AppComponent appComponent) {
        return appComponent.provider0;
    }

    public static Module authGatewayProviderOf(final AppComponent appComponent) {
        return appComponent.provider2;
    }

    public static Module mspCacheProviderOf(final AppComponent appComponent) {
        return appComponent.provider5;
    }

    public static Module appBuildInfoProviderOf(final AppComponent appComponent) {
        return appComponent.provider16;
    }

    public static Module tspRepositoryProviderOf(final AppComponent appComponent) {
        return appComponent.provider19;
    }

    public static Module locationProviderOf(final AppComponent appComponent) {
        return appComponent.provider21;
    }

    public static Module accountSessionManagerProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider25;
    }

    public static Module bookingProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider29;
    }

    public static Module userProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider33;
    }

    public static Module communityConnectionsProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider38;
    }

    public static Module iconCacheProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider42;
    }

    public static Module rideSharingCommunitiesProviderOf(final AppComponent appComponent) {
        return appComponent.lazyProvider48;
    }

    public static Module rideSharingProviderOf(final AppComponent appComponent) {
        return appComponent.provider57;
    }

    /** Builds the component an activity keeps across configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    /** Builds the component of a service (the push messaging service). */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this);
    }

    /** No module binds the DisableFragmentGetContextFix flag, so the set is empty. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Fills the application's injected fields. Hilt_Application calls this once, before
     * BaseApplication.onCreate reads them.
     */
    @Override
    public void injectApplication(com.quavatra.android.fluidgo.moves.Application application) {
        application.appComponent = this;
        application.sessionStateManager = (SessionStateManager) sessionStateManagerProvider.get();
        application.measurements = (metrics.SessionStore) sessionStoreProvider.get();
        application.mspCache = (MspCache) mspCacheProvider.get();
        application.routeSettingsProvider = (RouteSettingsProvider) routeSettingsProvider.get();
        application.sharedPreferences = (app.prefs.SharedPrefs) sharedPrefsProvider.get();
        application.tspProvider = (TspRepository) tspRepositoryProvider.get();
        application.versionChecker = (VersionChecker) versionSupportProvider.get();
        application.trustedTimeProvider = (NtpClockProvider) ntpClockProvider.get();
        application.errorHandler = (app.errors.ErrorHandler) errorHandlerProvider.get();
    }
}
