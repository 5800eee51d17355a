/*
 * Renders the booking creation screen in Compose. BookingContent looks up the ViewModelStoreOwner,
 * builds a BookingViewModel through a Hilt factory and registers it with whichever host owns it.
 * It then collects the view model's UI state and passes that state, plus one bound callback per
 * view model action, into BillingComponents.billingSection. Composer group calls must stay
 * balanced, and the restart scope registered at the end lets Compose re-run BookingContent alone
 * with the same arguments.
 */
package app.booking10;

import app.actions.ActionRunner;
import app.booking.ui2.ActionDispatcher;
import app.booking.ui3.BillingComponents;
import androidx.compose.runtime.EffectsKt;
import app.hilt.HiltViewModels;
import androidx.lifecycle.ViewModelProvider.Factory;
import app.theme4.ThemedActivity;
import app.ui.screens.BindingAdapters;
import ui.state.BaseViewModel;
import app.ui8.CallbackDispatcher;
import app.ui10.ComposeUtils;
import app.viewmodel.LocalOwners;
import compose.CollectAsState;
import screen.LayoutFragment;
import screen.NavigatingFragment;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import com.quavatra.biz.api.msc.model.Product;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.Unit;

public abstract class BookingScreen {
    /**
     * i carries Compose change flags, three bits per parameter above bit 0; part of them is
     * forwarded to billingSection.
     */
    public static final void BookingContent(final Product product, final BookingViewModel viewModel, final Presenter presenter, final CallbackDispatcher onPassengerError, final Presenter addPaymentMethodPresenter, Composer composer, final int i) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(194453135);
        startRestartGroup.startReplaceGroup(1445764101);
        // This owner is kept for host registration; a missing owner is a hard error, not a silent
        // fallback.
        ViewModelStoreOwner owner = LocalOwners.current(startRestartGroup);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        startRestartGroup.startReplaceableGroup(1890788296);
        // Read again inside the creation group, with the same null check.
        ViewModelStoreOwner storeOwner = LocalOwners.current(startRestartGroup);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Factory factory = HiltViewModels.createFactory(storeOwner, startRestartGroup);
        startRestartGroup.startReplaceableGroup(1729797275);
        // Owners that offer default creation extras pass them on; any other owner falls back to
        // CreationExtras.Empty.
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel model = ComposeUtils.createViewModel(BookingViewModel.class, storeOwner, factory, extras, startRestartGroup);
        // These ends close the two creation groups. Every start in this method has one matching
        // end, and Compose tracks groups by order, so add or remove them only in pairs.
        startRestartGroup.endReplaceGroup();
        startRestartGroup.endReplaceGroup();
        BaseViewModel baseViewModel = (BaseViewModel) model;
        startRestartGroup.startReplaceGroup(-655697018);
        // Hand the view model to the screen that hosts it
        if (owner instanceof ThemedActivity) {
            ((ThemedActivity) owner).registerViewModel(baseViewModel);
        } else if (owner instanceof NavigatingFragment) {
            ((NavigatingFragment) owner).bindViewModel(baseViewModel);
        } else if (owner instanceof LayoutFragment) {
            ((LayoutFragment) owner).attachViewModel(baseViewModel);
        } else if (owner instanceof NavBackStackEntry) {
            // For a navigation back stack entry, the host is found through LocalContext rather
            // than through the owner.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            if (context instanceof ViewComponentManager.FragmentContextWrapper) {
                // Hilt wraps a fragment's context in FragmentContextWrapper, so its base context
                // is checked for the activity. If neither context is a ThemedActivity nothing is
                // registered, as with any other owner type.
                Context baseContext = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
                if (baseContext instanceof ThemedActivity) {
                    ((ThemedActivity) baseContext).registerViewModel(baseViewModel);
                }
            } else if (context instanceof ThemedActivity) {
                ((ThemedActivity) context).registerViewModel(baseViewModel);
            }
        }
        startRestartGroup.endReplaceGroup();
        startRestartGroup.endReplaceGroup();
        final BookingViewModel bookingViewModel = (BookingViewModel) baseViewModel;
        // -113 is ~0x70, so bits 4 to 6, the second parameter's field, are cleared; for example i
        // = 0x7E gives i2 = 0x0E. The masks below read only bits 7 to 15.
        int i2 = i & (-113);
        // Reading getValue during composition, as below, makes each new state emission recompose
        // this function.
        State collectAsState = CollectAsState.collection(bookingViewModel.getUiStateFlow(), startRestartGroup);
        // product is both the key of this effect and the input to ProductBookingInitializer.
        EffectsKt.launchedEffect(startRestartGroup, product, new ProductBookingInitializer(bookingViewModel, product, null));
        // ActionRunner gets the State object itself, not a snapshot, so it can read the latest
        // value later.
        BindingAdapters.bindResultObserving(false, new ActionRunner(5, bookingViewModel, presenter, collectAsState), startRestartGroup, 0, 1);
        BookingCreationViewState bookingCreationViewState = (BookingCreationViewState) collectAsState.getValue();
        // Each dispatcher binds one BookingViewModel method by name and JVM descriptor; the first
        // argument equals that method's parameter count: 1 for the value setters, 0 for the
        // no-argument actions.
        ActionDispatcher actionDispatcher = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updateBookingNote", "updateBookingNote(Ljava/lang/String;)V", 0, 25);
        ActionDispatcher actionDispatcher2 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updateConsent", "updateConsent(Z)V", 0, 26);
        BookingActionDispatcher bookingActionDispatcher = new BookingActionDispatcher(0, bookingViewModel, BookingViewModel.class, "checkMetaModelAndBook", "checkMetaModelAndBook()V", 0, 0);
        BookingActionDispatcher bookingActionDispatcher2 = new BookingActionDispatcher(0, bookingViewModel, BookingViewModel.class, "onContinueClicked", "onContinueClicked()V", 0, 1);
        ActionDispatcher actionDispatcher3 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updatePassengerMessage", "updatePassengerMessage(Ljava/lang/String;)V", 0, 27);
        ActionDispatcher actionDispatcher4 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updateSelectedPaymentMethod", "updateSelectedPaymentMethod(Lcom/quavatra/android/fluidhub/ui/feature/booking/creation/ui/PaymentMethodBookingConfirmation;)V", 0, 28);
        ActionDispatcher actionDispatcher5 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updateSharedAccount", "updateSharedAccount(Lcom/quavatra/biz/api/msc/model/BillingAccount;)V", 0, 29);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, bookingViewModel, BookingViewModel.class, "onSelectedPaymentClicked", "onSelectedPaymentClicked()V", 0, 25);
        CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(0, bookingViewModel, BookingViewModel.class, "toggleCostCenterSheet", "toggleCostCenterSheet()V", 0, 26);
        ActionDispatcher actionDispatcher6 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "onCostCenterSelected", "onCostCenterSelected(Ljava/lang/String;)V", 0, 22);
        CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(0, bookingViewModel, BookingViewModel.class, "toggleVoucherSheet", "toggleVoucherSheet()V", 0, 27);
        ActionDispatcher actionDispatcher7 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "onVoucherSelected", "onVoucherSelected(Ljava/lang/String;)V", 0, 23);
        ActionDispatcher actionDispatcher8 = new ActionDispatcher(1, bookingViewModel, BookingViewModel.class, "updatePassengers", "updatePassengers(Ljava/util/List;)V", 0, 24);
        CallbackDispatcher callbackDispatcher4 = new CallbackDispatcher(0, bookingViewModel, BookingViewModel.class, "onManagePassengersClicked", "onManagePassengersClicked()V", 0, 28);
        CallbackDispatcher callbackDispatcher5 = new CallbackDispatcher(0, bookingViewModel, BookingViewModel.class, "onHidePassengerError", "onHidePassengerError()V", 0, 29);
        // The shift by 12 moves the fields of the fourth and fifth parameters, bits 10 to 15, up
        // to bits 22 to 27.
        int i3 = i2 << 12;
        // The flags are rebuilt for billingSection's argument slots. 7168 (0x1C00) takes
        // presenter's bits 7-9, shifted by 3 into bits 10-12, its fourth slot. 0x1C00000 of i3
        // puts onPassengerError in bits 22-24, the eighth slot. The second word's mask, 0xE000000,
        // puts addPaymentMethodPresenter in bits 25-27, ninth slot of that word. The constant 8
        // sets bit 3, in the first argument's field.
        BillingComponents.billingSection(bookingCreationViewState, actionDispatcher, actionDispatcher2, presenter, bookingActionDispatcher, bookingActionDispatcher2, actionDispatcher3, onPassengerError, actionDispatcher4, actionDispatcher5, callbackDispatcher, callbackDispatcher2, actionDispatcher6, actionDispatcher7, callbackDispatcher3, actionDispatcher8, callbackDispatcher4, callbackDispatcher5, addPaymentMethodPresenter, startRestartGroup, ((i2 << 3) & 7168) | 8 | (29360128 & i3), i3 & 234881024);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts with the same arguments; i | 1 sets bit 0 of the flags before
            // updateChangedFlags adjusts them.
            endRestartGroup.updateScope((composer2, changed) -> {
                BookingContent(product, bookingViewModel, presenter, onPassengerError, addPaymentMethodPresenter, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
