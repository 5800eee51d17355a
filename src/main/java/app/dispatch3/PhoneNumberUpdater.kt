/*
 * Runs as a suspend block that writes the edited phone number through the user provider, then
 * re-reads the account from the remote source and publishes the next screen state on the view
 * model's state flow. Nothing is published when the write reports failure or the remote fetch
 * returns null.
 */
package app.dispatch3

import app.store3.DataSource
import com.quavatra.biz.api.msc.model.User
import kotlinx.coroutines.CoroutineScope

/** Saves the new phone number and moves on to code validation while it is still unverified. */
class PhoneNumberUpdater(
    private val viewModel: PhoneVerificationViewModel,
    private val user: User,
    private val phoneNumber: String,
    private val supportHotline: String?,
    private val mspTitle: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userProvider = viewModel.userProvider
        val userCopy = user.copy(phoneNumber = phoneNumber)
        // The copy carries the new number, and the unchanged user is passed alongside it; a false
        // result returns early, so the current state stays as it was.
        val updated = userProvider.applyConsents(userCopy, user)
        if (!updated) {
            return
        }
        val account = viewModel.userProvider.fetchUser(DataSource.Remote)
        if (account != null) {
            if (account.userData.phoneNumberUnverified != null) {
                val mutableStateFlow = viewModel.stateFlow
                val userData = account.userData
                val phoneNumberUnverified = account.userData.phoneNumberUnverified
                val formattedNumber = viewModel.phoneFormatter.formatNumber(phoneNumberUnverified)
                val formattedPhoneNumber = formattedNumber ?: ""
                val newState = ValidateState(userData, false, supportHotline, mspTitle, formattedPhoneNumber)
                mutableStateFlow.value = newState
            } else {
                viewModel.stateFlow.value = UnverifiedState
            }
        }
    }
}
