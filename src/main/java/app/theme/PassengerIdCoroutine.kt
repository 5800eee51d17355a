/*
 * Starts SubmitPassengerCoroutine in the view model's scope without suspending the caller, so the
 * submission lasts as long as the view model does.
 */
package app.theme

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PassengerIdCoroutine( private val viewModel: RideSharingViewModel, private val id: String, private val name: String){

    operator fun invoke() {
        viewModel.viewModelScope.launch {
            SubmitPassengerCoroutine(viewModel, id, name)()
        }
    }
}
