/*
 * Fetches the current user once and routes on its account state. Activation-pending and
 * deletion-pending accounts are reported as app-state events without touching the screen state. An
 * active account becomes ActiveAccountState with the MSP fields of initialState, any other state
 * restores initialState, and a missing user or account state shows a message instead.
 */
package account.settings

import U6.LanguageUpdater
import U6.UserRepository
import com.quavatra.biz.api.msc.model.UserAccount
import com.google.android.gms.common.api.internal.AppStateUpdates
import app.util.lazy.UiMessage
import ui.singleton.ActivationPendingEvent
import ui.singleton.DeletionPendingEvent

internal class AccountStartupCoroutine(
    val accountViewModel: AccountViewModel,
    val initialState: AccountUiState,
) {
    suspend fun start() {
        val repository = accountViewModel.userProvider as UserRepository
        val user = repository.userRequests.execute(null, LanguageUpdater(repository, null))
        val accountState: UserAccount.AccountState? = user?.accountState
        when (accountState) {
            UserAccount.AccountState.TO_BE_ACTIVATED_BY_ADMIN, UserAccount.AccountState.PENDING_ACTIVATION -> AppStateUpdates.send(
                accountViewModel.appStateProvider,
                ActivationPendingEvent,
            )
            UserAccount.AccountState.PENDING_DELETE -> AppStateUpdates.send(
                accountViewModel.appStateProvider,
                DeletionPendingEvent,
            )
            UserAccount.AccountState.ACTIVE -> {
                accountViewModel.mutableState.value = ActiveAccountState(
                    accountState = accountState,
                    mspSupportHotline = initialState.mspSupportHotline,
                    mspTitle = initialState.mspTitle,
                )
            }

            // This branch covers both a null user and a user whose account state is null.
            null -> accountViewModel.showMessage(UiMessage(2131886138))

            else -> accountViewModel.mutableState.value = initialState
        }
    }
}
