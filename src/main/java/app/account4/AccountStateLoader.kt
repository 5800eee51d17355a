package app.account4

import app.account2.UserRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends as long as the user flow runs, sending each user to the driving-license banner.
 */
suspend fun AccountViewModel.loadAccountState(coroutineScope: CoroutineScope) {
    (userProvider as UserRepository)
        .observeUser()
        .collect(StateCollector(this, 0))
}
