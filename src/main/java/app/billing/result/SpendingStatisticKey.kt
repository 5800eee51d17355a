/*
 * Store key for one account: its id is the accountId, and equality and hash use only the
 * accountId, so keys built for the same account match.
 */
package app.billing.result

import app.store3.StoreKey

class SpendingStatisticKey(val accountId: String) :
    StoreKey() {
    override val id: String? get() = accountId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpendingStatisticKey) return false

        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        return accountId.hashCode()
    }

    override fun toString(): String {
        return "SpendingStatisticKey(accountId=$accountId)"
    }
}
