/*
 * Per-activity dependency component that the activity's injectors read. The constructor stores the
 * app component, the retained ViewComponent and the activity. It then wraps three
 * DependencyFactory instances (indices 0, 1 and 2) in lazy providers, which are also reachable
 * under alias fields. buildFeatureMap supplies the class-name set behind getViewModelKeys and
 * getHiltInternalFactoryFactory, and the latter pairs that set with a ViewModelCBuilder so listed
 * view models get their own view-model component. FragmentScopeComponent forwards to this
 * component's getHiltInternalFactoryFactory, so fragments and their activity share one key set. No
 * provider runs a factory until its get is called.
 */
package app.di2;

import dagger.internal.MapBuilder;


import dagger.internal.DelegateFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import app.base.ScreenCallbacks;
import app.community.BuildSectionsContinuation;
import app.rideshare.ResolveLegTitleContinuation;
import app.ridesharing.search.FilterStyledLegContinuation;
import app.booking4.ActiveState;
import app.auth.unauthenticated.PurchaseFlowCoroutine;
import app.auth.flow.ProductSelectionViewState;
import app.ridesharing.screen.RecurringRideComponent;
import app.deeplink.DeepLinkComponent;
import points.transactions.PointsTransactionsComponent;
import app.energy.EnergyComponent;
import app.bluetooth.lock2.BluetoothLockComponent;
import app.about.msp.AboutMspComponent;
import ui.about.tsp.CalroRenComponent;
import app.communities.CommunitiesComponent;
import app.communities.join.JoinCommunityComponent;
import app.consents.ui.ConsentsComponent;
import app.config4.ConsentManagementComponent;
import account.settings.DeleteAccountComponent;
import app.ui.license.DriverLicenseConditionsComponent;
import app.license.manual.DriverLicenseManualComponent;
import app.preview.DriverLicenseRootComponent;
import app.license.status.DriverLicenseStatusComponent;
import app.account.edit.EditAccountComponent;
import app.license.LicenseComponent;
import app.account.AccountComponent;
import notification.settings.NotificationSettingsComponent;
import app.user.UserComponent;
import app.support.SupportComponent;
import app.auth.verify.VerifyComponent;
import app.auth.AuthComponent;
import app.auth2.Auth2Component;
import auth.password.PasswordComponent;
import app.purchase.SpendingsComponent;
import app.billing.ui.SpendingDetailsComponent;
import ui.spending.SpendingTransactionComponent;
import app.media.ExpenseSubmissionComponent;
import app.voucher.VoucherComponent;
import app.authorization.images.ImageAuthorizationComponent;
import app.context.ContextComponent;
import app.viewmodel.ViewModelComponent;
import booking.actions.BookingActionsComponent;
import app.tsp.viewmodel.TspViewModelComponent;
import app.booking11.BookingComponent;
import app.booking.detail.BookingDetailComponent;
import app.booking.damage.BookingDamageComponent;
import unlock.UnlockComponent;
import app.auth.keys.KeysComponent;
import app.ui8.Ui8Component;
import app.location.favorite.FavoriteAddressesComponent;
import app.hilt.HiltComponent;
import app.ui.overlay.OverlayComponent;
import app.nearby.products.NearbyProductsComponent;
import app.journey.stops.JourneyStopsComponent;
import app.viewmodel.actions.ActionsComponent;
import app.screen.actions.ScreenActionComponent;
import app.trip3.TripDetailComponent;
import app.booking.sync.BookingSyncComponent;
import app.nearbylist.NearbyListComponent;
import app.feedback.FeedbackComponent;
import app.news.NewsComponent;
import app.payment.ui.PaymentMethodsComponent;
import app.auxiliary.AuxComponent;
import app.auxiliary.AuxSecondaryComponent;
import app.images.ImagesComponent;
import app.lambdas2.LambdasComponent;
import app.trip.overview.TripOverviewComponent;
import app.trip.load.TripLoadComponent;
import app.supplemental.SupplementalComponent;
import app.booking.ui2.BookingUiComponent;
import app.ridesharing.edit.RideEditComponent;
import app.ridesharing.searchagent.SearchAgentComponent;
import ridesharing.searchagents.SearchAgentsComponent;
import app.rideshare.common.RideshareCommonComponent;
import app.trip2.TripComponent;
import app.web.WebComponent;
import app.nextevents.NextEventsComponent;
import app.images.grid.ImageGridComponent;
import app.images.viewer.ImageViewerComponent;
import app.navigation.NavigationComponent;
import app.di.viewmodel.ViewModelFactoryComponent;
import app.di.viewmodel.ViewModelHelperComponent;
import app.di.view.ViewScopeComponent;
import app.di.scope.ScopeComponent;
import app.account.LogbookComponent;
import app.auth.verify.FirebaseDeeplinkComponent;
import app.authorization.images.AuthorizationImagesComponent;
import app.base.ProfileDataIncompleteComponent;
import app.bluetooth.lock2.LockAccessComponent;
import app.booking.damage.VehicleDamagesComponent;
import app.booking.detail.BookingHistoryComponent;
import app.booking.sync.RouteComponent;
import app.community.CouponsComponent;
import app.consents.ui.IncompleteConsentsEntryPoint;
import app.context.PaymentDetailComponent;
import app.energy.GalsaLiaComponent;
import app.hilt.PhotoComponent;
import app.images.AdditionalInfoComponent;
import app.lambdas2.ProductDetailsComponent;
import app.navigation.MainComponent;
import app.rideshare.RideSharingOffersComponent;
import app.ridesharing.search.RideSharingProductListComponent;
import app.ridesharing.searchagent.CreateEditSearchAgentComponent;
import app.support.InvalidUserComponent;
import app.trip.overview.OffersComponent;
import app.trip2.RouteDetailComponent;
import app.user.UserGroupDetailComponent;
import app.voucher.VouchersComponent;
import authdeeplink.AuthDeeplinkComponent;
import autocomplete.AutoCompleteComponent;
import createride.CreateRideComponent;
import deeplink.DeeplinkComponent;
import emailsent.EmailSentComponent;
import endrental.EndRentalComponent;
import joincommunities.JoinCommunitiesComponent;
import mollie.MollieDeeplinkComponent;
import mollie.WebViewMollieComponent;
import password.ChangePasswordComponent;
import rentalperiod.RentalPeriodComponent;
import ridetype.SelectRideTypeComponent;
import services.ServicesComponent;
import situation.MonitorSituationComponent;
import situations.MonitorSituationListComponent;
import unlock.UnlockVehicleComponent;

