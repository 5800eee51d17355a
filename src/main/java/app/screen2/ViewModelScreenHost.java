/*
 * Composes the booking-cancel screen. It resolves a BookingCancelViewModel from the current
 * ViewModelStoreOwner through a Hilt factory, registers it with the hosting activity or fragment,
 * pushes the string argument into it as the booking id, and renders a Scaffold from the view
 * model's collected uiState. The two actions and the state feed the top slot lambda, and the view
 * model and state feed the content lambda. Change bits in $dirty let an unchanged call be skipped,
 * and the restart scope re-runs the function with the same arguments.
 */
package app.screen2;

import app.booking.ui.BookingUtilsKt;

import app.ui.compose.ComposeLambda;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import app.callback.RecomposeScope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;

import androidx.navigation.NavBackStackEntry;

import app.di.viewmodel.CreationExtrasHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.theme4.ThemedActivity;

import app.bookingcancel.BookingCancelAction;
import app.bookingcancel.BookingCancelViewModel;

import app.compose.content2.ColorScheme;
import androidx.compose.material.ColorsKt;
import app.compose.content2.Scaffold;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import app.padding.PaddingKt;

import androidx.compose.runtime.SnapshotStateKt;

import app.auth.unauthenticated.ComposeSlotLambda;

import app.sessions.keys.ComposeContentLambda;

import ui.viewmodel.ComposeViewModels;

import app.ui10.ComposeUtils;

import screen.NavigatingFragment;
import screen.LayoutFragment;

import ui.state.BaseViewModel;

