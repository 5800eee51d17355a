/*
 * Shared function instance that maps a RideSharingOffer to its identifier property.
 */
package app.ridesharing.ui

import com.quavatra.biz.api.msc.model.RideSharingOffer

class RideSharingOfferIdentifier : (RideSharingOffer) -> Any? {
    override fun invoke(p1: RideSharingOffer): Any? = p1.identifier

    companion object {
        val INSTANCE = RideSharingOfferIdentifier()
    }
}
