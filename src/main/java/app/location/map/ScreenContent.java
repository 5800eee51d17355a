/*
 * Composables for the map screen: a themed floating action button, a fixed-size icon button and
 * the full screen. renderScreen gets a MapViewModel through a Hilt factory and hands it to the
 * screen's owner. It then launches effects for the identifier, the sheet state and the lifecycle,
 * and remembers offset, show-sheet and selection state. That state feeds a SheetScaffold with
 * sheet, button and map content. Each function first works out change bits from its flag argument,
 * then skips or runs its body. At the end it registers a restarter that holds the same arguments.
 */
package app.location.map;

import androidx.compose.runtime.ScopeUpdateScope;
import B0.f0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.actions.ActionLambda;
import app.navigation.ViewModelCallback;
import app.click.ClickHandler;
import app.model.LatLng2;
import app.common.RememberHelper;
import app.groups.GroupHelper;
import app.host.HostBinder;
import app.icons.IconRestarter;
import app.lambda.SwitchLambda;
import app.mapcontent.MapContentLambda;
import app.owner.ScreenBinder;
import app.owner.SheetBinder;
import app.restart.ScreenRestarter;
import app.shared.SharedLambda;
import app.ui2.ComposableRestarter;
import app.ui2.ScaffoldState;
import app.ui2.SheetScaffold;
import ui.state.BaseViewModel;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.material.FloatingActionButtonKt;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class ScreenContent {
    /**
     * Exit transition from a 500 ms tween with no delay, built once when the class loads.
     */
    public static final ExitTransition animationSpec;

    /**
     * Enter transition from the same 500 ms tween; LoadStateAction reads this field.
     */
    public static final EnterTransition animationState;

    static {
        animationState = EnterExitTransitionKt.c(androidx.compose.animation.core.AnimationSpecKt.tween(500, 0, null, 6), 2);
        animationSpec = EnterExitTransitionKt.d(androidx.compose.animation.core.AnimationSpecKt.tween(500, 0, null, 6), 2);
    }

    /**
     * The flag argument i holds the caller's change bits: the modifier field sits under mask 14
     * and the callback field under mask 112.
     */
    public static final void renderAppBar(final androidx.compose.ui.Modifier modifierSlot, final ViewModelCallback viewModelCallback, Composer composer, final int i) {
        int i2;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.e0(797705633);
        // If the caller left the modifier field at zero, it is set here: 4 when
        // composerImpl.g(modifierSlot) is true, otherwise 2.
        if ((i & 14) == 0) {
            i2 = (composerImpl.g(modifierSlot) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same for the callback field: 32 when composerImpl.i(viewModelCallback) is true,
        // otherwise 16.
        if ((i & 112) == 0) {
            i2 |= composerImpl.i(viewModelCallback) ? 32 : 16;
        }
        // Mask 91 equals 18 only when the fields hold 2 and 16. For example 2|16 gives 18, and the
        // body is skipped only if G() is also true. A 4 or 32 bit falls outside the mask, so 4|16
        // masks to 16 and the button is emitted.
        if ((i2 & 91) != 18 || !composerImpl.G()) {
            CompositionLocal localColors = ColorsKt.a;
            // FloatingActionButtonKt.a takes the callback first, so the fields are swapped: (i2 >> 3) & 14 moves the
            // callback bits down and (i2 << 3) & 112 moves the modifier bits up.
            FloatingActionButtonKt.a(viewModelCallback, modifierSlot, null, null, ((Colors) composerImpl.l(localColors)).i(), ((Colors) composerImpl.l(localColors)).e(), null, ScreenDefaults.headerLambda, composerImpl, (i2 >> 3) & 14 | 0xc00000 | (i2 << 3) & 112, 76);
        } else {
            composerImpl.V();
        }
        // The update scope may be null. When present, it gets a ComposableRestarter holding the
        // same modifier, callback and flags.
        ScopeUpdateScope endRestartGroup = composerImpl.w();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableRestarter(modifierSlot, viewModelCallback, i, 8);
        }
    }

    /**
     * Icon button sized 40, with the theme color and a color from a resource, drawn with
     * ScreenDefaults.iconLambda.
     */
    public static final void renderIcon(final ClickHandler clickHandler, Composer composer, final int i) {
        int i2;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.e0(-762258188);
        if ((i & 14) == 0) {
            // 4 when composerImpl.i(clickHandler) is true, else 2, unless the caller already
            // filled the field.
            i2 = (composerImpl.i(clickHandler) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Mask 11 equals 2 only for an unchanged handler field. For example 4&11 is 0, so a
        // changed handler always runs the body.
        if ((i2 & 11) != 2 || !composerImpl.G()) {
            FloatingActionButtonKt.a(clickHandler, androidx.compose.foundation.layout.SizeKt.n(androidx.compose.ui.Modifier.Companion.a, 40), null, null, ((Colors) composerImpl.l(ColorsKt.a)).i(), cl.g_2.D(2131034353, composerImpl), null, ScreenDefaults.iconLambda, composerImpl, (i2 & 14) | 0xc00030, 76);
        } else {
            composerImpl.V();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.w();
        if (endRestartGroup != null) {
            // The restarter keeps the flags and the click handler so the button can be redrawn
            // with the same inputs.
            endRestartGroup.d = new IconRestarter(i, 4, clickHandler);
        }
    }

    /**
     * Builds the whole map screen for identifier str and position latLng2. The view model drawn
     * comes from the owner lookup, not from the mapViewModel argument, which only reaches the
     * restarter.
     */
    public static final void renderScreen(final String str, final LatLng2 latLng2, final MapViewModel mapViewModel, final ViewModelCallback viewModelCallback, final SwitchLambda switchLambda, Composer composer, final int i) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        composerImpl.e0(-1130115205);
        composerImpl.c0(1445764101);
        // The owner is resolved first and must exist; with none, an IllegalStateException is
        // thrown before any view model work.
        ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        composerImpl.d0(1890788296);
        // A second lookup supplies the owner used for the Hilt factory and the creation extras.
        ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl);
        if (storeOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    .toString());
        }
        Uh.g_2 scope = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(storeOwner, composerImpl);
        composerImpl.d0(1729797275);
        // Extras come from the owner when it offers defaults; otherwise the empty extras are used.
        CreationExtras extras = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.b;
        // The result is later cast to BaseViewModel and then MapViewModel, so this call must yield
        // a MapViewModel.
        ViewModel model = rh.a_2.V(MapViewModel.class, storeOwner, scope, extras, composerImpl);
        composerImpl.s(false);
        composerImpl.s(false);
        BaseViewModel baseViewModel = (BaseViewModel) model;
        composerImpl.c0(-655697018);
        // Hands the view model to whichever host owns this screen.
        if (owner instanceof HostBinder) {
            ((HostBinder) owner).bind(baseViewModel);
        } else if (owner instanceof ScreenBinder) {
            ((ScreenBinder) owner).bind(baseViewModel);
        } else if (owner instanceof SheetBinder) {
            ((SheetBinder) owner).bind(baseViewModel);
        } else if (owner instanceof androidx.navigation.NavBackStackEntry) {
            // For an androidx.navigation.NavBackStackEntry owner the context is searched instead; a dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper is unwrapped
            // one level before the HostBinder check.
            Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.getLocalContext());
            if (context instanceof FragmentContextWrapper) {
                Context baseContext = ((FragmentContextWrapper) context).getBaseContext();
                if (baseContext instanceof HostBinder) {
                    ((HostBinder) baseContext).bind(baseViewModel);
                }
            } else if (context instanceof HostBinder) {
                ((HostBinder) context).bind(baseViewModel);
            }
        }
        composerImpl.s(false);
        composerImpl.s(false);
        MapViewModel viewModel = (MapViewModel) baseViewModel;
        // Keyed on str: a new identifier cancels the running SelectIdentifierCoroutine and starts
        // one for the new value, while the same str keeps the current one.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(composerImpl, str, new SelectIdentifierCoroutine(viewModel, str, null));
        // The view model's uiState becomes a state read by the button and map content lambdas.
        MutableState uiState = androidx.lifecycle.compose.FlowExtKt.c(viewModel.uiState, composerImpl);
        CompositionLocal localDensity = CompositionLocalsKt.f;
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composerImpl.l(localDensity);
        // The lifecycle owner is captured here for LifecycleAction below.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        ScaffoldState scaffoldState = SheetScaffold.rememberScaffoldState(null, composerImpl, 7);
        composerImpl.c0(-221580437);
        Object rememberedValue = composerImpl.Q();
        f0_2 empty = androidx.compose.runtime.Composer.Companion.a;
        f0_2 policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        // If the slot value equals empty, a new state starting at 0 is made; otherwise the stored
        // state is reused. onOffset later writes it and the map content reads it.
        MutableState offsetState = (MutableState) (rememberedValue == empty ? RememberHelper.rememberState(0, policy, composerImpl) : rememberedValue);
        Object showSheetValue = GroupHelper.rememberInGroup(-221578130, composerImpl, false);
        // Show-sheet starts as TRUE and is stored through m0, so later passes reuse the same state
        // instead of resetting it.
        if (showSheetValue == empty) {
            showSheetValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
            composerImpl.m0(showSheetValue);
        }
        MutableState showSheetState = (MutableState) showSheetValue;
        Object selectionValue = GroupHelper.rememberInGroup(-221574578, composerImpl, false);
        // The selection starts as null and is shared by LifecycleAction and SheetContent.
        if (selectionValue == empty) {
            selectionValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
            composerImpl.m0(selectionValue);
        }
        MutableState selectionState = (MutableState) selectionValue;
        composerImpl.s(false);
        // The sheet's current value is read on every pass and serves as the key of the sheet
        // effect below.
        BottomSheetValue sheetValue = scaffoldState.bottomSheetState.currentValue();
        composerImpl.c0(-221570756);
        boolean changed = composerImpl.g(scaffoldState);
        Object loadValue = composerImpl.Q();
        // The action is rebuilt when scaffoldState changes or the slot is empty, so it never holds
        // an old scaffold.
        if (changed || loadValue == empty) {
            loadValue = new LoadStateAction(scaffoldState, showSheetState, null);
            composerImpl.m0(loadValue);
        }
        Function2 loadAction = (Function2) loadValue;
        composerImpl.s(false);
        // Example: the sheet moves from collapsed to expanded, the key changes, and
        // LoadStateAction sets show-sheet to false.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(composerImpl, sheetValue, loadAction);
        // With the constant Unit key, this effect starts once when the screen enters composition
        // and is not restarted by later passes.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(composerImpl, Unit.INSTANCE, new LifecycleAction(lifecycleOwner, viewModel, selectionState, null));
        WeakHashMap viewMap = WindowInsetsHolder.v;
        WindowInsetsHolder insets = androidx.compose.foundation.layout.WindowInsetsHolder.Companion.e(composerImpl);
        androidx.compose.ui.unit.Density currentDensity = (androidx.compose.ui.unit.Density) composerImpl.l(localDensity);
        // The bottom inset, an int, is used three times: for the bottom padding, for the sheet
        // content and as a scaffold argument.
        int bottomInset = insets.f.e().b;
        // Only the bottom edge is padded; the other three paddings are 0.
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.PaddingKt.p(d0.c_2.j(androidx.compose.ui.Modifier.Companion.a), 0.0F, 0.0F, 0.0F, app.repository.E_2.Q(bottomInset), 7)
                .L(androidx.compose.foundation.layout.SizeKt.c);
        androidx.compose.ui.graphics.Shape shape = RectangleShapeKt.getRectangleShape();
        // The sheet content gets the scaffold, callback, inset, selection, identifier, switch
        // lambda and view model.
        androidx.compose.runtime.internal.ComposableLambda sheetContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1787559408, composerImpl, new SheetContent(scaffoldState, viewModelCallback, bottomInset, selectionState, str, switchLambda, viewModel));
        // The floating content reads uiState and show-sheet and can act on the view model.
        androidx.compose.runtime.internal.ComposableLambda fabContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1480563813, composerImpl, new SharedLambda(25, uiState, showSheetState, viewModel));
        composerImpl.c0(-221509514);
        Object offsetValue = composerImpl.Q();
        // Built once, since offsetState is kept in the same slot for the screen's lifetime.
        if (offsetValue == empty) {
            offsetValue = new ActionLambda(13, offsetState);
            composerImpl.m0(offsetValue);
        }
        Function1 onOffset = (Function1) offsetValue;
        composerImpl.s(false);
        // The map content receives the density, scaffold, position, uiState, offset, show-sheet
        // and callback, and so depends on all three remembered states.
        SheetScaffold.render(sheetContent, modifier, scaffoldState, null, null, fabContent, 0, false, shape, 0.0F, 0L, 0L, 0.0F, null, null, false, null, 0.0F, 0L, 0L, 0L,
                0L, 0L, onOffset, bottomInset, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(856089208, composerImpl, new MapContentLambda(density, scaffoldState, latLng2, uiState, offsetState, showSheetState, viewModelCallback)), composerImpl,
                100859910, 0, 199680, 8388312);
        ScopeUpdateScope endRestartGroup = composerImpl.w();
        if (endRestartGroup != null) {
            // All six original arguments are kept, including mapViewModel, so a restart replays
            // the same call.
            endRestartGroup.d = new ScreenRestarter(str, latLng2, mapViewModel, viewModelCallback, switchLambda, i);
        }
    }
}
