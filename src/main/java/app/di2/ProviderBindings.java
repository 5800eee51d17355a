/*
 * Supplies view-model factories for one component: 113 ServiceFactory bindings, indices 0 to 112,
 * each created with the application component, this object and its index. getHiltViewModelMap
 * pairs each binding with a fully qualified class name and wraps the result in a LazyClassKeyMap,
 * so looking up a Class returns the binding at the matching position. The component reference and
 * the bindings are final fields set in the constructor. The map is rebuilt on every call over
 * those same binding objects, and the assisted map is always empty.
 */
package app.di2;

import app.di.viewmodel.ViewModelComponent;
import app.di.scope.ScopeComponent;

import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Implements the view-model and scope component interfaces. Unlike AppComponent, it wraps nothing
 * in DoubleCheck, so whether a binding reuses objects depends on ServiceFactory alone.
 */
public final class ProviderBindings implements ViewModelComponent, ScopeComponent {
    /**
     * The application component given to the constructor. It is stored without a null check and
     * passed to every binding together with this object.
     */
    public final AppComponent component;
    /**
     * binding0 to binding112. The number in each field name is the index its ServiceFactory
     * receives and also the position of its key in getHiltViewModelMap, so all three must move
     * together when a binding is added or removed.
     */
    public final ServiceFactory binding0;
    public final ServiceFactory binding1;
    public final ServiceFactory binding2;
    public final ServiceFactory binding3;
    public final ServiceFactory binding4;
    public final ServiceFactory binding5;
    public final ServiceFactory binding6;
    public final ServiceFactory binding7;
    public final ServiceFactory binding8;
    public final ServiceFactory binding9;
    public final ServiceFactory binding10;
    public final ServiceFactory binding11;
    public final ServiceFactory binding12;
    public final ServiceFactory binding13;
    public final ServiceFactory binding14;
    public final ServiceFactory binding15;
    public final ServiceFactory binding16;
    public final ServiceFactory binding17;
    public final ServiceFactory binding18;
    public final ServiceFactory binding19;
    public final ServiceFactory binding20;
    public final ServiceFactory binding21;
    public final ServiceFactory binding22;
    public final ServiceFactory binding23;
    public final ServiceFactory binding24;
    public final ServiceFactory binding25;
    public final ServiceFactory binding26;
    public final ServiceFactory binding27;
    public final ServiceFactory binding28;
    public final ServiceFactory binding29;
    public final ServiceFactory binding30;
    public final ServiceFactory binding31;
    public final ServiceFactory binding32;
    public final ServiceFactory binding33;
    public final ServiceFactory binding34;
    public final ServiceFactory binding35;
    public final ServiceFactory binding36;
    public final ServiceFactory binding37;
    public final ServiceFactory binding38;
    public final ServiceFactory binding39;
    public final ServiceFactory binding40;
    public final ServiceFactory binding41;
    public final ServiceFactory binding42;
    public final ServiceFactory binding43;
    public final ServiceFactory binding44;
    public final ServiceFactory binding45;
    public final ServiceFactory binding46;
    public final ServiceFactory binding47;
    public final ServiceFactory binding48;
    public final ServiceFactory binding49;
    public final ServiceFactory binding50;
    public final ServiceFactory binding51;
    public final ServiceFactory binding52;
    public final ServiceFactory binding53;
    public final ServiceFactory binding54;
    public final ServiceFactory binding55;
    public final ServiceFactory binding56;
    public final ServiceFactory binding57;
    public final ServiceFactory binding58;
    public final ServiceFactory binding59;
    public final ServiceFactory binding60;
    public final ServiceFactory binding61;
    public final ServiceFactory binding62;
    public final ServiceFactory binding63;
    public final ServiceFactory binding64;
    public final ServiceFactory binding65;
    public final ServiceFactory binding66;
    public final ServiceFactory binding67;
    public final ServiceFactory binding68;
    public final ServiceFactory binding69;
    public final ServiceFactory binding70;
    public final ServiceFactory binding71;
    public final ServiceFactory binding72;
    public final ServiceFactory binding73;
    public final ServiceFactory binding74;
    public final ServiceFactory binding75;
    public final ServiceFactory binding76;
    public final ServiceFactory binding77;
    public final ServiceFactory binding78;
    public final ServiceFactory binding79;
    public final ServiceFactory binding80;
    public final ServiceFactory binding81;
    public final ServiceFactory binding82;
    public final ServiceFactory binding83;
    public final ServiceFactory binding84;
    public final ServiceFactory binding85;
    public final ServiceFactory binding86;
    public final ServiceFactory binding87;
    public final ServiceFactory binding88;
    public final ServiceFactory binding89;
    public final ServiceFactory binding90;
    public final ServiceFactory binding91;
    public final ServiceFactory binding92;
    public final ServiceFactory binding93;
    public final ServiceFactory binding94;
    public final ServiceFactory binding95;
    public final ServiceFactory binding96;
    public final ServiceFactory binding97;
    public final ServiceFactory binding98;
    public final ServiceFactory binding99;
    public final ServiceFactory binding100;
    public final ServiceFactory binding101;
    public final ServiceFactory binding102;
    public final ServiceFactory binding103;
    public final ServiceFactory binding104;
    public final ServiceFactory binding105;
    public final ServiceFactory binding106;
    public final ServiceFactory binding107;
    public final ServiceFactory binding108;
    public final ServiceFactory binding109;
    public final ServiceFactory binding110;
    public final ServiceFactory binding111;
    public final ServiceFactory binding112;

