package app.account.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.UserProvider
import app.navigation.CloseScreen
import app.phone.InputState
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** Edits the profile and asks for phone verification after saving when it is needed. */
class ProfileViewModel(
    userProvider: UserProvider,
    phoneUtil: InputState,
) : EditAccountViewModel(userProvider, phoneUtil) {
    init {
        viewModelScope.launch { loadFields() }
    }

    private val verificationEvents = MutableSharedFlow<Boolean>()
    val hasUnsavedChanges = MutableLiveData<Boolean>()
    val eventChannel = verificationEvents.asSharedFlow()

    /**
     * Saves only after validation passes, and then either asks for phone verification or closes
     * the screen.
     */
    fun onSaveClick() {
        checkPhoneField(this) {
            // Cleared once validation passes, before saveChanges runs.
            hasUnsavedChanges.value = false
            saveAccount(this) {
                viewModelScope.launch {
                    // The account is read again after saving, so the check sees the number that
                    // was just stored.
                    val account = userProvider.getUserAccount()
                    val phoneNumberUnverified = account?.userData?.phoneNumberUnverified
                    // An unverified phone number needs SMS verification before the screen can close.
                    when (FlavorConfig.get().users.smsValidationEnabled && phoneNumberUnverified != null) {
                        // The flow keeps no replay, so this event reaches only a collector that is
                        // active when it is emitted.
                        true -> viewModelScope.launch { verificationEvents.emit(true) }
                        false -> postNavigation(CloseScreen)
                    }
                }
            }
        }
    }
}
