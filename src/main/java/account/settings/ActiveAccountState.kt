/*
 * Screen state set when the startup fetch finds an active account. Its three fields are
 * re-declared in the constructor so data-class equality and copy cover them, and toString labels
 * it Active.
 */
package account.settings

import com.quavatra.biz.api.msc.model.UserAccount

data class ActiveAccountState(
    override val accountState: UserAccount.AccountState?,
    override val mspSupportHotline: String?,
    override val mspTitle: String?,
) : AccountUiState(
    accountState = accountState,
    mspSupportHotline = mspSupportHotline,
    mspTitle = mspTitle,
) {
    override fun toString(): String =
        "Active(accountState=$accountState, mspSupportHotline=$mspSupportHotline, mspTitle=$mspTitle)"
}
