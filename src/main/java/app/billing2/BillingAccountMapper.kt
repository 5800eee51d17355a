/*
 * Maps an attributed billing account to a GroupedStoreKey that always carries the inner account's
 * identifier, with the group chosen by kind. The two companion instances are shared, stateless
 * mappers for either choice.
 */
package app.billing2

import app.store3.GroupedStoreKey
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

// kind 0 groups accounts by ownership ("shared"/"own"), any other kind leaves the group empty.
class BillingAccountMapper(private val kind: Int) :
    (AttributedBillingAccount) -> GroupedStoreKey {
    override fun invoke(account: AttributedBillingAccount): GroupedStoreKey {
        when (kind) {
            0 -> {
                // A shared account with identifier "a1" maps to ("shared", "a1").
                return GroupedStoreKey(if (account.isShared) "shared" else "own", account.account.identifier)
            }
            else -> {
                return GroupedStoreKey(null, account.account.identifier)
            }
        }
    }

    companion object {
        val labelledAccountMapper = BillingAccountMapper(0)
        val plainAccountMapper = BillingAccountMapper(1)
    }
}
