/*
 * Success status carrying a list of prices and a list of payment methods; equality compares both
 * lists, and List equality depends on element order.
 */
package app.billing.result

import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import com.quavatra.biz.api.msc.model.Price

class SuccessResult(val costs: List<Price>, val paymentMethods: List<PaymentMethodInfo>) : BluetoothStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (costs != other.costs) return false
        if (paymentMethods != other.paymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two list hashes with multiplier 31, keeping the hash consistent with
        // equals.
        var result = costs.hashCode()
        result = 31 * result + paymentMethods.hashCode()
        return result
    }

    override fun toString(): String {
        return "Success(costs=$costs, paymentMethods=$paymentMethods)"
    }
}
