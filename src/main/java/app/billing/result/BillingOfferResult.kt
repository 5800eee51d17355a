/*
 * Wraps a BillingOffer as a BillingResult, with equality and hash taken from the wrapped offer, so
 * results built from equal offers are equal.
 */
package app.billing.result

import com.quavatra.biz.api.msc.model.BillingOffer

class BillingOfferResult(val offer: BillingOffer) : BillingResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingOfferResult) return false

        if (offer != other.offer) return false

        return true
    }

    override fun hashCode(): Int {
        return offer.hashCode()
    }

    override fun toString(): String {
        return "BillingOffer(offer=$offer)"
    }
}
