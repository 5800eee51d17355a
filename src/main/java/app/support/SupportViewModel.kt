/*
 * Holds the support hotline and title as state flows. MspLoader fills them once at creation in the
 * view model scope, and both stay null until that cache read completes.
 */
package app.support

import androidx.lifecycle.viewModelScope
import app.account.session.SessionStateManager
import app.auth.result.AuthProvider
import app.favorites.MspCache
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SupportViewModel(
    internal val mspProvider: MspCache,
    internal val appStateProvider: SessionStateManager,
    internal val authenticationProvider: AuthProvider
) : BaseViewModel() {

    internal val _supportHotline = MutableStateFlow<String?>(null)
    /**
     * The mutable flow itself is exposed, so readers can also write it.
     */
    val supportHotline = _supportHotline

    internal val _title = MutableStateFlow<String?>(null)
    val title = _title

    init {
        viewModelScope.launch {
            MspLoader(this@SupportViewModel).load()
        }
    }
}
