/*
 * Runs as a suspend block that reads the user account and the cached MSP, then sets the view
 * model's state flow to either code validation or phone number editing. A missing account or
 * missing user data leaves the state untouched.
 */
package app.dispatch3

import app.favorites.MspCache
import kotlinx.coroutines.CoroutineScope

/** Loads the user account and MSP and publishes the matching verification state. */
class UserAccountLoader(
    private val viewModel: PhoneVerificationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val userAccount = viewModel.userProvider.getUserAccount()
        val msp = viewModel.mspCache.loadCached()
        if (userAccount != null) {
            val userData = userAccount.userData
            if (userData != null) {
                val mutableStateFlow = viewModel.stateFlow
                // A pending unverified number leads to validation with that number formatted, or
                // with an empty string when the formatter returns null. Without one, editing
                // starts from an empty input. A null MSP leaves the hotline and title null in both
                // states.
                val newState = if (userData.phoneNumberUnverified != null) {
                    val supportHotline = msp?.supportHotline
                    val mspTitle = msp?.title
                    val phoneNumberUnverified = userData.phoneNumberUnverified
                    val formattedNumber = viewModel.phoneFormatter.formatNumber(phoneNumberUnverified)
                    val formattedPhoneNumber = formattedNumber ?: ""
                    ValidateState(userData, false, supportHotline, mspTitle, formattedPhoneNumber)
                } else {
                    val mspTitle = msp?.title
                    val supportHotline = msp?.supportHotline
                    EditPhoneNumberState(userData, "", true, supportHotline, mspTitle, false)
                }
                mutableStateFlow.value = newState
            }
        }
    }
}
