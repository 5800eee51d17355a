package app.user

import app.account.AccountSuspendLambda
import app.account2.UserRepository
import kotlinx.coroutines.CoroutineScope

class LoadUserJob(
    private val viewModel: UserViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.userProvider as UserRepository).observeUser().collect(AccountSuspendLambda(7, viewModel, key))
    }
}
