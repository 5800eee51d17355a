/*
 * Holds the providers and shared state used by the connection coroutines: currentMsp is written
 * before polling starts, and uiState and loadingState are the LiveData they post to.
 */
package app.connection

import androidx.lifecycle.MutableLiveData
import app.account.session.SessionStateManager
import app.auth3.AuthGateway
import app.favorites.MspCache
import app.favorites.TspRepository
import actionbutton.ActionButtonData
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.Msp

class ConnectionViewModel(
    val tspProvider: TspRepository,
    val mspProvider: MspCache,
    applicationStateProvider: SessionStateManager,
    val tokenProvider: AuthGateway,
) : BaseViewModel() {
    var currentMsp: Msp? = null

    /**
     * Starts with the loading indicator on, so a spinner shows until the first built state is
     * posted.
     */
    val uiState = MutableLiveData(UserConnectionStateUI(showLoadingIndicator = true))

    val loadingState = MutableLiveData(false)

    fun createActionButton(label: String, hotlineNumber: String) = ActionButtonData(
        iconRes = 2131165623,
        label = label,
        contentDescription = label,
    ) {}
}