import android.app.Activity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * One object implements every listed interface, so casting it to any of them reaches the same
 * fields, the same providers and the same cached instances.
 */
public final class ActivityComponent
        implements BuildSectionsContinuation,
        DeepLinkComponent,
        PointsTransactionsComponent,
        EnergyComponent,
        BluetoothLockComponent,
        AboutMspComponent,
        CalroRenComponent,
        CommunitiesComponent,
        JoinCommunityComponent,
        ConsentsComponent,
        ConsentManagementComponent,
        DeleteAccountComponent,
        DriverLicenseConditionsComponent,
        DriverLicenseManualComponent,
        DriverLicenseRootComponent,
        DriverLicenseStatusComponent,
        EditAccountComponent,
        ScreenCallbacks,
        LicenseComponent,
        AccountComponent,
        NotificationSettingsComponent,
        UserComponent,
        SupportComponent,
        VerifyComponent,
        AuthComponent,
        Auth2Component,
        PurchaseFlowCoroutine,
        PasswordComponent,
        ProductSelectionViewState,
        SpendingsComponent,
        SpendingDetailsComponent,
        SpendingTransactionComponent,
        ExpenseSubmissionComponent,
        VoucherComponent,
        ActiveState,
        ImageAuthorizationComponent,
        ContextComponent,
        ViewModelComponent,
        BookingActionsComponent,
        TspViewModelComponent,
        BookingComponent,
        BookingDetailComponent,
        BookingDamageComponent,
        UnlockComponent,
        KeysComponent,
        Ui8Component,
        FavoriteAddressesComponent,
        HiltComponent,
        OverlayComponent,
        NearbyProductsComponent,
        JourneyStopsComponent,
        ActionsComponent,
        ScreenActionComponent,
        TripDetailComponent,
        BookingSyncComponent,
        NearbyListComponent,
        FeedbackComponent,
        NewsComponent,
        PaymentMethodsComponent,
        AuxComponent,
        AuxSecondaryComponent,
        ImagesComponent,
        LambdasComponent,
        TripOverviewComponent,
        TripLoadComponent,
        SupplementalComponent,
        BookingUiComponent,
        RideEditComponent,
        RecurringRideComponent,
        ResolveLegTitleContinuation,
        FilterStyledLegContinuation,
        SearchAgentComponent,
        SearchAgentsComponent,
        RideshareCommonComponent,
        TripComponent,
        WebComponent,
        NextEventsComponent,
        ImageGridComponent,
        ImageViewerComponent,
        NavigationComponent,
        ViewModelFactoryComponent,
        ViewModelHelperComponent,
        ViewScopeComponent,
        LogbookComponent,
        FirebaseDeeplinkComponent,
        AuthorizationImagesComponent,
        ProfileDataIncompleteComponent,
        LockAccessComponent,
        VehicleDamagesComponent,
        BookingHistoryComponent,
        RouteComponent,
        CouponsComponent,
        IncompleteConsentsEntryPoint,
        PaymentDetailComponent,
        GalsaLiaComponent,
        PhotoComponent,
        AdditionalInfoComponent,
        ProductDetailsComponent,
        MainComponent,
        RideSharingOffersComponent,
        RideSharingProductListComponent,
        CreateEditSearchAgentComponent,
        InvalidUserComponent,
        OffersComponent,
        RouteDetailComponent,
        UserGroupDetailComponent,
        VouchersComponent,
        AuthDeeplinkComponent,
        AutoCompleteComponent,
        CreateRideComponent,
        DeeplinkComponent,
        EmailSentComponent,
        EndRentalComponent,
        JoinCommunitiesComponent,
        MollieDeeplinkComponent,
        WebViewMollieComponent,
        ChangePasswordComponent,
        RentalPeriodComponent,
        SelectRideTypeComponent,
        ServicesComponent,
        MonitorSituationComponent,
        MonitorSituationListComponent,
        UnlockVehicleComponent,
        ScopeComponent {

    // Points at this instance and is set first in the constructor, before any other field.
    public final ActivityComponent self;

    // Cached provider over DependencyFactory index 2: its first get runs the factory, and later
    // gets return that first result. emailActionHandlerProvider is the same object.
    public final Provider buildProdListFeatMapStringInstanceProvider;

    // The retained component this activity sits under. Every ViewModelCBuilder and
    // FragmentCBuilder created here receives it.
    public final ViewComponent scope;
    // The activity this component was built for. It is assigned before the DependencyFactory
    // instances receive this.
    public final Activity activity;
    // The application component, also passed to every builder created here. appComponent holds the
    // same reference.
    public final AppComponent component;

    // DelegateFactory over DependencyFactory index 1 with no DoubleCheck around it. Each get
    // forwards straight to that factory, so this layer adds no caching. lazyProvider is the same
    // object.
    public final Provider buildRequestFactoryProvider;

    // Cached provider over DependencyFactory index 0. eventTagProvider, activityNavigatorProvider
    // and firstProvider all alias it, so all four fields hand out one shared instance once the
    // first get has run.
    public final Provider buildSchemeProvider;

    /**
     * The fields above under the names the activity injectors and DependencyFactory read: the
     * application component, the activity (case 1), the activity's navigator (case 0) and the
     * e-mail action handler (case 2).
     */
    public final AppComponent appComponent;
    // Same DelegateFactory object as buildRequestFactoryProvider, so it is not cached either.
    public final Provider lazyProvider;
    // Same cached provider object as buildSchemeProvider, index 0.
    public final Provider eventTagProvider;
    // Same cached provider object as buildSchemeProvider, so it returns the instance that
    // eventTagProvider returns.
    public final Provider activityNavigatorProvider;
    // Same cached provider object as buildSchemeProvider, index 0.
    public final Provider firstProvider;
    // Same cached provider object as buildProdListFeatMapStringInstanceProvider, index 2.
    public final Provider emailActionHandlerProvider;

    // No factory runs during construction, because DoubleCheck and DelegateFactory only call their
    // delegate on get. The DependencyFactory instances may therefore receive this before the
    // provider fields are assigned. The plain fields are set first, so they are in place by the
    // time any get can run.
    public ActivityComponent(AppComponent component, ViewComponent scope, Activity activity) {
        this.self = this;
        this.component = component;
        this.scope = scope;
        this.activity = activity;

        // Each provider gets its own DependencyFactory index: scheme 0, request factory 1, feature
        // map 2. The request factory goes through a DelegateFactory, while the other two go
        // through DoubleCheck.provider.
        DependencyFactory requestFactory = new DependencyFactory(this, 1, 0);
        // A DelegateFactory whose get is called before setDelegate throws IllegalStateException.
        // setDelegate also throws if it is called a second time on the same DelegateFactory, so it
        // runs exactly once, here.
        DelegateFactory delegateFactory = new DelegateFactory();
        DelegateFactory.setDelegate(delegateFactory, requestFactory);
        this.buildRequestFactoryProvider = delegateFactory;
        // DoubleCheck locks around the first get, so concurrent first calls still run factory
        // index 0 only once, and every caller sees that one result.
        this.buildSchemeProvider = DoubleCheck.provider(new DependencyFactory(this, 0, 0));
        // Wrapped the same way as the scheme provider, so factory index 2 also runs at most once
        // per ActivityComponent.
        this.buildProdListFeatMapStringInstanceProvider = DoubleCheck.provider(new DependencyFactory(this, 2, 0));
        this.appComponent = component;
        // The alias fields copy provider references, not values, so reading through an alias
        // behaves exactly like reading its source field, caching included.
        this.lazyProvider = buildRequestFactoryProvider;
        this.eventTagProvider = buildSchemeProvider;
        this.activityNavigatorProvider = buildSchemeProvider;
        this.firstProvider = buildSchemeProvider;
        this.emailActionHandlerProvider = buildProdListFeatMapStringInstanceProvider;

    }

    // Rebuilt on every call with 113 puts, each mapping a fully qualified class name to
    // Boolean.TRUE. A class counts as listed only if its getName() matches a key exactly. The same
    // simple name in another package is therefore a separate entry: app.auth.AuthViewModel and
    // app.auth2.AuthViewModel are two keys.
    public final Map<Class<?>, Boolean> buildFeatureMap() {
        // The expected size of 113 matches the number of puts below, so the builder's backing map
        // is sized for every entry from the start.
        MapBuilder<String, Boolean> exc = MapBuilder.newMapBuilder(113);
        exc.put("app.about.msp.AboutMspViewModel", Boolean.TRUE);
        exc.put("ui.about.tsp.CalroRenViewModel", Boolean.TRUE);
        exc.put("app.theme.RideSharingViewModel", Boolean.TRUE);
        exc.put("app.license.LicenseViewModel", Boolean.TRUE);
        exc.put("app.state.VoucherViewModel", Boolean.TRUE);
        exc.put("app.route.AddressLocationViewModel", Boolean.TRUE);
        exc.put("app.product.ProductViewModel", Boolean.TRUE);
        exc.put("app.auth.AuthViewModel", Boolean.TRUE);
        // Keys are plain strings, so every listed name gets TRUE whatever its simple name ends in.
        exc.put("app.authorization.images.TripDetailPage", Boolean.TRUE);
        exc.put("app.ui8.LocationSearchViewModel", Boolean.TRUE);
        exc.put("app.booking10.BookingViewModel", Boolean.TRUE);
        exc.put("app.booking4.BookingDetailViewModel", Boolean.TRUE);
        exc.put("app.booking11.BookingMapViewModel", Boolean.TRUE);
        exc.put("app.booking.detail.BookingTicketViewModel", Boolean.TRUE);
        exc.put("booking.actions.BookingProcessingViewModel", Boolean.TRUE);
        exc.put("app.booking11.BookingDetailViewModel", Boolean.TRUE);
        exc.put("app.booking11.BookingTicketViewModel", Boolean.TRUE);
        exc.put("app.bookingcancel.BookingCancelViewModel", Boolean.TRUE);
        exc.put("app.ui3.RideSharingViewModel", Boolean.TRUE);
        exc.put("auth.password.PasswordViewModel", Boolean.TRUE);
        exc.put("app.communities.CommunityViewModel", Boolean.TRUE);
        exc.put("app.rotation.RotationViewModel", Boolean.TRUE);
        exc.put("app.ridesharing.screen.RecurringRideViewModel", Boolean.TRUE);
        exc.put("app.favorites.map.MapViewModel", Boolean.TRUE);
        exc.put("app.ui.handlers.ConnectionViewModel", Boolean.TRUE);
        exc.put("app.config4.ConfigurableRequest", Boolean.TRUE);
        exc.put("app.community.CouponsViewModel", Boolean.TRUE);
        exc.put("app.ridesharing.searchagent.SearchAgentViewModel", Boolean.TRUE);
        exc.put("ridesharing.ui.RideSharingViewModel", Boolean.TRUE);
        exc.put("metamodel.TspMetamodelViewModel", Boolean.TRUE);
        exc.put("app.weather.values.RideSharingViewModel", Boolean.TRUE);
        exc.put("app.nearby.products.LocationProductsViewModel", Boolean.TRUE);
        exc.put("account.settings.AccountViewModel", Boolean.TRUE);
        exc.put("app.account4.MspViewModel", Boolean.TRUE);
        exc.put("app.account4.AccountViewModel", Boolean.TRUE);
        exc.put("app.account.edit.ProfileViewModel", Boolean.TRUE);
        exc.put("app.ridesharing.edit.RideSharingViewModel", Boolean.TRUE);
        exc.put("app.auth2.AuthViewModel", Boolean.TRUE);
        exc.put("ui.state.ViewModelBase2", Boolean.TRUE);
        exc.put("app.viewmodel.StateViewModel", Boolean.TRUE);
        exc.put("U8.i", Boolean.TRUE);
        exc.put("app.galsalia.GalsaLiaDetailViewModel", Boolean.TRUE);
        exc.put("galsalia.MonitorListViewModel", Boolean.TRUE);
        exc.put("app.media.ExpenseSubmissionViewModel", Boolean.TRUE);
        exc.put("app.ui.favorites.FavoritesViewModel", Boolean.TRUE);
        exc.put("app.favorites3.FavoritesViewModel", Boolean.TRUE);
        exc.put("app.feedback.FeedbackFormViewModel", Boolean.TRUE);
        exc.put("app.auth.verify.VerifyViewModel", Boolean.TRUE);
        exc.put("app.map5.MapViewModel", Boolean.TRUE);
        exc.put("forgotpassword.ForgotPasswordViewModel", Boolean.TRUE);
        exc.put("app.booking.viewmodel.EventsViewModel", Boolean.TRUE);
        exc.put("app.pager.PagerItemModel", Boolean.TRUE);
        exc.put("app.image.ImageViewModel", Boolean.TRUE);
        exc.put("app.consents.ui.IncompleteConsentsViewModel", Boolean.TRUE);
        exc.put("app.hints.PhoneVerificationViewModel", Boolean.TRUE);
        exc.put("app.support.SupportViewModel", Boolean.TRUE);
        exc.put("app.communities.join.JoinCommunitiesViewModel", Boolean.TRUE);
        exc.put("app.journey.stops.JourneyDetailViewModel", Boolean.TRUE);
        exc.put("app.auth.keys.LicensesViewModel", Boolean.TRUE);
        exc.put("app.location.LocationDetailViewModel", Boolean.TRUE);
        exc.put("app.bluetooth.lock2.BluetoothLockViewModel", Boolean.TRUE);
        exc.put("app.booking.operations.BookingOperationViewModel", Boolean.TRUE);
        exc.put("app.account.LogbookViewModel", Boolean.TRUE);
        exc.put("app.navigation.MainViewModel", Boolean.TRUE);
        exc.put("favoritesearch.LocationSearchViewModel", Boolean.TRUE);
        exc.put("app.ridesharing4.TripSettingsViewModel", Boolean.TRUE);
        exc.put("app.fragment2.MapOptionsViewModel", Boolean.TRUE);
        exc.put("app.map4.MapOptionsViewModel", Boolean.TRUE);
        exc.put("app.location.map.LocationMarkerMapper", Boolean.TRUE);
        exc.put("app.nearbylist.NearbyListViewModel", Boolean.TRUE);
        exc.put("news.NewsViewModel", Boolean.TRUE);
        exc.put("app.news3.NewsViewModel", Boolean.TRUE);
        exc.put("ui.newschannel.NewsChannelViewModel", Boolean.TRUE);
        exc.put("newsdetail.NewsViewModel", Boolean.TRUE);
        exc.put("app.nextevents.NextEventsViewModel", Boolean.TRUE);
        exc.put("notification.settings.NotificationSettingsViewModel", Boolean.TRUE);
        exc.put("app.trip.overview.TripOverviewViewModel", Boolean.TRUE);
        exc.put("app.context.LegViewModel", Boolean.TRUE);
        exc.put("app.payment.ui.PaymentMethodsViewModel", Boolean.TRUE);
        exc.put("app.dispatch3.PhoneVerificationViewModel", Boolean.TRUE);
        exc.put("points.transactions.PointsViewModel", Boolean.TRUE);
        exc.put("app.lambdas2.ParkingSelectionViewModel", Boolean.TRUE);
        exc.put("app.trip.load.TripViewModel", Boolean.TRUE);
        exc.put("app.base.StepViewModel", Boolean.TRUE);
        exc.put("app.lifecycle.SessionViewModel", Boolean.TRUE);
        exc.put("app.auth.flow.AuthViewModel", Boolean.TRUE);
        exc.put("app.booking7.ProgressViewModel", Boolean.TRUE);
        exc.put("app.booking.BookingViewModel", Boolean.TRUE);
        exc.put("app.torretix.TorreTixViewModel", Boolean.TRUE);
        exc.put("app.ridesharing2.RideSharingViewModel", Boolean.TRUE);
        exc.put("app.rideshare.CommunitiesViewModel", Boolean.TRUE);
        exc.put("app.ridesharing.search.RideSharingSearchViewModel", Boolean.TRUE);
        exc.put("app.trip2.TripDetailsViewModel", Boolean.TRUE);
        exc.put("app.booking.sync.RouteSearchViewModel", Boolean.TRUE);
        exc.put("ridesharing.searchagents.SearchAgentsViewModel", Boolean.TRUE);
        exc.put("compose.ComposeScreenViewModel", Boolean.TRUE);
        exc.put("app.tsp.viewmodel.TspViewModel", Boolean.TRUE);
        exc.put("app.nearby.routesort.RouteSettingsViewModel", Boolean.TRUE);
        exc.put("app.trip4.SingleTripViewModel", Boolean.TRUE);
        exc.put("app.spending.account.SpendingAccountViewModel", Boolean.TRUE);
        exc.put("app.purchase.SpendingsViewModel", Boolean.TRUE);
        exc.put("app.purchase.PurchaseViewModel", Boolean.TRUE);
        exc.put("app.purchase.PriveRexFragment", Boolean.TRUE);
        exc.put("app.transit.LiveDataViewModel", Boolean.TRUE);
        exc.put("app.trip3.TripViewModel", Boolean.TRUE);
        exc.put("app.connection.ConnectionViewModel", Boolean.TRUE);
        exc.put("app.auth.unauthenticated.AuthViewModel", Boolean.TRUE);
        exc.put("app.bluetooth2.BookingViewModel", Boolean.TRUE);
        exc.put("app.booking2.BookingViewModel", Boolean.TRUE);
        exc.put("app.user.UserViewModel", Boolean.TRUE);
        exc.put("app.damage.report.TorreTixViewModel", Boolean.TRUE);
        exc.put("app.fragment6.UiStateHolder", Boolean.TRUE);
        exc.put("app.voucher.VouchersViewModel", Boolean.TRUE);
        // The built map is wrapped in a fresh class-keyed map each time; its keys are class names.
        Map<String, Boolean> map = exc.build();
        // A Class key is looked up by its getName(). A lookup for the class named
        // app.news3.NewsViewModel finds TRUE, and any class whose name is not listed finds no
        // entry.
        return LazyClassKeyMap.of(map);
    }

    /** The view models that this activity's view-model factory creates through Hilt. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Each call returns a new 113-entry map, so a caller that keeps the result holds its own
        // instance.
        return buildFeatureMap();
    }

    /** Builds the component from which one injected view model is created. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on every call. It receives only the app component and the retained
        // component, not this activity component.
        return new ViewModelCBuilder(component, scope);
    }

    /**
     * The factory behind DefaultViewModelFactories.getActivityFactory: view models with a key above
     * come from a view-model component, all others from the activity's default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a fresh key map and a fresh ViewModelCBuilder on every call. Repeated calls
        // therefore give distinct factory factories that carry the same key set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ViewModelCBuilder(component, scope));
    }

    /** Builds the component of a fragment hosted by this activity. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Unlike the view-model builder, the fragment builder also receives this activity
        // component, along with the app component and the retained component.
        return new FragmentCBuilder(component, scope, this);
    }
}
