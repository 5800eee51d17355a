/*
 * Shows the ride detail sheet for a DetailViewModel. It first settles on a view model: either the
 * one passed in, or one fetched through the Hilt factory from LocalViewModelStoreOwner. It then
 * collects that model's state with the lifecycle and remembers three values: a scaffold sheet
 * state starting Expanded, an int height starting at 0 and a visibility flag starting true. Three
 * LaunchedEffect blocks tie the modal sheet, the scaffold sheet and the visibility flag to that
 * state, and drawing is handed to ContactLambda and SheetContentLambda2. The restart scope
 * re-enters showActionSheet through ActionSheetWrapper with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.ScopeUpdateScope
import B0.f0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import actions.DuplicateLambda
import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import contacts.ContactLambda
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import dagger.hilt.android.internal.managers.ViewComponentManager
object ActionSheetHost {

    /**
     * The enter and exit specs share a 500 ms tween with no delay.
     */
    val slideInSpec: EnterTransition = W.E_2.c(tween(500, 0, null, 6), 2)
    val slideOutSpec: ExitTransition = W.E_2.d(tween(500, 0, null, 6), 2)

    /**
     * The changed word holds one three-bit slot per parameter, from title at bits 1 to 3 up to
     * extra at bits 28 to 30, with bit 0 kept apart. The changed1 word holds the slots for
     * onDuplicateClicked and onEditClicked.
     */
    fun showActionSheet(
        title: String?,
        type: RideRole,
        viewModel: DetailViewModel?,
        onDismiss: Function0<*>?,
        onProductClicked: Function1<*, *>?,
        onItemClicked: Function1<*, *>?,
        onCallClicked: Function1<*, *>,
        onMessageClicked: Function1<*, *>,
        content: Function2<*, *, *>?,
        extra: Function2<*, *, *>?,
        onDuplicateClicked: DuplicateLambda,
        onEditClicked: Function1<*, *>,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as B0.t_2
        composerImpl.e0(-1125955959)
        // A slot the caller left at zero is filled from the composer, with 4 when g() or i()
        // returns true for the argument and 2 otherwise, each shifted to the slot's position. The
        // viewModel slot is never probed, and 0x80 is ORed into it every time. Example: with
        // changed = 0, g(title) true and g(type) false, dirty is 4, then 4 or 16 = 20, then 20 or
        // 0x80 = 148.
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(title)) 4 else 2) or changed else changed
        dirty = (if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(type)) 32 else 16) else dirty) or 0x80
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.i(onDismiss)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.i(onProductClicked)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.i(onItemClicked)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.i(onCallClicked)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.i(onMessageClicked)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
        }
        if ((changed and 0x70000000) == 0) {
            dirty = dirty or (if (composerImpl.i(extra)) 536870912 else 268435456)
        }
        // dirty1 applies the same fill to changed1. The onDuplicateClicked slot gets 4 or 2, and
        // the onEditClicked slot gets 32 or 16.
        var dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composerImpl.i(onDuplicateClicked)) 4 else 2) else changed1
        dirty1 = if ((changed1 and 0x70) == 0) dirty1 or (if (composerImpl.i(onEditClicked)) 32 else 16) else dirty1
        // Both branches assign this, and it is the value the restart scope passes back, so a later
        // pass receives the view model chosen here.
        val resolvedViewModel: DetailViewModel?
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b) == 18 && composerImpl.G()) {
            // When both masked flag words match and G() is true, V() runs, nothing is composed and
            // the caller's view model is carried through unchanged.
            composerImpl.V()
            resolvedViewModel = viewModel
        } else {
            composerImpl.X()
            val currentViewModel: DetailViewModel?
            if ((changed and 1) != 0 && !composerImpl.E()) {
                // With bit 0 of changed set and E() false, the passed view model is used as is.
                // ActionSheetWrapper sets this bit before re-invoking, so a recomposition normally
                // reuses the model resolved on the first pass.
                composerImpl.V()
                currentViewModel = viewModel
            } else {
                composerImpl.c0(1445764101)
                // owner and storeOwner are both read from LocalViewModelStoreOwner, and a missing
                // owner throws IllegalStateException. storeOwner feeds the factory and the lookup,
                // while owner decides how the model is registered.
                val owner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                    ?: throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                    )
                composerImpl.d0(1890788296)
                val storeOwner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                    ?: throw IllegalStateException(
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                    )
                // The lookup below is given the DetailViewModel class, the owner, this Hilt
                // factory and the creation extras.
                val viewModelFactory = createHiltViewModelFactory(storeOwner, composerImpl)
                composerImpl.d0(1729797275)
                // Creation extras come from the owner only when it is an s_2; otherwise the fixed
                // CreationExtras.Empty.b value is used.
                val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    // An owner implementing HasDefaultViewModelProviderFactory supplies its own
                    // default creation extras.
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty.b
                }
                val model: ViewModel = rh.a_2.V(DetailViewModel::class.java, storeOwner, viewModelFactory, extras, composerImpl)
                composerImpl.s(false)
                composerImpl.s(false)
                // The model is cast to s5.b_2 for registration and later to DetailViewModel, so a
                // model of another type makes these casts throw.
                val lifecycleViewModel = model as s5.b_2
                composerImpl.c0(-655697018)
                // Registers the view model with the activity, fragment or navigation entry that owns it
                if (owner is o5.e_2) {
                    owner.z(lifecycleViewModel)
                } else if (owner is q5.d_2) {
                    owner.n(lifecycleViewModel)
                } else if (owner is q5.b_2) {
                    owner.s(lifecycleViewModel)
                } else if (owner is NavBackStackEntry) {
                    // For a navigation entry the entry itself is not used. The LocalContext is
                    // checked instead, and a Hilt FragmentContextWrapper is unwrapped to its base
                    // context first. If no branch matches, the model is used without being
                    // registered.
                    val context = composerImpl.l(LocalContext) as Context?
                    if (context is ViewComponentManager.FragmentContextWrapper) {
                        val baseContext = context.baseContext
                        if (baseContext is o5.e_2) {
                            baseContext.z(lifecycleViewModel)
                        }
                    } else if (context is o5.e_2) {
                        context.z(lifecycleViewModel)
                    }
                }
                composerImpl.s(false)
                composerImpl.s(false)
                currentViewModel = lifecycleViewModel as DetailViewModel
            }
            composerImpl.t()
            t5.p_2.a(StartObserver(currentViewModel, title, type), composerImpl, 0)
            // The scaffold sheet state starts Expanded.
            val bottomSheetState = rememberBottomSheetScaffoldState(rememberBottomSheetState(BottomSheetValue.Expanded, composerImpl), composerImpl, 5)
            // currentViewModel must be non-null here, or !! throws. uiState is read as
            // DetailUiState below and is shared by the effects and both content lambdas.
            val uiState: MutableState<Any?> = currentViewModel!!.state.collectAsStateWithLifecycle(composerImpl)
            val density = composerImpl.l(LocalDensity) as Density
            composerImpl.c0(894066403)
            // The height state is created once, starting at 0, when the slot read by Q() is
            // Composer.a. The same MutableIntState then goes to SheetContentLambda2 on every pass.
            var rememberedHeight = composerImpl.Q()
            val empty: f0_2 = Composer.a
            if (rememberedHeight === empty) {
                rememberedHeight = mutableIntStateOf(0)
                composerImpl.m0(rememberedHeight)
            }
            val contentHeight = rememberedHeight as MutableIntState
            // sheetVisible starts true. Under structuralEqualityPolicy, writing an equal value is
            // not treated as a change. SheetValueEffect and the sheet content share this flag.
            var rememberedVisible = o0.f_2.e(894068803, composerImpl, false)
            if (rememberedVisible === empty) {
                rememberedVisible = mutableStateOf(true, structuralEqualityPolicy())
                composerImpl.m0(rememberedVisible)
            }
            val sheetVisible = rememberedVisible as MutableState<Any?>
            composerImpl.s(false)
            // The modal sheet state starts Hidden.
            val modalSheetState: ModalBottomSheetState = androidx.compose.material.b_2.c(
                ModalBottomSheetValue.Hidden,
                B0.i(9, currentViewModel, uiState),
                false,
                composerImpl,
                6,
                10
            )
            // This effect restarts only when the state's modalSheet field changes, so other state
            // updates leave a running ModalSheetEffect alone.
            LaunchedEffect(composerImpl, (uiState.value as DetailUiState).modalSheet, ModalSheetEffect(modalSheetState, uiState, null))
            resolvedViewModel = currentViewModel
            // This effect is keyed on the whole DetailUiState, so SheetStateEffect restarts for
            // every new state value that is not equal to the previous one.
            LaunchedEffect(composerImpl, uiState.value as DetailUiState, SheetStateEffect(bottomSheetState, resolvedViewModel, uiState, null))
            val sheetValue = bottomSheetState.b.d()
            composerImpl.c0(894112401)
            // SheetValueEffect is rebuilt when g(bottomSheetState) is true or the slot is empty.
            // The LaunchedEffect below restarts whenever the scaffold sheet's current value
            // changes.
            val sheetStateChanged = composerImpl.g(bottomSheetState)
            var rememberedEffect = composerImpl.Q()
            if (sheetStateChanged || rememberedEffect === empty) {
                rememberedEffect = SheetValueEffect(bottomSheetState, sheetVisible, null)
                composerImpl.m0(rememberedEffect)
            }
            val sheetValueEffect = rememberedEffect as Function2<*, *, *>
            composerImpl.s(false)
            LaunchedEffect(composerImpl, sheetValue, sheetValueEffect)
            val sheetModifier = d0.c_2.j(Modifier.fillMaxSize())
            val cornerRadius = 24f
            // Only the top two corners are rounded, by 24 px, and the bottom corners stay square.
            val sheetShape = RoundedCornerShape(cornerRadius, cornerRadius)
            // ContactLambda gets only the call and message handlers plus uiState.
            // SheetContentLambda2 gets the remaining callbacks, both content lambdas, density and
            // the shared state objects.
            androidx.compose.material.b_2.a(
                rememberComposableLambda(-862792521, composerImpl, ContactLambda(1, onCallClicked, onMessageClicked, uiState)),
                sheetModifier,
                modalSheetState,
                false,
                sheetShape,
                0f,
                0L,
                0L,
                0L,
                rememberComposableLambda(
                    1823280432,
                    composerImpl,
                    SheetContentLambda2(
                        density, bottomSheetState, onItemClicked, resolvedViewModel, content, extra, onDuplicateClicked, uiState,
                        onEditClicked, sheetVisible, contentHeight, onDismiss, onProductClicked
                    )
                ),
                composerImpl,
                805306886,
                488
            )
        }
        // The scope, when present, stores an ActionSheetWrapper carrying the original changed and
        // changed1. A recomposition then calls showActionSheet again with resolvedViewModel in
        // place of the passed view model.
        val scope: ScopeUpdateScope? = composerImpl.w()
        if (scope != null) {
            scope.d = ActionSheetWrapper(
                title, type, resolvedViewModel, onDismiss, onProductClicked, onItemClicked, onCallClicked, onMessageClicked,
                content, extra, onDuplicateClicked, onEditClicked, changed, changed1
            )
        }
    }
}
