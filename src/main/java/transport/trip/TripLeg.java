/*
 * A trip-leg list item that hands all thirteen values unchanged to LegItemSource. It adds no state
 * or behaviour of its own.
 */
package transport.trip;

import com.quavatra.biz.api.msc.model.Address;
import com.quavatra.biz.api.msc.model.Arrival;
import com.quavatra.biz.api.msc.model.BikesharingStation;
import com.quavatra.biz.api.msc.model.Departure;
import com.quavatra.biz.api.msc.model.Leg;
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate;
import com.quavatra.biz.api.msc.model.Parking;

public final class TripLeg extends LegItemSource {
    public TripLeg(Address address, Arrival arrival, BikesharingStation bikesharingStation, NormalizedWgs84Coordinate normalizedWgs84Coordinate, Departure departure, Leg leg, String firstText, String secondText, Parking parking, String thirdText, String fourthText, String fifthText, Boolean flag) {
        // The order must match the base constructor: the API model objects, then the leg, then the
        // text values with parking after the second text, and the flag last.
        super(address, arrival, bikesharingStation, normalizedWgs84Coordinate, departure, leg, firstText, secondText, parking, thirdText, fourthText, fifthText, flag);
    }
}