    /**
     * Creates all 113 bindings in index order, one ServiceFactory per field, each holding the
     * component and this object.
     */
    public ProviderBindings(AppComponent component, ViewComponent entryPoint) {
        // Must run first: every following line passes this.component, which would still be null
        // before this assignment and would reach all 113 factories as null.
        this.component = component;
        // Each factory receives this while the constructor is still running, so during
        // construction any binding field not yet assigned reads as null. Once the constructor
        // returns, all 113 are set.
        this.binding0 = new ServiceFactory(this.component, this, 0);
        this.binding1 = new ServiceFactory(this.component, this, 1);
        this.binding2 = new ServiceFactory(this.component, this, 2);
        this.binding3 = new ServiceFactory(this.component, this, 3);
        this.binding4 = new ServiceFactory(this.component, this, 4);
        this.binding5 = new ServiceFactory(this.component, this, 5);
        this.binding6 = new ServiceFactory(this.component, this, 6);
        this.binding7 = new ServiceFactory(this.component, this, 7);
        this.binding8 = new ServiceFactory(this.component, this, 8);
        this.binding9 = new ServiceFactory(this.component, this, 9);
        this.binding10 = new ServiceFactory(this.component, this, 10);
        this.binding11 = new ServiceFactory(this.component, this, 11);
        this.binding12 = new ServiceFactory(this.component, this, 12);
        this.binding13 = new ServiceFactory(this.component, this, 13);
        this.binding14 = new ServiceFactory(this.component, this, 14);
        this.binding15 = new ServiceFactory(this.component, this, 15);
        this.binding16 = new ServiceFactory(this.component, this, 16);
        this.binding17 = new ServiceFactory(this.component, this, 17);
        this.binding18 = new ServiceFactory(this.component, this, 18);
        this.binding19 = new ServiceFactory(this.component, this, 19);
        this.binding20 = new ServiceFactory(this.component, this, 20);
        this.binding21 = new ServiceFactory(this.component, this, 21);
        this.binding22 = new ServiceFactory(this.component, this, 22);
        this.binding23 = new ServiceFactory(this.component, this, 23);
        this.binding24 = new ServiceFactory(this.component, this, 24);
        this.binding25 = new ServiceFactory(this.component, this, 25);
        this.binding26 = new ServiceFactory(this.component, this, 26);
        this.binding27 = new ServiceFactory(this.component, this, 27);
        this.binding28 = new ServiceFactory(this.component, this, 28);
        this.binding29 = new ServiceFactory(this.component, this, 29);
        this.binding30 = new ServiceFactory(this.component, this, 30);
        this.binding31 = new ServiceFactory(this.component, this, 31);
        this.binding32 = new ServiceFactory(this.component, this, 32);
        this.binding33 = new ServiceFactory(this.component, this, 33);
        this.binding34 = new ServiceFactory(this.component, this, 34);
        this.binding35 = new ServiceFactory(this.component, this, 35);
        this.binding36 = new ServiceFactory(this.component, this, 36);
        this.binding37 = new ServiceFactory(this.component, this, 37);
        this.binding38 = new ServiceFactory(this.component, this, 38);
        this.binding39 = new ServiceFactory(this.component, this, 39);
        this.binding40 = new ServiceFactory(this.component, this, 40);
        this.binding41 = new ServiceFactory(this.component, this, 41);
        this.binding42 = new ServiceFactory(this.component, this, 42);
        this.binding43 = new ServiceFactory(this.component, this, 43);
        this.binding44 = new ServiceFactory(this.component, this, 44);
        this.binding45 = new ServiceFactory(this.component, this, 45);
        this.binding46 = new ServiceFactory(this.component, this, 46);
        this.binding47 = new ServiceFactory(this.component, this, 47);
        this.binding48 = new ServiceFactory(this.component, this, 48);
        this.binding49 = new ServiceFactory(this.component, this, 49);
        // binding50 onward follow the same rule: the index passed equals the field number. For
        // example, binding59 gets index 59 and answers the key put at position 59,
        // app.location.LocationDetailViewModel.
        this.binding50 = new ServiceFactory(this.component, this, 50);
        this.binding51 = new ServiceFactory(this.component, this, 51);
        this.binding52 = new ServiceFactory(this.component, this, 52);
        this.binding53 = new ServiceFactory(this.component, this, 53);
        this.binding54 = new ServiceFactory(this.component, this, 54);
        this.binding55 = new ServiceFactory(this.component, this, 55);
        this.binding56 = new ServiceFactory(this.component, this, 56);
        this.binding57 = new ServiceFactory(this.component, this, 57);
        this.binding58 = new ServiceFactory(this.component, this, 58);
        this.binding59 = new ServiceFactory(this.component, this, 59);
        this.binding60 = new ServiceFactory(this.component, this, 60);
        this.binding61 = new ServiceFactory(this.component, this, 61);
        this.binding62 = new ServiceFactory(this.component, this, 62);
        this.binding63 = new ServiceFactory(this.component, this, 63);
        this.binding64 = new ServiceFactory(this.component, this, 64);
        this.binding65 = new ServiceFactory(this.component, this, 65);
        this.binding66 = new ServiceFactory(this.component, this, 66);
        this.binding67 = new ServiceFactory(this.component, this, 67);
        this.binding68 = new ServiceFactory(this.component, this, 68);
        this.binding69 = new ServiceFactory(this.component, this, 69);
        this.binding70 = new ServiceFactory(this.component, this, 70);
        this.binding71 = new ServiceFactory(this.component, this, 71);
        this.binding72 = new ServiceFactory(this.component, this, 72);
        this.binding73 = new ServiceFactory(this.component, this, 73);
        this.binding74 = new ServiceFactory(this.component, this, 74);
        this.binding75 = new ServiceFactory(this.component, this, 75);
        this.binding76 = new ServiceFactory(this.component, this, 76);
        this.binding77 = new ServiceFactory(this.component, this, 77);
        this.binding78 = new ServiceFactory(this.component, this, 78);
        this.binding79 = new ServiceFactory(this.component, this, 79);
        this.binding80 = new ServiceFactory(this.component, this, 80);
        this.binding81 = new ServiceFactory(this.component, this, 81);
        this.binding82 = new ServiceFactory(this.component, this, 82);
        this.binding83 = new ServiceFactory(this.component, this, 83);
        this.binding84 = new ServiceFactory(this.component, this, 84);
        this.binding85 = new ServiceFactory(this.component, this, 85);
        this.binding86 = new ServiceFactory(this.component, this, 86);
        this.binding87 = new ServiceFactory(this.component, this, 87);
        this.binding88 = new ServiceFactory(this.component, this, 88);
        this.binding89 = new ServiceFactory(this.component, this, 89);
        this.binding90 = new ServiceFactory(this.component, this, 90);
        this.binding91 = new ServiceFactory(this.component, this, 91);
        this.binding92 = new ServiceFactory(this.component, this, 92);
        this.binding93 = new ServiceFactory(this.component, this, 93);
        this.binding94 = new ServiceFactory(this.component, this, 94);
        this.binding95 = new ServiceFactory(this.component, this, 95);
        this.binding96 = new ServiceFactory(this.component, this, 96);
        this.binding97 = new ServiceFactory(this.component, this, 97);
        this.binding98 = new ServiceFactory(this.component, this, 98);
        this.binding99 = new ServiceFactory(this.component, this, 99);
        this.binding100 = new ServiceFactory(this.component, this, 100);
        this.binding101 = new ServiceFactory(this.component, this, 101);
        this.binding102 = new ServiceFactory(this.component, this, 102);
        this.binding103 = new ServiceFactory(this.component, this, 103);
        this.binding104 = new ServiceFactory(this.component, this, 104);
        this.binding105 = new ServiceFactory(this.component, this, 105);
        this.binding106 = new ServiceFactory(this.component, this, 106);
        this.binding107 = new ServiceFactory(this.component, this, 107);
        this.binding108 = new ServiceFactory(this.component, this, 108);
        this.binding109 = new ServiceFactory(this.component, this, 109);
        this.binding110 = new ServiceFactory(this.component, this, 110);
        this.binding111 = new ServiceFactory(this.component, this, 111);
        // Index 112 is the last. The map below holds 113 entries, one more than the highest index
        // because counting starts at 0.
        this.binding112 = new ServiceFactory(this.component, this, 112);
    }

