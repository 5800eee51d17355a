/*
 * Composable entry for the account screen. When no view model is supplied, it gets an
 * AccountViewModel through a Hilt factory from the current ViewModelStoreOwner and registers it
 * with the hosting activity or fragment. It then collects the view model's state and, once that
 * state carries an account state, shows the screen with a back handler and the delete and
 * call-support actions. The restart group lets Compose rerun it with the same back callback and
 * view model.
 */
package account.settings

import A.BookingUtils
import androidx.lifecycle.viewmodel.CreationExtras
import J2.ComposeViewModels
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.managers.ViewComponentManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.screens.ComposeScreens
import app.theme4.ThemedActivity
import screen.LayoutFragment
import screen.NavigatingFragment
import app.ui10.ComposeUtils
import ui.state.BaseViewModel

@OptIn(InternalComposeApi::class)
fun AccountScreen(
    back: () -> Unit,
    viewModel: AccountViewModel?,
    composer: Composer?,
    changed: Int,
) {
    val restartComposer = composer!!.startRestartGroup(-355956160)
    var dirty = changed
    // When the caller left the bits for back (0xe) unset, they are filled by comparing back with
    // the remembered value: 4 for changed, 2 for unchanged.
    if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(back)) 4 else 2) or changed
    }
    dirty = dirty or 0x10
    var accountViewModel = viewModel
    // Skipping needs back unchanged plus the 0x10 view model bits. For example, 2 or 0x10 gives
    // 18, and with the composer skipping the whole body is reused.
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        val dirtyAfterDefaults: Int
        // Bit 1 in changed marks a restart from updateScope. With defaults still valid, the view
        // model passed in is kept and no new one is created.
        if (changed and 1 != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            dirtyAfterDefaults = dirty and 0x70.inv()
        } else {
            // Default view model: created through Hilt and registered with the hosting screen.
            restartComposer.startReplaceableGroup(1445764101)
            val storeOwner = ComposeViewModels.currentViewModelStoreOwner(restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            restartComposer.startReplaceGroup(1890788296)
            val hiltOwner = ComposeViewModels.currentViewModelStoreOwner(restartComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val hiltFactory = BookingUtils.createHiltViewModelFactory(hiltOwner, restartComposer)
            restartComposer.startReplaceGroup(1729797275)
            // Creation extras come from the owner's defaults when it offers them, otherwise empty
            // extras are used.
            val extras =
                if (hiltOwner is HasDefaultViewModelProviderFactory) hiltOwner.defaultViewModelCreationExtras else CreationExtras.Empty
            val model = ComposeUtils.viewModelOfClass(
                AccountViewModel::class.java,
                hiltOwner,
                hiltFactory,
                extras,
                restartComposer,
            )
            restartComposer.endReplaceGroup()
            restartComposer.endReplaceGroup()
            val baseViewModel = model as BaseViewModel
            restartComposer.startReplaceableGroup(-655697018)
            // Registers the view model with the hosting screen; for a back-stack entry the
            // activity comes from LocalContext, unwrapping one ViewComponentManager.FragmentContextWrapper layer. Any other
            // owner gets no registration.
            if (storeOwner is ThemedActivity) {
                storeOwner.observeViewModel(baseViewModel)
            } else if (storeOwner is LayoutFragment) {
                storeOwner.observeViewModel(baseViewModel)
            } else if (storeOwner is NavigatingFragment) {
                storeOwner.observeViewModel(baseViewModel)
            } else if (storeOwner is NavBackStackEntry) {
                val context = restartComposer.consume(LocalContext)
                when {
                    context is ViewComponentManager.FragmentContextWrapper -> {
                        val baseContext = context.baseContext
                        if (baseContext is ThemedActivity) {
                            baseContext.observeViewModel(baseViewModel)
                        }
                    }

                    context is ThemedActivity -> {
                        context.observeViewModel(baseViewModel)
                    }
                }
            }
            restartComposer.endReplaceableGroup()
            restartComposer.endReplaceableGroup()
            // Storing the result in accountViewModel lets the restart lambda pass it back, so a
            // recomposition reuses this instance.
            accountViewModel = baseViewModel as AccountViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        restartComposer.endDefaults()
        val screenViewModel = accountViewModel!!
        // Each new state value recomposes this function.
        val view = screenViewModel.state.collectAsState(restartComposer, 8)
        val value = view.value
        // States whose accountState is null draw nothing, so the screen stays empty until an
        // account state is known.
        if (value.accountState != null) {
            ComposeScreens.ScreenWithBackHandler(
                back,
                value,
                value is DeletingAccountState,
                screenViewModel::onDeleteAccountClicked,
                screenViewModel::onCallSupportClicked,
                restartComposer,
                dirtyAfterDefaults and 0xe,
            )
        }
    }
    // The restart passes changed or 1, which takes the defaults-valid path above instead of
    // looking up the view model again.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        AccountScreen(back, accountViewModel, nextComposer, changed or 1)
    }
}
