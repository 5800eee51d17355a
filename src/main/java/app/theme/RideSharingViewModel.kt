/*
 * Owns the provider and the screen state that submission writes and the screen reads.
 */
package app.theme

import app.billing.result.RideSharingProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class RideSharingViewModel(
   
    val rideSharingProvider: RideSharingProvider
    
) : BaseViewModel() {

    /**
     * Holds DarkTheme.instance until a submission completes.
     */
    val state = MutableStateFlow<NoDelayItem>(DarkTheme.instance)
        val stateFlow = state.asStateFlow()
    
}
