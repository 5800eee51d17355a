/*
 * Turns each emitted UserAccount into a LoadedAccountState for the view model, pairing its account
 * state with the cached MSP's support hotline and title.
 */
package account.settings

import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector(
    val viewModel: AccountViewModel
) : FlowCollector<UserAccount> {
    override suspend fun emit(value: UserAccount) {
        updateState(value)
    }

    suspend fun updateState(account: UserAccount) {
        // With no MSP cached, hotline and title are both null.
        val msp = viewModel.mspProvider.loadCached()
        viewModel.mutableState.value = LoadedAccountState(
            accountState = account.accountState,
            mspSupportHotline = msp?.supportHotline,
            mspTitle = msp?.title,
        )
    }
}
