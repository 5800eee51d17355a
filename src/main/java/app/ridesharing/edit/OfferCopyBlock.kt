/*
 * Writes an offer into the ride-sharing state through an accumulator. A wrapper built from
 * VIEW_STATE_WRAPPER and IdentityFunction is paired with adapters made from matching
 * ViewStateSelector and ViewStateUpdater entries.
 */
package app.ridesharing.edit

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.google.firebase.components.i

class OfferCopyBlock(val offer: RideSharingOffer, val kind: Int) : (Accumulator<RideSharingState>) -> Unit {

    override fun invoke(accumulator: Accumulator<RideSharingState>) {
        val stateFlow = MultiTypeHandler(20, ViewStateSelector.VIEW_STATE_WRAPPER, IdentityFunction)

        // Both RIDE entries cast the state to Active.
        val stateInputStream = i.p(stateFlow, DispatchAdapter(20, ViewStateSelector.RIDE, ViewStateUpdater.RIDE))
        accumulator.accumulate(stateInputStream, offer)

        // Kind 1 additionally hides the date picker
        if (kind == 1) {
            val datePickerInputStream = i.p(stateFlow, DispatchAdapter(20, ViewStateSelector.SHOW_DATE_PICKER, ViewStateUpdater.SHOW_DATE_PICKER))
            // Any kind other than 1 leaves showDatePicker as it was.
            accumulator.accumulate(datePickerInputStream, false)
        }
    }
}
