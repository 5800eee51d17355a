package ui.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.event.UiEvent
import app.util.lazy.ActionOptions
import app.util.lazy.SingleUseValue

/**
 * Base class for view models
 *
 * This class is responsible for exposing live data events to the UI.
 */
abstract class BaseViewModel : ViewModel() {

    val snackbarEvents = MutableLiveData<SingleUseValue<ActionOptions>>()

    val navigationEvents = MutableLiveData<SingleUseValue<UiEvent>>()

    open fun postNavigation(target: UiEvent) {
        // Assigning value directly requires the main thread, as LiveData throws otherwise. Every
        // call wraps a new SingleUseValue, even for an equal target.
        navigationEvents.value = SingleUseValue(target)
    }

    /**
     * With no argument, a default ActionOptions is posted. Same main-thread rule as
     * postNavigation.
     */
    fun postSnackbar(snackbar: ActionOptions = ActionOptions()) {
        snackbarEvents.value = SingleUseValue(snackbar)
    }

    /**
     * Posts the snackbar with default options: no message of its own, so the navigator shows its
     * generic one.
     */
    fun showDefaultSnackbar() {
        postSnackbar()
    }
}
