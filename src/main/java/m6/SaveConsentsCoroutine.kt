package m6

import app.account2.UserRepository
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.UserConsents

/**
 * Saves [consents] as the user changed them (PUT user/consents, through ConsentUpdateFunction) while the loading
 * flag is up. Once the server took them the user is read again, so the stored user, and with it [fetchByKey]'s
 * consents, shows them; a refusal shows the default snackbar and leaves the consents as they were. The cast fails
 * unless userProvider is a UserRepository.
 */
suspend fun ConsentViewModel.saveConsents(consents: UserConsents) {
    val users = userProvider as UserRepository
    loadingLiveData.postValue(true)
    if (users.applyConsents(consents)) users.queryUserAccount(DataSource.Remote) else showDefaultSnackbar()
    loadingLiveData.postValue(false)
}
