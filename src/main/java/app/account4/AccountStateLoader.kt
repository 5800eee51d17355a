/*
 * Collects the repository's user flow and posts each user's driving-licence banner state, or null
 * when no licence is stored, to the view model.
 */
package app.account4

import app.account2.UserRepository
import app.license.DrivingLicenseMessages
import kotlinx.coroutines.CoroutineScope

suspend fun AccountViewModel.loadAccountState(coroutineScope: CoroutineScope) {
    (userProvider as UserRepository)
        .observeUser()
        .collect { user ->
            drivingLicenseLiveData.postValue(user.userData.drivingLicense?.let {
                DrivingLicenseMessages.buildBannerState(it)
            })
        }
}
