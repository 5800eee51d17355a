/*
 * Injects dependencies into one activity when its context becomes available, or sets up that
 * activity's AppCompat delegate. A listener is built with a host activity and a switchId. On the
 * context-available callback, the switchId picks one branch. Every branch except case 18 downcasts
 * the host and flips its injected flag so the block runs at most once per host. It then reads the
 * host's generated component as an ActivityComponent and sets navigator from firstProvider, and
 * deviceLocationProvider and bluetoothPermissionProvider from the app-level provider21 and
 * provider22. Cases 6, 15 and 23 also set one extra field.
 */
package app.context;

import app.ui.event.EventTag;

import app.booking4.BaseScreenActivity;

import app.favorites.LocationProvider;
import app.favorites.BluetoothPermissionManager;
import app.favorites.RequestChannelHolder;

import app.account.session.AccountSessionManager;

import app.di2.AppComponent;
import app.di2.ActivityComponent;

import app.base.GeneratedActivityBase;

import app.theme4.ThemedActivity;

import app.ui.overlay.OverlayComponent;

import authdeeplink.AuthDeeplinkComponent;

import app.about.msp.AboutMspComponent;

import emailsent.EmailSentComponent;

import app.nearbylist.NearbyListComponent;

import rentalperiod.RentalPeriodComponent;

import app.web.WebActivityBase;
import app.web.WebComponent;

import deeplink.DeeplinkComponent;

import ui.about.tsp.CalroRenComponent;

import endrental.EndRentalComponent;

import app.communities.CommunitiesComponent;

import app.nearby.products.NearbyProductsComponent;

import points.transactions.PointsTransactionsComponent;

import app.auth.unauthenticated.PurchaseFlowCoroutine;

import app.auth.keys.KeysComponent;

import app.nextevents.NextEventsComponent;

import password.ChangePasswordComponent;

import booking.actions.BookingActionsComponent;

import autocomplete.AutoCompleteComponent;

import app.journey.stops.JourneyStopsComponent;

import app.auth.flow.ProductSelectionViewState;

import joincommunities.JoinCommunitiesComponent;

import situation.MonitorSituationComponent;

import situations.MonitorSituationListComponent;

import app.feedback.FeedbackComponent;

import services.ServicesComponent;

import createride.CreateRideComponent;

import app.trip.load.TripLoadComponent;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import android.content.Context;

import com.quavatra.android.fluidhub.deeplink.DeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.about.msp.AboutMspActivity;
import com.quavatra.android.fluidhub.ui.feature.account.about.tsp.CalroRenActivity;
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity;
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.quavatra.AuthDeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.email_sent.EmailSentActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change.ChangePasswordActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail.PaymentDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end.EndRentalActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.process.BookingProcessingActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.services.ServicesListActivity;
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity;
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.journey.JourneyDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation.MonitorSituationDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations.MonitorSituationListActivity;
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity;
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity;
import com.quavatra.android.fluidhub.ui.feature.product.productlist.ProductListActivity;
import com.quavatra.android.fluidhub.ui.feature.product.rentalselection.RentalPeriodDateSelectionActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity;
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity;
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity;

/** Runs once the host's context is available: injects the host activity's members (switchId selects the host),
 *  or, for switchId 18, sets up the AppCompat delegate. */
public final class ContextAvailableInjector implements OnContextAvailableListener {
	/**
	 * Chooses the branch in onContextAvailable. Values 0 to 28 have their own branch and every
	 * other value reaches the default branch, which expects a CreateRideActivity host. Value 18 is
	 * the only branch that injects nothing.
	 */
	public final int switchId;
	/**
	 * Each branch downcasts this field to the class it expects. A switchId that does not match the
	 * host's real class throws ClassCastException when the callback fires, not when the listener
	 * is built.
	 */
	public final AppCompatActivity host;

	/**
	 * Both values are stored without any check, so a host/switchId pair that does not match only
	 * fails later, inside onContextAvailable.
	 */
	public ContextAvailableInjector(AppCompatActivity host, int switchId) {
		this.switchId = switchId;
		this.host = host;
	}

