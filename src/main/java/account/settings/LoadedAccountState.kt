/*
 * Screen state built from each user emission together with the cached MSP details. toString labels
 * it Loaded, and the constructor fields give it data-class equality and copy.
 */
package account.settings

import com.quavatra.biz.api.msc.model.UserAccount

data class LoadedAccountState(
    override val accountState: UserAccount.AccountState?,
    override val mspSupportHotline: String?,
    override val mspTitle: String?,
) : AccountUiState(
    accountState = accountState,
    mspSupportHotline = mspSupportHotline,
    mspTitle = mspTitle,
) {
    override fun toString(): String =
        "Loaded(accountState=$accountState, mspSupportHotline=$mspSupportHotline, mspTitle=$mspTitle)"
}
