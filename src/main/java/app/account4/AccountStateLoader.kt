package app.account4

import app.account2.UserRepository
import app.license.DrivingLicenseMessages
import app.store3.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspends as long as the user flow runs, sending each user to the driving-license banner.
 */
suspend fun AccountViewModel.loadAccountState(coroutineScope: CoroutineScope) {
    // The server's account first: a verification just sent has changed it there, not in the cache.
    coroutineScope.launch { (userProvider as UserRepository).queryUserAccount(DataSource.Remote) }
    (userProvider as UserRepository)
        .observeUser()
        .collect { user ->
            // A user without a driving license posts null, which clears the banner state.
            drivingLicenseLiveData.postValue(user.userData.drivingLicense?.let {
                DrivingLicenseMessages.buildBannerState(it)
            })
        }
}