public abstract class ViewModelScreenHost {
    /**
     * changed carries the caller's per-argument change bits in 3-bit groups, str first at bit 1;
     * bit 0 is checked together with the defaults logic below.
     */
    public static final void ViewModelScreen(final String str, final BookingCancelViewModel bookingCancelViewModel, final BookingCancelAction bookingCancelAction, final BookingCancelAction bookingCancelAction2, Composer composer, final int changed) {
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-1693109695);
        int $dirty = changed;
        // When the caller has not reported str's state, the composer compares it: 4 marks it
        // changed, 2 unchanged.
        if ((changed & 14) == 0) {
            $dirty |= composerImpl2.changed(str) ? 4 : 2;
        }
        int $dirty2 = $dirty;
        // The view-model argument is always marked unchanged, so on its own it never prevents
        // skipping.
        $dirty2 |= 16;
        // Both actions are compared by instance: 256 or 2048 marks a change, 128 or 1024 no
        // change.
        if ((changed & 896) == 0) {
            $dirty2 |= composerImpl2.changedInstance(bookingCancelAction) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            $dirty2 |= composerImpl2.changedInstance(bookingCancelAction2) ? 2048 : 1024;
        }
        BookingCancelViewModel bookingCancelViewModel2;
        // Nothing relevant changed and the composer may skip: keep the previous content.
        if (($dirty2 & 5851) == 1170 && composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
            // On skip the passed view model is kept as-is and later captured by the restart scope.
            bookingCancelViewModel2 = bookingCancelViewModel;
        } else {
            composerImpl2.startDefaults();
            // With bit 0 of changed set and defaults still valid, the passed view model is kept;
            // otherwise one is fetched from the ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composerImpl2.getDefaultsInvalid()) {
                composerImpl2.skipToGroupEnd();
                bookingCancelViewModel2 = bookingCancelViewModel;
            } else {
                composerImpl2.startReplaceableGroup(1445764101);
                // This first owner lookup only decides below which host observes the view model; a
                // missing owner fails fast with IllegalStateException.
                ViewModelStoreOwner viewModelStoreOwnerCurrentViewModelStoreOwner = ComposeViewModels.currentViewModelStoreOwner(composerImpl2);
                if (viewModelStoreOwnerCurrentViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                composerImpl2.startGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwnerCurrentViewModelStoreOwner2 = ComposeViewModels.currentViewModelStoreOwner(composerImpl2);
                if (viewModelStoreOwnerCurrentViewModelStoreOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                CreationExtrasHolder factory = BookingUtilsKt.getHiltViewModelFactory(viewModelStoreOwnerCurrentViewModelStoreOwner2, composerImpl2);
                composerImpl2.startGroup(1729797275);
                // The Hilt factory and the owner's default creation extras, or Empty when the
                // owner has none, go to viewModelOfClass, which returns the BookingCancelViewModel
                // for this owner.
                ViewModel viewModel = ComposeUtils.viewModelOfClass(BookingCancelViewModel.class, viewModelStoreOwnerCurrentViewModelStoreOwner2, factory, viewModelStoreOwnerCurrentViewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwnerCurrentViewModelStoreOwner2).getDefaultViewModelCreationExtras() : Empty.INSTANCE, composerImpl2);
                // These two end calls close the two groups just opened, innermost first;
                // unbalanced groups would corrupt the composer's slot table.
                composerImpl2.end(false);
                composerImpl2.end(false);
                BaseViewModel remember = (BaseViewModel) viewModel;
                composerImpl2.startReplaceableGroup(-655697018);
                // Registers the view model with whichever host the owner is; activities, both
                // fragment kinds and navigation entries are handled, and any other owner registers
                // nothing.
                if (viewModelStoreOwnerCurrentViewModelStoreOwner instanceof ThemedActivity) {
                    ((ThemedActivity) viewModelStoreOwnerCurrentViewModelStoreOwner).observeViewModel(remember);
                } else if (viewModelStoreOwnerCurrentViewModelStoreOwner instanceof LayoutFragment) {
                    ((LayoutFragment) viewModelStoreOwnerCurrentViewModelStoreOwner).observeViewModel(remember);
                } else if (viewModelStoreOwnerCurrentViewModelStoreOwner instanceof NavigatingFragment) {
                    ((NavigatingFragment) viewModelStoreOwnerCurrentViewModelStoreOwner).observeViewModel(remember);
                } else if (viewModelStoreOwnerCurrentViewModelStoreOwner instanceof NavBackStackEntry) {
                    // For a navigation back-stack entry the activity is found through
                    // LocalContext, unwrapping a Hilt fragment context wrapper to its base context
                    // first; if neither is a ThemedActivity, nothing is registered.
                    Context context = (Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    if (context instanceof FragmentContextWrapper) {
                        Context baseContext = ((FragmentContextWrapper) context).getBaseContext();
                        if (baseContext instanceof ThemedActivity) {
                            ((ThemedActivity) baseContext).observeViewModel(remember);
                        }
                    } else if (context instanceof ThemedActivity) {
                        ((ThemedActivity) context).observeViewModel(remember);
                    }
                }
                composerImpl2.end(false);
                composerImpl2.end(false);
                bookingCancelViewModel2 = (BookingCancelViewModel) remember;
            }
            composerImpl2.endDefaults();
            // Keyed on str, the effect runs on first composition and again, setting the booking id
            // anew, whenever str changes.
            EffectsKt.LaunchedEffect(composerImpl2, str, new SetFieldContinuation(bookingCancelViewModel2, str, null));
            // uiState is collected as Compose state, so both slot lambdas recompose when it emits.
            MutableState state = SnapshotStateKt.collectAsState(bookingCancelViewModel2.uiState, composerImpl2);
            Companion modifier = Companion.INSTANCE;
            // The modifier applies withShadowColor with PaddingKt.of(24, 24) and then fills the
            // available size.
            Modifier padding = BookingUtilsKt.withShadowColor(modifier, PaddingKt.of(24, 24)).then(LayoutModifiers.FILL);
            // The background colour comes from the current LocalColors scheme and goes in
            // Scaffold's background position.
            long background = ((ColorScheme) composerImpl2.consume(ColorsKt.getLocalColors())).getBackground();
            // The trailing integers are packed change flags for Scaffold's parameters and must
            // stay consistent with its argument list.
            Scaffold.render(padding, null, null, ComposableLambdaKt.composableLambda(1764605499, composerImpl2, new ComposeSlotLambda(8, bookingCancelAction, bookingCancelAction2, state)), null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, background, 0L, ComposableLambdaKt.composableLambda(-1516672701, composerImpl2, new ComposeLambda(25, bookingCancelViewModel2, state)), composerImpl2, 3072, 12582912, 98294);
        }
        RecomposeScope recomposeScopeW = composerImpl2.endRestartGroup();
        if (recomposeScopeW != null) {
            // The restart block re-invokes the function with the original arguments and the
            // resolved view model, so recomposition reuses that same view model.
            recomposeScopeW.block = new ComposeContentLambda(str, bookingCancelViewModel2, bookingCancelAction, bookingCancelAction2, changed, 12);
        }
    }
}
