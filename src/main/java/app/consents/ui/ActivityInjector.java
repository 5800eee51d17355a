/*
 * Fills the dependency fields of one of twenty-one activity types from that activity's generated
 * component, as an OnContextAvailableListener. The constructor fixes the target and a kind number.
 * onContextAvailable switches on kind, casts target to the matching activity and component types,
 * and copies providers from the ActivityComponent and its AppComponent into fields. Every branch
 * sets the navigator, location and Bluetooth-permission fields. Kind 1 also sets two more fields,
 * and the default branch sets one more.
 */
package app.consents.ui;

import app.ui.event.EventTag;

import app.booking4.BaseScreenActivity;

import app.favorites.BluetoothPermissionManager;
import app.favorites.LocationProvider;
import app.favorites.TspAreaRepository;

import app.base.GeneratedActivityBase;
import app.billing.Exchanger;
import app.billing.ui.SpendingDetailsComponent;
import app.booking11.BookingComponent;
import app.cache.IconCache;
import app.config4.ConsentManagementComponent;
import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.location.favorite.FavoriteAddressesComponent;
import app.payment.ui.PaymentMethodsComponent;
import app.preview.DriverLicenseRootComponent;
import app.purchase.SpendingsComponent;
import app.ridesharing.edit.RideEditComponent;
import app.ridesharing.screen.RecurringRideComponent;
import app.theme4.ThemedActivity;
import app.trip3.TripDetailComponent;
import app.ui.license.DriverLicenseConditionsComponent;
import app.ui.license.InjectableActivity;
import app.account.edit.EditAccountComponent;
import app.media.ExpenseSubmissionComponent;
import account.settings.DeleteAccountComponent;
import ui.spending.SpendingTransactionComponent;
import app.license.manual.DriverLicenseManualComponent;
import app.news.NewsComponent;
import app.images.viewer.ImageViewerComponent;
import app.images.grid.ImageGridComponent;
import app.license.status.DriverLicenseStatusComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.consents.management.ConsentManagementActivity;
import com.quavatra.android.fluidhub.ui.feature.account.delete.DeleteUserAccountActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.manual.DriverLicenseVerificationManualActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root.DriverLicenseVerificationRootActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity;
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.SpendingDetailsActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense.ExpenseSubmissionHostActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity;
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity;
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imagegridviewer.ImageGridViewerActivity;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity;

