package account.settings

import com.quavatra.biz.api.msc.model.UserAccount

/**
 * What the account screen shows: the user's account state and the MSP's support hotline and title.
 * The kind of state (Loaded, Active, Deleting) tells the screen what it is doing.
 */
abstract class AccountUiState(
    open val accountState: UserAccount.AccountState?,
    open val mspSupportHotline: String?,
    open val mspTitle: String?,
)

/** The state before the first user emission: nothing known yet. */
object InitialAccountState : AccountUiState(null, null, null) {
    override fun toString(): String = "Initial"
}
