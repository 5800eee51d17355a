/*
 * Holds a nullable string in a state flow that starts null and is set once, from tokenProvider.A()
 * in viewModelScope, when the model is created.
 */
package ui.about.tsp

import androidx.lifecycle.viewModelScope
import app.auth3.AuthGateway
import ui.state.BaseViewModel as ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CalroRenViewModel(
    private val tokenProvider: AuthGateway,
) : ViewModelBase() {

    private val mutableState = MutableStateFlow<String?>(null)

    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch { mutableState.value = tokenProvider.A() }
    }
}
