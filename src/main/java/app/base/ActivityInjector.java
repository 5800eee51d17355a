package app.base;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.account.LogbookComponent;
import app.auth.verify.FirebaseDeeplinkComponent;
import app.auth5.EmailActionHandler;
import app.authorization.images.AuthorizationImagesComponent;
import app.bluetooth.lock2.LockAccessComponent;
import app.bluetooth3.BluetoothStateReceiver;
import app.booking.damage.VehicleDamagesComponent;
import app.booking.detail.BookingHistoryComponent;
import app.booking.sync.RouteComponent;
import app.booking4.BaseScreenActivity;
import app.booking.detail.BookingDetailComponent;
import app.cache.IconCache;
import app.community.CouponsComponent;
import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.energy.GalsaLiaComponent;
import app.favorites.BluetoothPermissionManager;
import app.favorites.LocationProvider;
import app.favorites.NtpClockProvider;
import app.favorites.RequestChannelHolder;
import app.favorites.SharedRideState;
import app.hilt.PhotoComponent;
import app.images.AdditionalInfoComponent;
import app.lambdas2.ProductDetailsComponent;
import app.account.AccountComponent;
import app.model.AppBuildInfo;
import app.navigation.MainComponent;
import app.rideshare.RideSharingOffersComponent;
import app.ridesharing.search.RideSharingProductListComponent;
import app.ridesharing.searchagent.CreateEditSearchAgentComponent;
import app.support.InvalidUserComponent;
import app.theme4.ThemedActivity;
import app.trip.overview.OffersComponent;
import app.trip2.RouteDetailComponent;
import app.user.UserGroupDetailComponent;
import app.voucher.VouchersComponent;
import mollie.MollieDeeplinkComponent;
import mollie.WebViewMollieComponent;
import app.debug.NavigationDispatcher;
import notification.settings.NotificationSettingsComponent;
import ridesharing.searchagents.SearchAgentsComponent;
import ridetype.SelectRideTypeComponent;
import metrics.SessionStore;
import unlock.UnlockVehicleComponent;
import com.quavatra.android.fluidhub.coupons.CouponsListActivity;
import com.quavatra.android.fluidhub.ui.galsalia.GalsaLiaHostActivity;
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity;
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity;
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity;
import com.quavatra.android.fluidhub.ui.feature.account.logbook.LogbookActivity;
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification.NotificationSettingsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.recyclerview.user_group.detail.UserGroupDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.account.userinvalid.InvalidUserActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.firebase.FirebaseDeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.overview.ui.BookingHistoryActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity.VehicleDamagesActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity;
import com.quavatra.android.fluidhub.ui.feature.media.photo.PhotoActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity;
import com.quavatra.android.fluidhub.ui.feature.payment.mollie.MollieDeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.payment.mollie.WebViewMollieAddPaymentActivity;
import com.quavatra.android.fluidhub.ui.feature.product.AdditionalInfoAirportTaxiActivity;
import com.quavatra.android.fluidhub.ui.feature.product.offers.OffersActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.list.SearchAgentsActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity;
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity;
import com.quavatra.android.fluidhub.ui.main.MainActivity;

