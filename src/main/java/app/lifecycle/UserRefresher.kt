package app.lifecycle

import app.account.AccountSuspendLambda
import app.account2.UserRepository
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
class UserRefresher(private val scope: CoroutineScope, private val viewModel: SessionViewModel) {
    suspend fun refresh() {
        // Unchecked cast: this throws ClassCastException if userProvider is not a UserRepository.
        val userRepo = viewModel.userProvider as UserRepository
        // Users are observed only when the flavor enables users and guest mode is off; otherwise
        // flowOf(null) is used.
        val flow = if (FlavorConfig.get().users.enabled &&
            !userRepo.sensitiveSharedPreferences.isGuestModeEnabled()
        ) {
            userRepo.observeUserWith(null)
        } else {
            flowOf(null)
        }
        flow.collect(AccountSuspendLambda(1, scope, viewModel))
    }
}
