/*
 * Hosts the screen for consents that are still incomplete, backed by an
 * IncompleteConsentsViewModel that is resolved lazily from this activity's own store, factory and
 * creation extras and is registered with the base class's deferred initializations. On creation,
 * error hints from the "server_hints" extra go both to the view model and to the screen. Menu
 * choices arriving through MenuListener become view-model calls or navigator actions.
 */
package com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.base.GeneratedActivityBase
import app.consents.ui.ConsentsScreenContent
import app.consents.ui.IncompleteConsentsViewModel
import app.ui.event.Select
import app.ui.event.UrlDestination
import kotlinx.coroutines.launch
import app.compose.ComposeActivity
import app.compose.MenuAction
import app.compose.MenuListener
import app.debug.NavigationDispatcher
import ui.state.DeferredViewModelInitialization
import app.shared.util.SharedHelpers
import com.quavatra.android.fluidhub.data.error.ServerError

// 24 is the variant id expected by the shared base class
class IncompleteConsentsActivity : GeneratedActivityBase(24), MenuListener {

  val viewModelLazy = ViewModelLazy(
    IncompleteConsentsViewModel::class,
    { viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras }
  )

  init {
    deferredInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
  }

  override fun onAttachFragment(fragment: Fragment) {
    if (fragment is ComposeActivity) {
      // Only fragments of this type get the activity as their screen state; every other fragment
      // is left untouched.
      fragment.screenState = this
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The unwrapped extra must be a List, or the cast throws; with no extra, hints stays null.
    val hints = intent.extras?.get("server_hints")?.let { SharedHelpers.unwrap(it) as List<*> }
    viewModelLazy.value.applyHints(hints?.filterIsInstance<ServerError.ErrorHint>() ?: emptyList())

    // Unlike applyHints above, which receives an empty list, the screen receives null when no
    // hints were passed.
    setContent { ConsentsScreenContent(hints?.filterIsInstance<ServerError.ErrorHint>(), this)() }
  }

  override fun onMenuItemSelected(type: MenuAction) {
    when (type) {
      MenuAction.TOC -> {
        val viewModel = viewModelLazy.value
        // Nothing is posted unless the current value and its terms URL are both present; the title
        // may still be null.
        viewModel.mspLiveData.value?.termsOfServiceUrl?.let { termsOfServiceUrl ->
          viewModel.postNavigation(UrlDestination(viewModel.mspLiveData.value?.title, termsOfServiceUrl))
        }
      }
      MenuAction.LOGOUT -> {
        val viewModel = viewModelLazy.value
        // The call runs in the view model's scope, so it is cancelled if the view model is cleared
        // first.
        viewModel.viewModelScope.launch { viewModel.authenticationService.unbindDevice() }
      }
      MenuAction.MANAGE_ACCOUNT -> (navigator as NavigationDispatcher).navigate(Select.INSTANCE)
      else -> {
      }
    }
  }

  companion object {
    const val INITIAL_STATE = 0
  }
}