	@Override
	public final void onContextAvailable(Context context) {
		// The arrow-form switch does not fall through, so exactly one branch runs for each
		// callback.
		switch (switchId) {
			// Host is a PaymentDetailActivity. The injected flag is read through
			// BaseScreenActivity and the fields are written through ThemedActivity.
			case 0 -> {
				BaseScreenActivity host = (BaseScreenActivity) this.host;
				// The flag check lets a repeated callback on the same host leave the
				// already-injected fields untouched.
				if (!host.injected) {
					// The flag is set before any provider is read. A later callback therefore
					// skips this block even if a provider call below throws.
					host.injected = true;
					// The object returned by generatedComponent must be both a
					// PaymentDetailComponent and an ActivityComponent, because the next cast
					// reuses it.
					PaymentDetailComponent gen = (PaymentDetailComponent) host.generatedComponent();
					// Typing the activity as ThemedActivity means the three assigned fields are
					// reached through that type, not through PaymentDetailActivity.
					ThemedActivity activity = (PaymentDetailActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					// The navigator comes from the activity-level component; the next two values
					// come from the application-level component behind it.
					activity.navigator = (EventTag) component.firstProvider.get();
					// component.component is the AppComponent that this ActivityComponent holds.
					// The provider21, provider22 and lazy providers are read from it.
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a ProductListActivity. The flag and fields are reached on that type
			// directly, and its component must be a TripLoadComponent.
			case 1 -> {
				ProductListActivity host = (ProductListActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					TripLoadComponent gen = (TripLoadComponent) host.generatedComponent();
					ProductListActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an ImageGalleryActivity, and its component is read as an OverlayComponent
			// before the ActivityComponent cast.
			case 2 -> {
				ImageGalleryActivity host = (ImageGalleryActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					OverlayComponent gen = (OverlayComponent) host.generatedComponent();
					ImageGalleryActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an AuthDeeplinkHandlerActivity. The flag lives on GeneratedActivityBase and
			// the fields are reached through ThemedActivity.
			case 3 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					AuthDeeplinkComponent gen = (AuthDeeplinkComponent) host.generatedComponent();
					ThemedActivity activity = (AuthDeeplinkHandlerActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an AboutMspActivity, whose flag and fields are used on that type directly.
			case 4 -> {
				AboutMspActivity host = (AboutMspActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					AboutMspComponent gen = (AboutMspComponent) host.generatedComponent();
					AboutMspActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an EmailSentActivity, flagged through GeneratedActivityBase and filled
			// through ThemedActivity.
			case 5 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					EmailSentComponent gen = (EmailSentComponent) host.generatedComponent();
					ThemedActivity activity = (EmailSentActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a NearbyListActivity. This branch is the only one that also fills
			// rotationProvider.
			case 6 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					NearbyListComponent gen = (NearbyListComponent) host.generatedComponent();
					NearbyListActivity activity = (NearbyListActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
					// rotationProvider is read from lazyProvider44 on the AppComponent, after the
					// two values every other branch also sets.
					activity.rotationProvider = (RequestChannelHolder) c.lazyProvider44.get();
				}
			}
			// Host is a RentalPeriodDateSelectionActivity, with its component read as a
			// RentalPeriodComponent.
			case 7 -> {
				RentalPeriodDateSelectionActivity host = (RentalPeriodDateSelectionActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					RentalPeriodComponent gen = (RentalPeriodComponent) host.generatedComponent();
					RentalPeriodDateSelectionActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a WebViewActivity. Its injected flag is read through WebActivityBase and not
			// through GeneratedActivityBase.
			case 8 -> {
				WebActivityBase host = (WebActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					WebComponent gen = (WebComponent) host.generatedComponent();
					ThemedActivity activity = (WebViewActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a DeeplinkHandlerActivity, flagged through GeneratedActivityBase and filled
			// through ThemedActivity.
			case 9 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					DeeplinkComponent gen = (DeeplinkComponent) host.generatedComponent();
					ThemedActivity activity = (DeeplinkHandlerActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host must be an CalroRenActivity; the flag and fields are reached through that type
			// directly.
			case 10 -> {
				CalroRenActivity host = (CalroRenActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					// The CalroRenComponent cast must succeed before the same object is treated as
					// an ActivityComponent.
					CalroRenComponent gen = (CalroRenComponent) host.generatedComponent();
					CalroRenActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an EndRentalActivity, flagged through BaseScreenActivity, with its component
			// read as an EndRentalComponent.
			case 11 -> {
				BaseScreenActivity host = (BaseScreenActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					EndRentalComponent gen = (EndRentalComponent) host.generatedComponent();
					ThemedActivity activity = (EndRentalActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a CommunitiesActivity, flagged through GeneratedActivityBase and filled
			// through ThemedActivity.
			case 12 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					CommunitiesComponent gen = (CommunitiesComponent) host.generatedComponent();
					ThemedActivity activity = (CommunitiesActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a DefaultLocationProductsActivity, flagged through BaseScreenActivity, with
			// its component read as a NearbyProductsComponent.
			case 13 -> {
				BaseScreenActivity host = (BaseScreenActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					NearbyProductsComponent gen = (NearbyProductsComponent) host.generatedComponent();
					ThemedActivity activity = (DefaultLocationProductsActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a PointsTransactionsActivity, whose flag and fields are used on that type
			// directly.
			case 14 -> {
				PointsTransactionsActivity host = (PointsTransactionsActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					PointsTransactionsComponent gen = (PointsTransactionsComponent) host.generatedComponent();
					PointsTransactionsActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an UnauthenticatedActivity, whose component must be a PurchaseFlowCoroutine.
			// This branch sets one field beyond the shared three.
			case 15 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					PurchaseFlowCoroutine gen = (PurchaseFlowCoroutine) host.generatedComponent();
					UnauthenticatedActivity activity = (UnauthenticatedActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
					// binding gets the AccountSessionManager from lazyProvider25, the same
					// provider that case 23 reads for accountSessionManager.
					activity.binding = (AccountSessionManager) c.lazyProvider25.get();
				}
			}
			// Host is a LicensesActivity, with its component read as a KeysComponent.
			case 16 -> {
				LicensesActivity host = (LicensesActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					KeysComponent gen = (KeysComponent) host.generatedComponent();
					LicensesActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a NextEventsActivity, whose flag and fields are used on that type directly.
			case 17 -> {
				NextEventsActivity host = (NextEventsActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					NextEventsComponent gen = (NextEventsComponent) host.generatedComponent();
					NextEventsActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Unlike every other branch, this one has no injected flag. The delegate setup below
			// runs each time this listener fires.
			case 18 -> {
				AppCompatActivity host = this.host;

				// Sets up the AppCompat delegate with the restored state key.
		        AppCompatDelegate delegate = host.getDelegate();
		        // The view factory is installed before the delegate's onCreate, the same order
		        // AppCompatActivity uses. This puts the delegate's inflater hook in place before
		        // any layout is inflated.
		        delegate.installViewFactory();
		        // consumeRestoredStateForKey returns the Bundle saved under this key, or null on a
		        // fresh start. Because the entry is removed once consumed, a second call in the
		        // same restore gets null.
		        delegate.onCreate(host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
			}
			// Host is a ChangePasswordActivity, whose flag and fields are used on that type
			// directly.
			case 19 -> {
				ChangePasswordActivity host = (ChangePasswordActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					ChangePasswordComponent gen = (ChangePasswordComponent) host.generatedComponent();
					ChangePasswordActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a BookingProcessingActivity, with its component read as a
			// BookingActionsComponent.
			case 20 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					BookingActionsComponent gen = (BookingActionsComponent) host.generatedComponent();
					ThemedActivity activity = (BookingProcessingActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is an AutoCompleteSearchActivity, flagged through GeneratedActivityBase and
			// filled through ThemedActivity.
			case 21 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					AutoCompleteComponent gen = (AutoCompleteComponent) host.generatedComponent();
					ThemedActivity activity = (AutoCompleteSearchActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a JourneyDetailActivity, flagged through BaseScreenActivity, with its
			// component read as a JourneyStopsComponent.
			case 22 -> {
				BaseScreenActivity host = (BaseScreenActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					JourneyStopsComponent gen = (JourneyStopsComponent) host.generatedComponent();
					ThemedActivity activity = (JourneyDetailActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host must be a RegistrationActivity; like case 15, this branch also sets the session
			// manager (the activity's accountSessionManager).
			case 23 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					// The component is read as a ProductSelectionViewState, and that same object
					// must also be an ActivityComponent.
					ProductSelectionViewState gen = (ProductSelectionViewState) host.generatedComponent();
					RegistrationActivity activity = (RegistrationActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
					activity.accountSessionManager = (AccountSessionManager) c.lazyProvider25.get();
				}
			}
			// Host is a JoinCommunitiesActivity, flagged through GeneratedActivityBase and filled
			// through ThemedActivity.
			case 24 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					JoinCommunitiesComponent gen = (JoinCommunitiesComponent) host.generatedComponent();
					ThemedActivity activity = (JoinCommunitiesActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a MonitorSituationDetailActivity, whose flag and fields are used on that
			// type directly.
			case 25 -> {
				MonitorSituationDetailActivity host = (MonitorSituationDetailActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					MonitorSituationComponent gen = (MonitorSituationComponent) host.generatedComponent();
					MonitorSituationDetailActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a MonitorSituationListActivity, flagged through BaseScreenActivity and
			// filled through ThemedActivity.
			case 26 -> {
				BaseScreenActivity host = (BaseScreenActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					MonitorSituationListComponent gen = (MonitorSituationListComponent) host.generatedComponent();
					ThemedActivity activity = (MonitorSituationListActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a FeedbackFormHostActivity, with its component read as a FeedbackComponent.
			case 27 -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					FeedbackComponent gen = (FeedbackComponent) host.generatedComponent();
					ThemedActivity activity = (FeedbackFormHostActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Host is a ServicesListActivity, whose flag and fields are used on that type
			// directly.
			case 28 -> {
				ServicesListActivity host = (ServicesListActivity) this.host;
				if (!host.injected) {
					host.injected = true;
					ServicesComponent gen = (ServicesComponent) host.generatedComponent();
					ServicesListActivity activity = host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
			// Catches every switchId without a case, including negative values and values above
			// 28. Any such value is treated as a CreateRideActivity host with a
			// CreateRideComponent, so a wrong id fails at the casts.
			default -> {
				GeneratedActivityBase host = (GeneratedActivityBase) this.host;
				if (!host.injected) {
					host.injected = true;
					CreateRideComponent gen = (CreateRideComponent) host.generatedComponent();
					ThemedActivity activity = (CreateRideActivity) host;
					ActivityComponent component = (ActivityComponent) gen;
					activity.navigator = (EventTag) component.firstProvider.get();
					AppComponent c = component.component;
					activity.deviceLocationProvider = (LocationProvider) c.provider21.get();
					activity.bluetoothPermissionProvider = (BluetoothPermissionManager) c.provider22.get();
				}
			}
		}
	}
}
