package app.user

import app.norvenix.toGroupItem
import app.account2.UserRepository
import kotlinx.coroutines.CoroutineScope

class LoadUserJob(
    private val viewModel: UserViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.userProvider as UserRepository).observeUser().collect { account ->
            // The group with the key replaces the shown one; without it the shown group stays.
            account.groups.firstOrNull { it.id == key }?.let { viewModel.userLiveData.postValue(it.toGroupItem(null)) }
            viewModel.messageLiveData.postValue(false)
        }
    }
}