/**
 * Performs the one-time member injection of the activity selected by {@code index}
 * as soon as its context becomes available.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the activity type that component is cast to. Values 0 to 28 have their own case. Any
     * other value, including negatives, falls to the default case.
     */
    public final int index;
    /**
     * Its runtime class must match the class the selected case expects, or that case throws
     * ClassCastException.
     */
    public final ThemedActivity component;

    /**
     * The activity comes first and the index second.
     */
    public ActivityInjector(ThemedActivity activity, int i) {
        index = i;
        component = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Every case follows one pattern. It checks the injected flag, sets it, and obtains the
        // generated component, which must also be an ActivityComponent. navigator comes from that
        // activity-scoped component. The location and Bluetooth permission providers come from the
        // app component it holds.
        switch (index) {
            // Index 0 needs an activity that is both a GeneratedActivityBase and a
            // ProfileDataIncompleteActivity. It receives only the three common fields.
            case 0: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                // The flag is set before any provider is called, so a repeated context callback
                // returns at once. If a provider throws, the flag stays set and this listener does
                // not retry.
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    ProfileDataIncompleteComponent profileDataIncompleteComponent =
                            (ProfileDataIncompleteComponent) injectedActivity.generatedComponent();
                    // The fields are assigned through the ThemedActivity type.
                    ThemedActivity themedActivity = (ProfileDataIncompleteActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) profileDataIncompleteComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    // If this is null, the next provider access throws NullPointerException after
                    // the flag was already set.
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 1 reads the flag directly on BookingHistoryActivity and receives the three
            // common fields.
            case 1: {
                BookingHistoryActivity bookingHistoryActivity = (BookingHistoryActivity) component;
                if (!bookingHistoryActivity.injected) {
                    bookingHistoryActivity.injected = true;
                    // This double cast requires the generated component to be both a
                    // BookingHistoryComponent and an ActivityComponent.
                    ActivityComponent activityComponent =
                            (ActivityComponent) (BookingHistoryComponent) bookingHistoryActivity.generatedComponent();
                    bookingHistoryActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    bookingHistoryActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    bookingHistoryActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 2 expects RouteActivity and takes only the common fields. The default case
            // expects RouteDetailActivity instead.
            case 2: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    RouteComponent routeComponent = (RouteComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (RouteActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) routeComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 3 injects no fields. It only marks the activity injected and resolves its
            // component.
            case 3: {
                MollieDeeplinkHandlerActivity mollieDeeplinkHandlerActivity =
                        (MollieDeeplinkHandlerActivity) component;
                // The getClass call below throws NullPointerException if the component is null.
                if (!mollieDeeplinkHandlerActivity.injected) {
                    mollieDeeplinkHandlerActivity.injected = true;
                    ((MollieDeeplinkComponent) mollieDeeplinkHandlerActivity.generatedComponent()).getClass();
                }
                return;
            }
            // Index 4 takes only the common fields, read and written on the concrete activity
            // type.
            case 4: {
                WebViewMollieAddPaymentActivity webViewMollieAddPaymentActivity =
                        (WebViewMollieAddPaymentActivity) component;
                if (!webViewMollieAddPaymentActivity.injected) {
                    webViewMollieAddPaymentActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (WebViewMollieComponent) webViewMollieAddPaymentActivity.generatedComponent();
                    webViewMollieAddPaymentActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    webViewMollieAddPaymentActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    webViewMollieAddPaymentActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 5 is MainActivity. It receives the most fields of any case.
            case 5: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    MainComponent mainComponent = (MainComponent) injectedActivity.generatedComponent();
                    MainActivity mainActivity = (MainActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) mainComponent;
                    mainActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    mainActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    mainActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // Only this case also sets the session store and request channel holder. These
                    // are fetched after the common three.
                    mainActivity.measurements = (SessionStore) appComponent.sessionStoreProvider.get();
                    mainActivity.rotationProvider =
                            (RequestChannelHolder) appComponent.requestChannelHolderProvider.get();
                    // Case 17 injects appBuildInfo from the same provider.
                    mainActivity.uriDataRepository = (AppBuildInfo) appComponent.appBuildInfoProvider.get();
                }
                return;
            }
            // Index 6 is VouchersActivity and takes the common fields only.
            case 6: {
                VouchersActivity vouchersActivity = (VouchersActivity) component;
                if (!vouchersActivity.injected) {
                    vouchersActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (VouchersComponent) vouchersActivity.generatedComponent();
                    vouchersActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    vouchersActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    vouchersActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 7 is CouponsListActivity and takes the common fields only.
            case 7: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    CouponsComponent couponsComponent = (CouponsComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (CouponsListActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) couponsComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 8 is AccountActivity and takes the common fields only.
            case 8: {
                AccountActivity accountActivity = (AccountActivity) component;
                if (!accountActivity.injected) {
                    accountActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (AccountComponent) accountActivity.generatedComponent();
                    accountActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    accountActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    accountActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 9 is VehicleDamagesActivity and takes the common fields only.
            case 9: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    VehicleDamagesComponent vehicleDamagesComponent =
                            (VehicleDamagesComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (VehicleDamagesActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) vehicleDamagesComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 10 is AdditionalInfoAirportTaxiActivity and takes the common fields only.
            case 10: {
                AdditionalInfoAirportTaxiActivity additionalInfoAirportTaxiActivity =
                        (AdditionalInfoAirportTaxiActivity) component;
                if (!additionalInfoAirportTaxiActivity.injected) {
                    additionalInfoAirportTaxiActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (AdditionalInfoComponent) additionalInfoAirportTaxiActivity.generatedComponent();
                    additionalInfoAirportTaxiActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    additionalInfoAirportTaxiActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    additionalInfoAirportTaxiActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 11 is RideSharingOffersActivity and takes the common fields only.
            case 11: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    RideSharingOffersComponent rideSharingOffersComponent =
                            (RideSharingOffersComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (RideSharingOffersActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) rideSharingOffersComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 12 is LogbookActivity and takes the common fields only.
            case 12: {
                LogbookActivity logbookActivity = (LogbookActivity) component;
                if (!logbookActivity.injected) {
                    logbookActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (LogbookComponent) logbookActivity.generatedComponent();
                    logbookActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    logbookActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    logbookActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 13 is GalsaLiaHostActivity and takes the common fields only.
            case 13: {
                GalsaLiaHostActivity galsaLiaHostActivity = (GalsaLiaHostActivity) component;
                if (!galsaLiaHostActivity.injected) {
                    galsaLiaHostActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (GalsaLiaComponent) galsaLiaHostActivity.generatedComponent();
                    galsaLiaHostActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    galsaLiaHostActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    galsaLiaHostActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 14 is RideSharingProductListActivity and takes the common fields only.
            case 14: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    RideSharingProductListComponent rideSharingProductListComponent =
                            (RideSharingProductListComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (RideSharingProductListActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) rideSharingProductListComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 16 is UnlockVehicleActivity and takes the common fields only.
            // Index 15 reads the flag as BaseScreenActivity, so the activity must be both that and
            // a BookingDetailActivity.
            case 15: {
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) component;
                if (!baseScreenActivity.injected) {
                    baseScreenActivity.injected = true;
                    BookingDetailComponent bookingDetailComponent =
                            (BookingDetailComponent) baseScreenActivity.generatedComponent();
                    BookingDetailActivity bookingDetailActivity = (BookingDetailActivity) baseScreenActivity;
                    ActivityComponent activityComponent = (ActivityComponent) bookingDetailComponent;
                    bookingDetailActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    bookingDetailActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    bookingDetailActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // The locationHelper field receives the IconCache instance from the app
                    // component.
                    bookingDetailActivity.locationHelper = (IconCache) appComponent.iconCacheProvider.get();
                }
                return;
            }
            case 16: {
                UnlockVehicleActivity unlockVehicleActivity = (UnlockVehicleActivity) component;
                if (!unlockVehicleActivity.injected) {
                    unlockVehicleActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (UnlockVehicleComponent) unlockVehicleActivity.generatedComponent();
                    unlockVehicleActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    unlockVehicleActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    unlockVehicleActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 17 needs an activity that is both a BaseScreenActivity and a PhotoActivity.
            case 17: {
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) component;
                if (!baseScreenActivity.injected) {
                    baseScreenActivity.injected = true;
                    PhotoComponent photoComponent = (PhotoComponent) baseScreenActivity.generatedComponent();
                    PhotoActivity photoActivity = (PhotoActivity) baseScreenActivity;
                    ActivityComponent activityComponent = (ActivityComponent) photoComponent;
                    photoActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    photoActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    photoActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // This uses the same source as case 5. Since all AppBuildInfo instances are
                    // equal, the two activities see equal values.
                    photoActivity.appBuildInfo = (AppBuildInfo) appComponent.appBuildInfoProvider.get();
                }
                return;
            }
            // Index 18 is CreateEditSearchAgentActivity and takes the common fields only.
            case 18: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    CreateEditSearchAgentComponent createEditSearchAgentComponent =
                            (CreateEditSearchAgentComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (CreateEditSearchAgentActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) createEditSearchAgentComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 19 is NotificationSettingsActivity and takes the common fields only.
            case 19: {
                NotificationSettingsActivity notificationSettingsActivity =
                        (NotificationSettingsActivity) component;
                if (!notificationSettingsActivity.injected) {
                    notificationSettingsActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (NotificationSettingsComponent) notificationSettingsActivity.generatedComponent();
                    notificationSettingsActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    notificationSettingsActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    notificationSettingsActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 21 is SearchAgentsActivity and takes the common fields only.
            case 21: {
                SearchAgentsActivity searchAgentsActivity = (SearchAgentsActivity) component;
                if (!searchAgentsActivity.injected) {
                    searchAgentsActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (SearchAgentsComponent) searchAgentsActivity.generatedComponent();
                    searchAgentsActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    searchAgentsActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    searchAgentsActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 22 needs an activity that is both a BaseScreenActivity and a
            // UserGroupDetailActivity.
            case 22: {
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) component;
                if (!baseScreenActivity.injected) {
                    baseScreenActivity.injected = true;
                    UserGroupDetailComponent userGroupDetailComponent =
                            (UserGroupDetailComponent) baseScreenActivity.generatedComponent();
                    ThemedActivity themedActivity = (UserGroupDetailActivity) baseScreenActivity;
                    ActivityComponent activityComponent = (ActivityComponent) userGroupDetailComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 23 needs an activity that is both a GeneratedActivityBase and a
            // LockAccessActivity.
            case 23: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    LockAccessComponent lockAccessComponent = (LockAccessComponent) injectedActivity.generatedComponent();
                    LockAccessActivity lockAccessActivity = (LockAccessActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) lockAccessComponent;
                    lockAccessActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    lockAccessActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    lockAccessActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // In addition to the common fields, this case receives the shared ride state
                    // and the Bluetooth state receiver from the app component.
                    lockAccessActivity.stateHolder = (SharedRideState) appComponent.sharedRideStateProvider.get();
                    lockAccessActivity.bluetoothBroadcastReceiver =
                            (BluetoothStateReceiver) appComponent.bluetoothStateReceiverProvider.get();
                }
                return;
            }
            // Index 24 is SelectRideTypeToCreateActivity and takes the common fields only.
            case 24: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    SelectRideTypeComponent selectRideTypeComponent =
                            (SelectRideTypeComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (SelectRideTypeToCreateActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) selectRideTypeComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 25 is InvalidUserActivity and takes the common fields only.
            case 25: {
                InvalidUserActivity invalidUserActivity = (InvalidUserActivity) component;
                if (!invalidUserActivity.injected) {
                    invalidUserActivity.injected = true;
                    ActivityComponent activityComponent =
                            (ActivityComponent) (InvalidUserComponent) invalidUserActivity.generatedComponent();
                    invalidUserActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    invalidUserActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    invalidUserActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 26 needs an activity that is both a BaseScreenActivity and an
            // AuthorizationImagesActivity.
            case 26: {
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) component;
                if (!baseScreenActivity.injected) {
                    baseScreenActivity.injected = true;
                    AuthorizationImagesComponent authorizationImagesComponent =
                            (AuthorizationImagesComponent) baseScreenActivity.generatedComponent();
                    AuthorizationImagesActivity authorizationImagesActivity =
                            (AuthorizationImagesActivity) baseScreenActivity;
                    ActivityComponent activityComponent = (ActivityComponent) authorizationImagesComponent;
                    authorizationImagesActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    authorizationImagesActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    authorizationImagesActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // trustedTimeProvider is filled from the NtpClockProvider binding of the app
                    // component.
                    authorizationImagesActivity.trustedTimeProvider =
                            (NtpClockProvider) appComponent.ntpClockProviderProvider.get();
                }
                return;
            }
            case 27: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    OffersComponent offersComponent = (OffersComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (OffersActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) offersComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
            // Index 28 needs an activity that is both a BaseScreenActivity and a
            // FirebaseDeeplinkHandlerActivity.
            case 28: {
                BaseScreenActivity baseScreenActivity = (BaseScreenActivity) component;
                if (!baseScreenActivity.injected) {
                    baseScreenActivity.injected = true;
                    FirebaseDeeplinkComponent firebaseDeeplinkComponent =
                            (FirebaseDeeplinkComponent) baseScreenActivity.generatedComponent();
                    FirebaseDeeplinkHandlerActivity firebaseDeeplinkHandlerActivity =
                            (FirebaseDeeplinkHandlerActivity) baseScreenActivity;
                    ActivityComponent activityComponent = (ActivityComponent) firebaseDeeplinkComponent;
                    firebaseDeeplinkHandlerActivity.navigator =
                            (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    firebaseDeeplinkHandlerActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    firebaseDeeplinkHandlerActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // Unlike every other extra field here, linkHandler comes from the
                    // activity-scoped component, not from the app component.
                    firebaseDeeplinkHandlerActivity.linkHandler =
                            (EmailActionHandler) activityComponent.emailActionHandlerProvider.get();
                }
                return;
            }
            // This case handles index 29 and every value outside 0 to 28. In each of these,
            // component must be a RouteDetailActivity.
            default: {
                GeneratedActivityBase injectedActivity = (GeneratedActivityBase) component;
                if (!injectedActivity.injected) {
                    injectedActivity.injected = true;
                    RouteDetailComponent routeDetailComponent = (RouteDetailComponent) injectedActivity.generatedComponent();
                    ThemedActivity themedActivity = (RouteDetailActivity) injectedActivity;
                    ActivityComponent activityComponent = (ActivityComponent) routeDetailComponent;
                    themedActivity.navigator = (NavigationDispatcher) activityComponent.activityNavigatorProvider.get();
                    AppComponent appComponent = activityComponent.component;
                    themedActivity.deviceLocationProvider =
                            (LocationProvider) appComponent.locationProviderProvider.get();
                    themedActivity.bluetoothPermissionProvider =
                            (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                return;
            }
        }
    }
}