/**
 * Injects the fields of an activity once, when its context becomes available;
 * {@code kind} selects the activity type.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Branch selector. Values 0 to 19 pick their own case, and any other value, including
     * negatives, picks the PaymentMethodsActivity branch. It must match the runtime type of
     * target, or the first cast in the branch throws ClassCastException.
     */
    public final int kind;

    /**
     * Activity whose fields are filled. Each branch casts it down to the concrete activity or to
     * the base type that exposes the injected flag and generatedComponent.
     */
    public final ThemedActivity target;

    /**
     * Stores both values without checking them; no injection happens until onContextAvailable
     * runs.
     */
    public ActivityInjector(ThemedActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores the passed Context and works only from target. In each branch it reads and sets
     * injected, takes the generated component, views it as ActivityComponent for the event-tag
     * provider, then reaches its AppComponent for the rest; each provider is read with get() and
     * cast to the field's type.
     */
    @Override
    public final void onContextAvailable(Context ignored) {
        // For example, kind 12 with a SpendingDetailsActivity target takes case 12, while kind 20
        // or -1 falls to default and requires a PaymentMethodsActivity.
        switch (kind) {
            // Incomplete-consents screen: injected and generatedComponent are read through
            // GeneratedActivityBase, and the fields are written through a ThemedActivity
            // reference.
            case 0: {
                GeneratedActivityBase aas = (GeneratedActivityBase) target;
                // The flag is set before any provider is read, so the branch runs at most once per
                // activity instance even if a later lookup throws; every branch repeats this
                // guard.
                if (!aas.injected) {
                    aas.injected = true;

                    // The generated component must implement both IncompleteConsentsEntryPoint and
                    // ActivityComponent, because it is cast to the first and that result is cast
                    // to the second.
                    IncompleteConsentsEntryPoint iccep = (IncompleteConsentsEntryPoint) aas.generatedComponent();
                    // The cast to IncompleteConsentsActivity only checks the runtime type; the
                    // value is kept as ThemedActivity because every field written here is
                    // reachable through that type.
                    ThemedActivity icca = (IncompleteConsentsActivity) aas;
                    ActivityComponent activityComponent = (ActivityComponent) iccep;

                    // navigator comes from the activity-level component, while location and
                    // Bluetooth permission come from the AppComponent held in its appComponent
                    // field.
                    icca.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    icca.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    icca.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                // Each case ends in break; without it control would fall into the next case and
                // cast the same target to an unrelated type.
                break;
            }

            // Trip detail screen, with the flag and component reached through BaseScreenActivity.
            // It is the only branch that also fills settingsProvider and bitmapProvider, so the
            // reference is typed TripDetailActivity rather than ThemedActivity.
            case 1: {
                BaseScreenActivity bsa = (BaseScreenActivity) target;
                if (!bsa.injected) {
                    bsa.injected = true;

                    TripDetailComponent tdep = (TripDetailComponent) bsa.generatedComponent();
                    TripDetailActivity tda = (TripDetailActivity) bsa;
                    ActivityComponent activityComponent = (ActivityComponent) tdep;

                    tda.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    tda.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    tda.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // Both extra fields come from AppComponent: the TSP area repository and the
                    // icon cache. The assignments are independent of one another, so their order
                    // carries no meaning.
                    tda.settingsProvider = (TspAreaRepository) appComponent.tspAreaRepositoryProvider.get();
                    tda.bitmapProvider = (IconCache) appComponent.iconCacheProvider.get();
                }
                break;
            }

            // Consent management: target is cast straight to ConsentManagementActivity, which
            // exposes injected and generatedComponent itself, so no intermediate base type is
            // needed.
            case 2: {
                ConsentManagementActivity cma = (ConsentManagementActivity) target;
                if (!cma.injected) {
                    cma.injected = true;

                    ConsentManagementComponent cmep = (ConsentManagementComponent) cma.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) cmep;
                    cma.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    cma.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    cma.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Favorite addresses: same direct-cast form as case 2, with FavoriteAddressesComponent
            // as the component type and only the three common fields.
            case 3: {
                FavoriteAddressesActivity faa = (FavoriteAddressesActivity) target;
                if (!faa.injected) {
                    faa.injected = true;

                    FavoriteAddressesComponent faep = (FavoriteAddressesComponent) faa.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) faep;
                    faa.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    faa.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    faa.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Account deletion: direct cast to DeleteUserAccountActivity. Its component is a
            // DeleteAccountComponent that must also be an ActivityComponent.
            case 4: {
                DeleteUserAccountActivity duaa = (DeleteUserAccountActivity) target;
                if (!duaa.injected) {
                    duaa.injected = true;

                    DeleteAccountComponent duaep = (DeleteAccountComponent) duaa.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) duaep;
                    duaa.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    duaa.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    duaa.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Ride editing: as in case 0, the flag is reached through GeneratedActivityBase and
            // the fields through a ThemedActivity view of an EditRideActivity.
            case 5: {
                GeneratedActivityBase aas = (GeneratedActivityBase) target;
                if (!aas.injected) {
                    aas.injected = true;

                    RideEditComponent erep = (RideEditComponent) aas.generatedComponent();
                    ThemedActivity era = (EditRideActivity) aas;
                    ActivityComponent activityComponent = (ActivityComponent) erep;

                    era.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    era.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    era.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Driver licence conditions: InjectableActivity supplies the flag and component. The
            // target must also be a DriverLicenseVerificationConditionsActivity, or the later cast
            // throws after the flag is already set.
            case 6: {
                InjectableActivity dlca = (InjectableActivity) target;
                if (!dlca.injected) {
                    dlca.injected = true;

                    DriverLicenseConditionsComponent dlvcep = (DriverLicenseConditionsComponent) dlca.generatedComponent();
                    ThemedActivity dlvca = (DriverLicenseVerificationConditionsActivity) dlca;
                    ActivityComponent activityComponent = (ActivityComponent) dlvcep;

                    dlvca.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    dlvca.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    dlvca.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Manual driver licence entry: direct cast, with DriverLicenseManualComponent as the
            // component type.
            case 7: {
                DriverLicenseVerificationManualActivity dlvma = (DriverLicenseVerificationManualActivity) target;
                if (!dlvma.injected) {
                    dlvma.injected = true;

                    DriverLicenseManualComponent dlvmep = (DriverLicenseManualComponent) dlvma.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) dlvmep;
                    dlvma.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    dlvma.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    dlvma.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Spendings overview: the flag and component come through BaseScreenActivity, and the
            // fields are written through a ThemedActivity view of SpendingsActivity.
            case 8: {
                BaseScreenActivity bsa = (BaseScreenActivity) target;
                if (!bsa.injected) {
                    bsa.injected = true;

                    SpendingsComponent sep = (SpendingsComponent) bsa.generatedComponent();
                    ThemedActivity sa = (SpendingsActivity) bsa;
                    ActivityComponent activityComponent = (ActivityComponent) sep;

                    sa.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    sa.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    sa.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Booking detail: GeneratedActivityBase for the guard and BookingComponent as the
            // component. BookingDetailComposeActivity is the runtime type checked by the cast.
            case 9: {
                GeneratedActivityBase aas = (GeneratedActivityBase) target;
                if (!aas.injected) {
                    aas.injected = true;

                    BookingComponent bdep = (BookingComponent) aas.generatedComponent();
                    ThemedActivity bdca = (BookingDetailComposeActivity) aas;
                    ActivityComponent activityComponent = (ActivityComponent) bdep;

                    bdca.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    bdca.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    bdca.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Image grid viewer: direct cast, with ImageGridComponent as the component type.
            case 10: {
                ImageGridViewerActivity igva = (ImageGridViewerActivity) target;
                if (!igva.injected) {
                    igva.injected = true;

                    ImageGridComponent igvep = (ImageGridComponent) igva.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) igvep;
                    igva.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    igva.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    igva.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Driver licence root screen: direct cast, with DriverLicenseRootComponent as the
            // component type.
            case 11: {
                DriverLicenseVerificationRootActivity dlvra = (DriverLicenseVerificationRootActivity) target;
                if (!dlvra.injected) {
                    dlvra.injected = true;

                    DriverLicenseRootComponent dlvrep = (DriverLicenseRootComponent) dlvra.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) dlvrep;
                    dlvra.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    dlvra.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    dlvra.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Spending details: direct cast with SpendingDetailsComponent. Only the three common
            // fields are filled here.
            case 12: {
                SpendingDetailsActivity sda = (SpendingDetailsActivity) target;
                if (!sda.injected) {
                    sda.injected = true;

                    SpendingDetailsComponent sdep = (SpendingDetailsComponent) sda.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) sdep;
                    sda.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    sda.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    sda.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // News list: direct cast, with NewsComponent as the component type.
            case 13: {
                NewsListActivity nla = (NewsListActivity) target;
                if (!nla.injected) {
                    nla.injected = true;

                    NewsComponent nep = (NewsComponent) nla.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) nep;
                    nla.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    nla.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    nla.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Single image viewer: BaseScreenActivity for the guard, ImageViewerActivity checked
            // by the cast, and fields written through ThemedActivity.
            case 14: {
                BaseScreenActivity bsa = (BaseScreenActivity) target;
                if (!bsa.injected) {
                    bsa.injected = true;

                    ImageViewerComponent ivep = (ImageViewerComponent) bsa.generatedComponent();
                    ThemedActivity iva = (ImageViewerActivity) bsa;
                    ActivityComponent activityComponent = (ActivityComponent) ivep;

                    iva.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    iva.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    iva.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Driver licence status: InjectableActivity for the guard, as in case 6, with
            // DriverLicenseStatusComponent as the component type.
            case 15: {
                InjectableActivity ia = (InjectableActivity) target;
                if (!ia.injected) {
                    ia.injected = true;

                    DriverLicenseStatusComponent dlvsep = (DriverLicenseStatusComponent) ia.generatedComponent();
                    ThemedActivity dlvsa = (DriverLicenseVerificationStatusActivity) ia;
                    ActivityComponent activityComponent = (ActivityComponent) dlvsep;

                    dlvsa.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    dlvsa.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    dlvsa.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Transaction detail within a spending period: direct cast, with
            // SpendingTransactionComponent as the component type.
            case 16: {
                SpendingPeriodTransactionDetailActivity sptda = (SpendingPeriodTransactionDetailActivity) target;
                if (!sptda.injected) {
                    sptda.injected = true;

                    SpendingTransactionComponent step = (SpendingTransactionComponent) sptda.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) step;
                    sptda.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    sptda.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    sptda.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Recurring ride management: GeneratedActivityBase for the guard,
            // RecurringRideComponent as the component, and ManageRecurringRideActivity as the type
            // check.
            case 17: {
                GeneratedActivityBase aas = (GeneratedActivityBase) target;
                if (!aas.injected) {
                    aas.injected = true;

                    RecurringRideComponent mrrep = (RecurringRideComponent) aas.generatedComponent();
                    ThemedActivity mrra = (ManageRecurringRideActivity) aas;
                    ActivityComponent activityComponent = (ActivityComponent) mrrep;

                    mrra.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    mrra.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    mrra.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Account editing: direct cast, with EditAccountComponent as the component type.
            case 18: {
                EditAccountActivity eaa = (EditAccountActivity) target;
                if (!eaa.injected) {
                    eaa.injected = true;

                    EditAccountComponent eaep = (EditAccountComponent) eaa.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) eaep;
                    eaa.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    eaa.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    eaa.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Expense submission host: direct cast, with ExpenseSubmissionComponent as the
            // component type.
            case 19: {
                ExpenseSubmissionHostActivity eshea = (ExpenseSubmissionHostActivity) target;
                if (!eshea.injected) {
                    eshea.injected = true;

                    ExpenseSubmissionComponent eshep = (ExpenseSubmissionComponent) eshea.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) eshep;
                    eshea.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    eshea.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    eshea.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                }
                break;
            }

            // Payment methods: reached for kind 20 and for every value outside 0 to 19. An
            // unexpected kind therefore surfaces here as a ClassCastException unless target really
            // is a PaymentMethodsActivity.
            default: {
                PaymentMethodsActivity pma = (PaymentMethodsActivity) target;
                if (!pma.injected) {
                    pma.injected = true;

                    PaymentMethodsComponent pmep = (PaymentMethodsComponent) pma.generatedComponent();
                    ActivityComponent activityComponent = (ActivityComponent) pmep;
                    pma.navigator = (EventTag) activityComponent.eventTagProvider.get();
                    AppComponent appComponent = activityComponent.appComponent;
                    pma.deviceLocationProvider = (LocationProvider) appComponent.locationProvider.get();
                    pma.bluetoothPermissionProvider = (BluetoothPermissionManager) appComponent.bluetoothPermissionManagerProvider.get();
                    // Only branch that reads exchangerProvider; the Exchanger it returns is stored
                    // in addPaymentMethodDelegate.
                    pma.addPaymentMethodDelegate = (Exchanger) appComponent.exchangerProvider.get();
                }
            }
        }
    }

}
