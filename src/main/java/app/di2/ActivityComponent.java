package app.di2;

import app.collect.BuildLegContinuation;
import app.collect.SearchMode;

import app.checks.ArgumentChecks;

import app.di.inject.DelegateFactory;
import app.di.inject.MapFactory;
import app.di.inject.Module;
import app.di.inject.Providers;

import app.ui4.NavigationHelper;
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
 * A single object serves every listed component interface, so all of them share the providers
 * created in the constructor.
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

    public final ActivityComponent self;

    public final Module buildProdListFeatMapStringInstanceProvider;

    public final ViewComponent scope;
    public final Activity activity;
    public final AppComponent component;
    public final NavigationHelper settings;

    public final Module buildRequestFactoryProvider;

    public final Module buildSchemeProvider;

    /**
     * The fields above under the names the activity injectors and DependencyFactory read: the
     * application component, the activity (case 1), the activity's navigator (case 0) and the
     * e-mail action handler (case 2).
     */
    public final AppComponent appComponent;
    public final Module lazyProvider;
    public final Module eventTagProvider;
    public final Module activityNavigatorProvider;
    public final Module firstProvider;
    public final Module emailActionHandlerProvider;

    public ActivityComponent(AppComponent component, ViewComponent scope, NavigationHelper settings, Activity activity) {
        // Dependencies are assigned before any DependencyFactory receives this, so the factories
        // find these fields already set.
        this.self = this;
        this.component = component;
        this.scope = scope;
        this.settings = settings;
        this.activity = activity;

        // Each provider gets its own DependencyFactory index: scheme 0, request factory 1, feature
        // map 2. The request factory goes through a DelegateFactory whose value starts as
        // UNINITIALIZED, while the other two go through Providers.memoize.
        DependencyFactory requestFactory = new DependencyFactory(this, 1, 0);
        DelegateFactory delegateFactory = new DelegateFactory();
        delegateFactory.value = DelegateFactory.UNINITIALIZED;
        delegateFactory.delegate = requestFactory;
        this.buildRequestFactoryProvider = delegateFactory;
        this.buildSchemeProvider = Providers.memoize(new DependencyFactory(this, 0, 0));
        this.buildProdListFeatMapStringInstanceProvider = Providers.memoize(new DependencyFactory(this, 2, 0));
        this.appComponent = component;
        this.lazyProvider = buildRequestFactoryProvider;
        this.eventTagProvider = buildSchemeProvider;
        this.activityNavigatorProvider = buildSchemeProvider;
        this.firstProvider = buildSchemeProvider;
        this.emailActionHandlerProvider = buildProdListFeatMapStringInstanceProvider;

    }

    // Builds a new map on every call, with each key mapped to TRUE.
    public final MapFactory buildFeatureMap() {
        // The expected size of 113 matches the 113 keys put below, so change this number whenever
        // keys are added or removed.
        ArgumentChecks.requireNonNegative(113, "expectedSize");
        BuildLegContinuation exc = new BuildLegContinuation(113);
        exc.put("c6.e", Boolean.TRUE);
        exc.put("d6.d", Boolean.TRUE);
        exc.put("Jc.d", Boolean.TRUE);
        exc.put("F6.i", Boolean.TRUE);
        exc.put("E7.g", Boolean.TRUE);
        exc.put("h9.h", Boolean.TRUE);
        exc.put("Gb.c", Boolean.TRUE);
        exc.put("b7.i", Boolean.TRUE);
        exc.put("W7.e", Boolean.TRUE);
        exc.put("i9.p", Boolean.TRUE);
        exc.put("q8.C", Boolean.TRUE);
        exc.put("O7.O", Boolean.TRUE);
        exc.put("u8.A", Boolean.TRUE);
        exc.put("A8.k", Boolean.TRUE);
        exc.put("i8.i", Boolean.TRUE);
        exc.put("u8.D", Boolean.TRUE);
        exc.put("u8.I", Boolean.TRUE);
        exc.put("o8.f", Boolean.TRUE);
        exc.put("Gc.n", Boolean.TRUE);
        exc.put("h7.d", Boolean.TRUE);
        exc.put("e6.p", Boolean.TRUE);
        exc.put("l9.c", Boolean.TRUE);
        exc.put("wc.j", Boolean.TRUE);
        exc.put("Qa.M", Boolean.TRUE);
        exc.put("h6.l", Boolean.TRUE);
        exc.put("p6.d", Boolean.TRUE);
        exc.put("F4.r", Boolean.TRUE);
        exc.put("Pc.n", Boolean.TRUE);
        exc.put("pc.g", Boolean.TRUE);
        exc.put("mc.r", Boolean.TRUE);
        exc.put("Kc.f", Boolean.TRUE);
        exc.put("ea.e", Boolean.TRUE);
        exc.put("r6.j", Boolean.TRUE);
        exc.put("s6.f", Boolean.TRUE);
        exc.put("s6.m", Boolean.TRUE);
        exc.put("x6.r", Boolean.TRUE);
        exc.put("sc.l", Boolean.TRUE);
        exc.put("c7.n", Boolean.TRUE);
        exc.put("s5.d", Boolean.TRUE);
        exc.put("d8.d", Boolean.TRUE);
        exc.put("U8.i", Boolean.TRUE);
        exc.put("J5.i", Boolean.TRUE);
        exc.put("M5.f", Boolean.TRUE);
        exc.put("x7.g", Boolean.TRUE);
        exc.put("Va.f", Boolean.TRUE);
        exc.put("s9.l", Boolean.TRUE);
        exc.put("lb.r", Boolean.TRUE);
        exc.put("Y6.m", Boolean.TRUE);
        exc.put("x9.J", Boolean.TRUE);
        exc.put("i7.n", Boolean.TRUE);
        exc.put("ed.x", Boolean.TRUE);
        exc.put("ud.b", Boolean.TRUE);
        exc.put("wd.d", Boolean.TRUE);
        exc.put("o6.p", Boolean.TRUE);
        exc.put("E6.h", Boolean.TRUE);
        exc.put("W6.d", Boolean.TRUE);
        exc.put("k6.d", Boolean.TRUE);
        exc.put("ia.h", Boolean.TRUE);
        exc.put("f9.j", Boolean.TRUE);
        exc.put("W9.z", Boolean.TRUE);
        exc.put("U5.s", Boolean.TRUE);
        exc.put("W8.f", Boolean.TRUE);
        exc.put("G6.D", Boolean.TRUE);
        exc.put("Cd.M", Boolean.TRUE);
        exc.put("q9.s", Boolean.TRUE);
        exc.put("xc.t", Boolean.TRUE);
        exc.put("Ha.h", Boolean.TRUE);
        exc.put("Wa.h", Boolean.TRUE);
        exc.put("bb.r", Boolean.TRUE);
        exc.put("cb.s", Boolean.TRUE);
        exc.put("hb.g", Boolean.TRUE);
        exc.put("pb.f", Boolean.TRUE);
        exc.put("sb.e", Boolean.TRUE);
        exc.put("gb.k", Boolean.TRUE);
        exc.put("gd.l", Boolean.TRUE);
        exc.put("Q6.e", Boolean.TRUE);
        exc.put("Wb.o", Boolean.TRUE);
        exc.put("Z7.e", Boolean.TRUE);
        exc.put("xb.h", Boolean.TRUE);
        exc.put("L6.l", Boolean.TRUE);
        exc.put("f5.e", Boolean.TRUE);
        exc.put("Qb.s", Boolean.TRUE);
        exc.put("Zb.j", Boolean.TRUE);
        exc.put("A6.u", Boolean.TRUE);
        exc.put("N6.n", Boolean.TRUE);
        exc.put("j7.E", Boolean.TRUE);
        exc.put("c8.f", Boolean.TRUE);
        exc.put("Hb.s", Boolean.TRUE);
        exc.put("H8.m", Boolean.TRUE);
        exc.put("Cc.S", Boolean.TRUE);
        exc.put("Fc.t", Boolean.TRUE);
        exc.put("Lc.x", Boolean.TRUE);
        exc.put("Yc.A", Boolean.TRUE);
        exc.put("Aa.D", Boolean.TRUE);
        exc.put("Rc.j", Boolean.TRUE);
        exc.put("Xc.c", Boolean.TRUE);
        exc.put("m8.c", Boolean.TRUE);
        exc.put("Da.t", Boolean.TRUE);
        exc.put("sa.j", Boolean.TRUE);
        exc.put("y7.l", Boolean.TRUE);
        exc.put("u7.p", Boolean.TRUE);
        exc.put("u7.v", Boolean.TRUE);
        exc.put("u7.A", Boolean.TRUE);
        exc.put("Fa.f", Boolean.TRUE);
        exc.put("oa.m", Boolean.TRUE);
        exc.put("D6.i", Boolean.TRUE);
        exc.put("f7.E", Boolean.TRUE);
        exc.put("X8.f", Boolean.TRUE);
        exc.put("N8.c", Boolean.TRUE);
        exc.put("T6.d", Boolean.TRUE);
        exc.put("E8.e", Boolean.TRUE);
        exc.put("d9.f", Boolean.TRUE);
        exc.put("D7.j", Boolean.TRUE);
        // The built map is wrapped in a fresh MapFactory each time.
        SearchMode map = exc.build();
        return new MapFactory(map);
    }

    /** The view models that this activity's view-model factory creates through Hilt. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return buildFeatureMap();
    }

    /** Builds the component from which one injected view model is created. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder(component, scope);
    }

    /**
     * The factory behind DefaultViewModelFactories.getActivityFactory: view models with a key above
     * come from a view-model component, all others from the activity's default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ViewModelCBuilder(component, scope));
    }

    /** Builds the component of a fragment hosted by this activity. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(component, scope, this);
    }
}
