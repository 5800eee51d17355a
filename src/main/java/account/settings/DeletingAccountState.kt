/*
 * Screen state held while an account closure is in progress. The account screen sets its deleting
 * flag to true exactly when the state is of this type, and toString labels it Deleting.
 */
package account.settings

import com.quavatra.biz.api.msc.model.UserAccount

data class DeletingAccountState(
    override val accountState: UserAccount.AccountState?,
    override val mspSupportHotline: String?,
    override val mspTitle: String?,
) : AccountUiState(
    accountState = accountState,
    mspSupportHotline = mspSupportHotline,
    mspTitle = mspTitle,
) {
    override fun toString(): String =
        "Deleting(accountState=$accountState, mspSupportHotline=$mspSupportHotline, mspTitle=$mspTitle)"
}
