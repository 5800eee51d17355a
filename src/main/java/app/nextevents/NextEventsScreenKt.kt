/*
 * Shows the upcoming-events screen by collecting the view model's state flow and drawing either a
 * Loaded or a Loading branch. Loaded data goes to NextEventsContent, which wraps it in a Scaffold
 * with a back button and a pull-to-refresh state. Card taps become UiEvents handed to the caller's
 * navigate lambda, and a pull starts a forced reload on the view model. The default view model
 * comes from observedHiltViewModel, which gets it through Hilt and registers it with the activity
 * or fragment hosting the composition.
 */
package app.nextevents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.navigation.NavBackStackEntry
import app.ui.event.EditRide
import app.ui.event.UiEvent
import app.booking.summary.BookingCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.nextevents.model.NextEventsViewState
import app.recurring.ride.RecurringRideCardUi
import app.settings2.LifecycleEventEffect
import app.theme4.ThemedActivity
import ui.state.BaseViewModel
import app.ui10.BackButton
import screen.LayoutFragment
import screen.NavigatingFragment

@Composable
public fun NextEventsScreen(
  viewModel: NextEventsViewModel = observedHiltViewModel(),
  navigate: (UiEvent) -> Unit,
  onBackPressed: () -> Unit,
) {
  // The flow's type is nullable, and a null value falls to the else branch, which leaves the Box
  // empty. Collection pauses whenever the lifecycle drops below the started state.
  val state by viewModel.uiStateFlow.collectAsStateWithLifecycle(NextEventsViewState.Loading)
  LifecycleEventEffect(LifecycleStartObserver(viewModel)::invoke)
  Box(modifier = Modifier.fillMaxSize()) {
    when (val currentState = state) {
      is NextEventsViewState.Loaded -> {
        // Ride taps always open the editor as a recurring ride. Event taps pass the card's
        // bookingRef to navigate, so a card with a null bookingRef does nothing when tapped.
        NextEventsContent(
          showPlaceholder = currentState.showPlaceholder,
          recurringRides = currentState.recurringRides,
          events = currentState.events,
          onRideClick = { navigate(EditRide(it.id, isRecurring = true)) },
          onEventClick = { event -> event.bookingRef?.let(navigate) },
          onRefresh = {
            viewModel.loadNextEvents(forceRefresh = true)
          },
          onBackPressed = onBackPressed
        )
      }
      NextEventsViewState.Loading -> {
        // While loading, only the top bar with its back button is drawn over an empty body, so the
        // user can still leave before data arrives.
        Scaffold(
          topBar = {
            BackButton(onBackButtonPressed = onBackPressed)
          },
        ) { 
        }
      }
      else -> Unit
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NextEventsContent(
  showPlaceholder: Boolean,
  recurringRides: List<RecurringRideCardUi>,
  events: List<BookingCard>,
  onRideClick: (RecurringRideCardUi) -> Unit,
  onEventClick: (BookingCard) -> Unit,
  onRefresh: () -> Unit,
  onBackPressed: () -> Unit,
) {
  // The refresh indicator follows showPlaceholder. The view model sets that flag to forceRefresh
  // during a reload and back to false once the new data is published.
  val state = rememberPullRefreshState(refreshing = showPlaceholder, onRefresh = onRefresh)
  Scaffold(
    topBar = {
      BackButton(onBackButtonPressed = onBackPressed)
    },
    content = { innerPadding ->
      NextEventsScreenContent(
        modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 8.dp),
        refreshState = state,
        recurringRides = recurringRides,
        events = events,
        showPlaceholder = showPlaceholder,
        onRideClick = onRideClick,
        onEventClick = onEventClick,
      )
    }
  )
}

// Resolves the view model through Hilt and registers it with the screen that hosts it.
@Composable
private inline fun <reified T : BaseViewModel> observedHiltViewModel(): T {
  // Throws IllegalStateException with this message when the composition has no view model store
  // owner.
  val owner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  val viewModel = hiltViewModel<T>()
  // Only these four owner kinds get the view model registered. With any other owner the view model
  // is still returned, but it is not registered.
  when (owner) {
    is ThemedActivity -> owner.observeViewModel(viewModel)
    is LayoutFragment -> owner.observeViewModel(viewModel)
    is NavigatingFragment -> owner.observeViewModel(viewModel)
    is NavBackStackEntry -> {
      // A back stack entry is not an activity, so the host activity is looked up through the
      // current context instead.
      val context = LocalContext.current
      // Inside a Hilt fragment the context is a wrapper, so its base context is unwrapped one
      // level to reach the activity. If that base context is not a ThemedActivity, nothing is
      // registered.
      if (context is ViewComponentManager.FragmentContextWrapper) {
        val baseContext = context.baseContext
        if (baseContext is ThemedActivity) {
          baseContext.observeViewModel(viewModel)
        }
      } else if (context is ThemedActivity) {
        context.observeViewModel(viewModel)
      }
    }
  }
  return viewModel
}
