package app.account.edit

import androidx.lifecycle.viewModelScope
import app.billing.result.UserProvider
import app.navigation.CloseScreen
import app.phone.InputState
import app.user.awaitAccount
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Edits the profile and asks for phone verification after saving when it is needed. */
class ProfileViewModel(
    private val userProvider: UserProvider,
    private val phoneUtil: InputState,
) : EditAccountViewModel(userProvider, phoneUtil) {
    init {
        viewModelScope.launch { loadFields() }
    }

    private val verificationEvents = MutableSharedFlow<Boolean>()
    val eventChannel = verificationEvents.asSharedFlow()

    /**
     * Saves only after validation passes, and then either asks for phone verification or closes
     * the screen.
     */
    fun onSaveClick() {
        validateFields {
            // Cleared once validation passes, before saveChanges runs.
            hasUnsavedChanges.value = false
            saveChanges {
                viewModelScope.launch {
                    // The account is read again after saving, so the check sees the number that
                    // was just stored.
                    val account = userProvider.awaitAccount()
                    val phoneNumberUnverified = account?.userData?.phoneNumberUnverified
                    // An unverified phone number needs SMS verification before the screen can close.
                    when (FlavorConfig.get().users.smsValidationEnabled && phoneNumberUnverified != null) {
                        // The flow keeps no replay, so this event reaches only a collector that is
                        // active when it is emitted.
                        true -> viewModelScope.launch { verificationEvents.emit(true) }
                        false -> sendEvent(CloseScreen)
                    }
                }
            }
        }
    }
}
