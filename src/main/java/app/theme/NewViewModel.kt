package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.theme4.ThemedActivity
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import screen.LayoutFragment
import screen.NavigatingFragment
import ui.state.BaseViewModel

/**
 * The Hilt view model of type [VM] for the current store owner, with its snackbar and navigation
 * events handed to the screen that hosts it (the activity, the fragment, or for a navigation
 * destination the activity behind the composition's context).
 */
@Composable
internal inline fun <reified VM : BaseViewModel> newViewModelOfClass(): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = hiltViewModel<VM>(owner)
    when (owner) {
        is ThemedActivity -> owner.observeViewModel(viewModel)
        is LayoutFragment -> owner.observeViewModel(viewModel)
        is NavigatingFragment -> owner.observeViewModel(viewModel)
        is NavBackStackEntry -> {
            val context = LocalContext.current
            val host = if (context is FragmentContextWrapper) context.baseContext else context
            if (host is ThemedActivity) host.observeViewModel(viewModel)
        }
    }
    return viewModel
}
