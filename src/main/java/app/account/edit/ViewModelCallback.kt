package app.account.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account2.UserRepository
import app.billing.result.UserProvider
import app.navigation.CloseScreen
import app.phone.InputState
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Edits the profile and asks for phone verification after saving when it is needed. */
class ProfileViewModel(
    userProvider: UserProvider,
    phoneUtil: InputState,
) : EditAccountViewModel(userProvider, phoneUtil) {
    init {
        viewModelScope.launch { loadFields() }
    }

    /**
     * Loads the signed-in user with the metamodel of its fields (what the form shows and checks) and keeps the user
     * as loaded in isUpdating, the unchanged copy the screens compare edits with. Each account the user store emits
     * loads them again.
     */
    private suspend fun loadFields() {
        val repository = userProvider as UserRepository
        repository.observeUserWith(null).collect { account ->
            metaModel.value = repository.metamodelProvider.observeMetamodel(account.metaModelId).first()
            isUpdating.value = account.userData
            userData.value = account.userData
        }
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