    /**
     * The view models this component builds, by class name: binding n builds the class named by
     * key n of ActivityComponent.buildFeatureMap, which lists the same names in the same order.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 113 equals the number of puts below and only sizes the underlying map. A different
        // number would change the initial allocation, not the entries.
        MapBuilder<String, javax.inject.Provider<ViewModel>> map = MapBuilder.newMapBuilder(113);
        // Keys are strings, not Class objects, so building the map loads no view-model class; the
        // LazyClassKeyMap built at the end matches a Class by its getName(). For example, a lookup
        // with the class named app.about.msp.AboutMspViewModel returns binding0. The raw cast is
        // checked only against javax.inject.Provider, so ServiceFactory must implement it or this
        // method throws ClassCastException.
        map.put("app.about.msp.AboutMspViewModel", (javax.inject.Provider) binding0);
        map.put("ui.about.tsp.CalroRenViewModel", (javax.inject.Provider) binding1);
        // Six keys end in RideSharingViewModel: this one and those of bindings 18, 28, 30, 36 and
        // 89. Because keys are full names, they stay six distinct entries and each lookup reaches
        // its own binding.
        map.put("app.theme.RideSharingViewModel", (javax.inject.Provider) binding2);
        map.put("app.license.LicenseViewModel", (javax.inject.Provider) binding3);
        map.put("app.state.VoucherViewModel", (javax.inject.Provider) binding4);
        map.put("app.route.AddressLocationViewModel", (javax.inject.Provider) binding5);
        map.put("app.product.ProductViewModel", (javax.inject.Provider) binding6);
        // AuthViewModel appears four times, at bindings 7, 37, 85 and 106, each in its own
        // package. A lookup matches the whole name, so the package alone decides which binding
        // answers.
        map.put("app.auth.AuthViewModel", (javax.inject.Provider) binding7);
        // The map does not check that a key names a ViewModel subclass. This entry, like
        // ConfigurableRequest at binding25 and LocationMarkerMapper at binding68, is just a string
        // until a Class with that exact name is looked up.
        map.put("app.authorization.images.TripDetailPage", (javax.inject.Provider) binding8);
        map.put("app.ui8.LocationSearchViewModel", (javax.inject.Provider) binding9);
        // BookingViewModel appears under four packages, at bindings 10, 87, 107 and 108. Each is a
        // separate entry with its own factory.
        map.put("app.booking10.BookingViewModel", (javax.inject.Provider) binding10);
        // app.booking4 and app.booking11 both hold a BookingDetailViewModel (bindings 11 and 15).
        // app.booking.detail and app.booking11 both hold a BookingTicketViewModel (bindings 13 and
        // 16).
        map.put("app.booking4.BookingDetailViewModel", (javax.inject.Provider) binding11);
        map.put("app.booking11.BookingMapViewModel", (javax.inject.Provider) binding12);
        map.put("app.booking.detail.BookingTicketViewModel", (javax.inject.Provider) binding13);
        map.put("booking.actions.BookingProcessingViewModel", (javax.inject.Provider) binding14);
        map.put("app.booking11.BookingDetailViewModel", (javax.inject.Provider) binding15);
        map.put("app.booking11.BookingTicketViewModel", (javax.inject.Provider) binding16);
        map.put("app.bookingcancel.BookingCancelViewModel", (javax.inject.Provider) binding17);
        map.put("app.ui3.RideSharingViewModel", (javax.inject.Provider) binding18);
        map.put("auth.password.PasswordViewModel", (javax.inject.Provider) binding19);
        map.put("app.communities.CommunityViewModel", (javax.inject.Provider) binding20);
        map.put("app.rotation.RotationViewModel", (javax.inject.Provider) binding21);
        map.put("app.ridesharing.screen.RecurringRideViewModel", (javax.inject.Provider) binding22);
        // MapViewModel is also keyed under app.map5, at binding48; the two lookups stay apart by
        // package.
        map.put("app.favorites.map.MapViewModel", (javax.inject.Provider) binding23);
        map.put("app.ui.handlers.ConnectionViewModel", (javax.inject.Provider) binding24);
        map.put("app.config4.ConfigurableRequest", (javax.inject.Provider) binding25);
        map.put("app.community.CouponsViewModel", (javax.inject.Provider) binding26);
        map.put("app.ridesharing.searchagent.SearchAgentViewModel", (javax.inject.Provider) binding27);
        map.put("ridesharing.ui.RideSharingViewModel", (javax.inject.Provider) binding28);
        map.put("metamodel.TspMetamodelViewModel", (javax.inject.Provider) binding29);
        map.put("app.weather.values.RideSharingViewModel", (javax.inject.Provider) binding30);
        map.put("app.nearby.products.LocationProductsViewModel", (javax.inject.Provider) binding31);
        map.put("account.settings.AccountViewModel", (javax.inject.Provider) binding32);
        map.put("app.account4.MspViewModel", (javax.inject.Provider) binding33);
        map.put("app.account4.AccountViewModel", (javax.inject.Provider) binding34);
        map.put("app.account.edit.ProfileViewModel", (javax.inject.Provider) binding35);
        map.put("app.ridesharing.edit.RideSharingViewModel", (javax.inject.Provider) binding36);
        map.put("app.auth2.AuthViewModel", (javax.inject.Provider) binding37);
        map.put("ui.state.ViewModelBase2", (javax.inject.Provider) binding38);
        map.put("app.viewmodel.StateViewModel", (javax.inject.Provider) binding39);
        map.put("U8.i", (javax.inject.Provider) binding40);
        map.put("app.galsalia.GalsaLiaDetailViewModel", (javax.inject.Provider) binding41);
        map.put("galsalia.MonitorListViewModel", (javax.inject.Provider) binding42);
        map.put("app.media.ExpenseSubmissionViewModel", (javax.inject.Provider) binding43);
        // Two FavoritesViewModel keys, at bindings 44 and 45, distinguished only by their packages
        // app.ui.favorites and app.favorites3.
        map.put("app.ui.favorites.FavoritesViewModel", (javax.inject.Provider) binding44);
        map.put("app.favorites3.FavoritesViewModel", (javax.inject.Provider) binding45);
        map.put("app.feedback.FeedbackFormViewModel", (javax.inject.Provider) binding46);
        map.put("app.auth.verify.VerifyViewModel", (javax.inject.Provider) binding47);
        map.put("app.map5.MapViewModel", (javax.inject.Provider) binding48);
        map.put("forgotpassword.ForgotPasswordViewModel", (javax.inject.Provider) binding49);
        map.put("app.booking.viewmodel.EventsViewModel", (javax.inject.Provider) binding50);
        map.put("app.pager.PagerItemModel", (javax.inject.Provider) binding51);
        map.put("app.image.ImageViewModel", (javax.inject.Provider) binding52);
        map.put("app.consents.ui.IncompleteConsentsViewModel", (javax.inject.Provider) binding53);
        // PhoneVerificationViewModel is keyed again at binding79 under app.dispatch3, with its own
        // factory.
        map.put("app.hints.PhoneVerificationViewModel", (javax.inject.Provider) binding54);
        map.put("app.support.SupportViewModel", (javax.inject.Provider) binding55);
        map.put("app.communities.join.JoinCommunitiesViewModel", (javax.inject.Provider) binding56);
        map.put("app.journey.stops.JourneyDetailViewModel", (javax.inject.Provider) binding57);
        map.put("app.auth.keys.LicensesViewModel", (javax.inject.Provider) binding58);
        map.put("app.location.LocationDetailViewModel", (javax.inject.Provider) binding59);
        map.put("app.bluetooth.lock2.BluetoothLockViewModel", (javax.inject.Provider) binding60);
        map.put("app.booking.operations.BookingOperationViewModel", (javax.inject.Provider) binding61);
        map.put("app.account.LogbookViewModel", (javax.inject.Provider) binding62);
        map.put("app.navigation.MainViewModel", (javax.inject.Provider) binding63);
        map.put("favoritesearch.LocationSearchViewModel", (javax.inject.Provider) binding64);
        map.put("app.ridesharing4.TripSettingsViewModel", (javax.inject.Provider) binding65);
        // MapOptionsViewModel appears at bindings 66 and 67, in app.fragment2 and app.map4.
        map.put("app.fragment2.MapOptionsViewModel", (javax.inject.Provider) binding66);
        map.put("app.map4.MapOptionsViewModel", (javax.inject.Provider) binding67);
        map.put("app.location.map.LocationMarkerMapper", (javax.inject.Provider) binding68);
        map.put("app.nearbylist.NearbyListViewModel", (javax.inject.Provider) binding69);
        // Three NewsViewModel keys, at bindings 70, 71 and 73, in the packages news, app.news3 and
        // newsdetail.
        map.put("news.NewsViewModel", (javax.inject.Provider) binding70);
        map.put("app.news3.NewsViewModel", (javax.inject.Provider) binding71);
        map.put("ui.newschannel.NewsChannelViewModel", (javax.inject.Provider) binding72);
        map.put("newsdetail.NewsViewModel", (javax.inject.Provider) binding73);
        map.put("app.nextevents.NextEventsViewModel", (javax.inject.Provider) binding74);
        map.put("notification.settings.NotificationSettingsViewModel", (javax.inject.Provider) binding75);
        map.put("app.trip.overview.TripOverviewViewModel", (javax.inject.Provider) binding76);
        map.put("app.context.LegViewModel", (javax.inject.Provider) binding77);
        map.put("app.payment.ui.PaymentMethodsViewModel", (javax.inject.Provider) binding78);
        map.put("app.dispatch3.PhoneVerificationViewModel", (javax.inject.Provider) binding79);
        map.put("points.transactions.PointsViewModel", (javax.inject.Provider) binding80);
        map.put("app.lambdas2.ParkingSelectionViewModel", (javax.inject.Provider) binding81);
        map.put("app.trip.load.TripViewModel", (javax.inject.Provider) binding82);
        map.put("app.base.StepViewModel", (javax.inject.Provider) binding83);
        map.put("app.lifecycle.SessionViewModel", (javax.inject.Provider) binding84);
        map.put("app.auth.flow.AuthViewModel", (javax.inject.Provider) binding85);
        map.put("app.booking7.ProgressViewModel", (javax.inject.Provider) binding86);
        map.put("app.booking.BookingViewModel", (javax.inject.Provider) binding87);
        // TorreTixViewModel is keyed twice, here at binding88 and at binding110 under
        // app.damage.report.
        map.put("app.torretix.TorreTixViewModel", (javax.inject.Provider) binding88);
        map.put("app.ridesharing2.RideSharingViewModel", (javax.inject.Provider) binding89);
        map.put("app.rideshare.CommunitiesViewModel", (javax.inject.Provider) binding90);
        map.put("app.ridesharing.search.RideSharingSearchViewModel", (javax.inject.Provider) binding91);
        map.put("app.trip2.TripDetailsViewModel", (javax.inject.Provider) binding92);
        map.put("app.booking.sync.RouteSearchViewModel", (javax.inject.Provider) binding93);
        map.put("ridesharing.searchagents.SearchAgentsViewModel", (javax.inject.Provider) binding94);
        map.put("compose.ComposeScreenViewModel", (javax.inject.Provider) binding95);
        map.put("app.tsp.viewmodel.TspViewModel", (javax.inject.Provider) binding96);
        map.put("app.nearby.routesort.RouteSettingsViewModel", (javax.inject.Provider) binding97);
        map.put("app.trip4.SingleTripViewModel", (javax.inject.Provider) binding98);
        map.put("app.spending.account.SpendingAccountViewModel", (javax.inject.Provider) binding99);
        map.put("app.purchase.SpendingsViewModel", (javax.inject.Provider) binding100);
        map.put("app.purchase.PurchaseViewModel", (javax.inject.Provider) binding101);
        map.put("app.purchase.PriveRexFragment", (javax.inject.Provider) binding102);
        map.put("app.transit.LiveDataViewModel", (javax.inject.Provider) binding103);
        // TripViewModel also appears at binding82 under app.trip.load; this key under app.trip3
        // maps to binding104.
        map.put("app.trip3.TripViewModel", (javax.inject.Provider) binding104);
        map.put("app.connection.ConnectionViewModel", (javax.inject.Provider) binding105);
        map.put("app.auth.unauthenticated.AuthViewModel", (javax.inject.Provider) binding106);
        map.put("app.bluetooth2.BookingViewModel", (javax.inject.Provider) binding107);
        map.put("app.booking2.BookingViewModel", (javax.inject.Provider) binding108);
        map.put("app.user.UserViewModel", (javax.inject.Provider) binding109);
        map.put("app.damage.report.TorreTixViewModel", (javax.inject.Provider) binding110);
        map.put("app.fragment6.UiStateHolder", (javax.inject.Provider) binding111);
        // Last entry, index 112, the 113th put. Adding a view model takes a binding113 field, its
        // constructor line with index 113, a put here and a size hint of 114, with the key spelled
        // exactly as the class name.
        map.put("app.voucher.VouchersViewModel", (javax.inject.Provider) binding112);
        // build returns the collected entries, which LazyClassKeyMap.of wraps for Class lookups; a
        // class whose name is not a key gets null. The whole map is rebuilt on every call, though
        // each value is one of the same final binding objects.
        return LazyClassKeyMap.of(map.build());
    }

    /** No view model is created with assisted injection. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so every call returns an empty map that rejects puts.
        return Collections.emptyMap();
    }
}
