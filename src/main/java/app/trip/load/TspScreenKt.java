/*
 * Renders the screen for one Tsp. It resolves a TripViewModel through the Hilt factory of the
 * nearest ViewModelStoreOwner, attaches it to the host that can observe it, and turns its trip and
 * loading flows into Compose state. A launched effect keyed on the Tsp starts loading, and a
 * scaffold draws one slot from the Tsp and back action and another from the refresh state,
 * collected states and view model. Composer groups are opened and closed in strict nesting order.
 */
package app.trip.load;

import app.theme4.ThemedActivity;
import ui.state.BaseViewModel;
import app.booking.ui.BookingUtilsKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import app.callback.RecomposeScope;

import app.compose.screen.ComposeSlotWrapper;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.material.pullrefresh.PullRefreshState;
import app.availability3.AppHelpers;

import app.ridesharing2.ContentLambda;

import screen.LayoutFragment;
import screen.NavigatingFragment;
import androidx.compose.runtime.SnapshotStateKt;
import app.map4.UiLambda;
import ui.viewmodel.ComposeViewModels;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.quavatra.biz.api.msc.model.Tsp;
import com.google.firebase.messaging.MiscUtils;

import kotlin.jvm.functions.Function0;

public abstract class TspScreenKt {
    /**
     * Must run inside composition, and throws IllegalStateException when no ViewModelStoreOwner is
     * provided.
     */
    public static final void TspScreen(final Tsp tsp, final Function0 navigateBack, TripViewModel viewModel, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1865539425);
        composerImpl.startReplaceGroup(1445764101);
        // The owner found here is kept as the host that decides, further down, who observes the
        // view model.
        ViewModelStoreOwner current = ComposeViewModels.currentViewModelStoreOwner(composerImpl);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        composerImpl.startMovableGroup(1890788296);
        ViewModelStoreOwner storeOwner = ComposeViewModels.currentViewModelStoreOwner(composerImpl);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        // The view model is fetched from, or created in, the owner's store with the Hilt factory.
        // It uses the owner's default creation extras when the owner offers them and empty extras
        // otherwise.
        Factory hiltViewModelFactory = BookingUtilsKt.getHiltViewModelFactory(storeOwner, composerImpl);
        composerImpl.startMovableGroup(1729797275);
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModelOfClass = ViewModelKt.ViewModelOfClass(TripViewModel.class, storeOwner, hiltViewModelFactory, extras, composerImpl);
        // Closes the inner movable group first and then the outer one, keeping the composer's
        // groups balanced in the order they were opened.
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        BaseViewModel baseViewModel = (BaseViewModel) viewModelOfClass;
        composerImpl.startReplaceGroup(-655697018);
        // Registers the view model with the host. A ThemedActivity, LayoutFragment or
        // NavigatingFragment is used directly; for a NavBackStackEntry, the activity is found
        // through the local Context. Any other owner type leaves it unregistered.
        if (current instanceof ThemedActivity) {
            ((ThemedActivity) current).observeViewModel(baseViewModel);
        } else if (current instanceof LayoutFragment) {
            ((LayoutFragment) current).observeViewModel(baseViewModel);
        } else if (current instanceof NavigatingFragment) {
            ((NavigatingFragment) current).observeViewModel(baseViewModel);
        } else if (current instanceof NavBackStackEntry) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A Hilt fragment context wraps the activity, so its base context is checked instead.
            if (context instanceof FragmentContextWrapper) {
                Context baseContext = ((FragmentContextWrapper) context).getBaseContext();
                if (baseContext instanceof ThemedActivity) {
                    ((ThemedActivity) baseContext).observeViewModel(baseViewModel);
                }
            } else if (context instanceof ThemedActivity) {
                ((ThemedActivity) context).observeViewModel(baseViewModel);
            }
        }
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        final TripViewModel tripViewModel = (TripViewModel) baseViewModel;
        // Each flow is collected as State, so a new value recomposes this screen.
        MutableState tripFlowState = SnapshotStateKt.collectAsState(tripViewModel.tripFlowReadOnly, composerImpl);
        MutableState remoteLoadingState = SnapshotStateKt.collectAsState(tripViewModel.remoteLoadingReadOnly, composerImpl);
        MutableState localLoadingState = SnapshotStateKt.collectAsState(tripViewModel.localLoadingReadOnly, composerImpl);
        boolean localLoading = (Boolean) localLoadingState.getValue();
        // The current local-loading flag drives the pull-refresh state, and its action is a
        // reference to the view model's refresh().
        final PullRefreshState refreshState = AppHelpers.rememberRefreshState(0, composerImpl, new ActionModel(0, tripViewModel, TripViewModel.class, "refresh", "refresh()V", 0, 0), localLoading);
        // Relaunches the load whenever tsp changes, cancelling the previous run; the same tsp
        // across recompositions keeps a single run.
        EffectsKt.LaunchedEffect(composerImpl, tsp, new TspLoadBlock(tripViewModel, tsp, null));
        // Passes two composable slots: one built from tsp and navigateBack, and one from the
        // refresh state, the three collected states and the view model.
        MiscUtils.ScreenScaffold("", null, false, false, false, 0L, null,
                ComposableLambdaKt.composableLambda(420939737, composerImpl, new UiLambda(2, tsp, navigateBack)), null, null, null, 0L, null,
                ComposableLambdaKt.composableLambda(-23697943, composerImpl, new ContentLambda(refreshState, remoteLoadingState, tripFlowState, tripViewModel, localLoadingState)), composerImpl, 12582918, 3072, 8062);
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        // When a scope is returned, it gets a block holding the same changed bits, tsp,
        // navigateBack and resolved view model, so a restart can rebuild this call.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeSlotWrapper(changed, 3, tsp, navigateBack, tripViewModel, false);
        }
    }
}
