/*
 * A function object mapping a transit agency to its name, which may be null.
 */
package app.booking.ui3

import com.quavatra.biz.api.msc.model.TransitAgency

object TransitAgencyNameMapper : (TransitAgency) -> String? {
    override fun invoke(agency: TransitAgency): String? {
        return agency.name
    }
}
