/*
 * Gathers booking helper extensions and top-level functions behind one Kotlin object, so Java can
 * call BookingUtils.x(...) as a static method through @JvmStatic without INSTANCE. Every method
 * passes its arguments straight to the matching function and returns that function's result
 * unchanged, with the return type inferred from it.
 */
package app.booking3

import app.model.LatLng2
import com.quavatra.android.fluidhub.common.config.RoutingDeeplink
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.UserDrivingLicense
import com.quavatra.biz.api.msc.model.Vehicle

/**
 * The booking helpers of BookingUtils.kt under the name their callers use: `BookingUtils.x(receiver, ...)` (Kotlin and
 * Java). Each forwards to the top-level function of the same meaning.
 */
object BookingUtils {
    @JvmStatic
    fun toGeoPoint(coordinate: NormalizedWgs84Coordinate): LatLng2 = coordinate.toGeoPoint()

    @JvmStatic
    fun toNormalizedCoordinate(point: LatLng2): NormalizedWgs84Coordinate = point.toNormalizedWgs84Coordinate()

    /**
     * Forwards to toParamList; the nullIfEmpty flag is passed through as given.
     */
    @JvmStatic
    fun wrapNullableList(list: List<String>?, nullIfEmpty: Boolean) = list.toParamList(nullIfEmpty)

    @JvmStatic
    fun getBookingStartTime(product: Product) = product.getBookingStartTime()

    /**
     * The same result as getBookingStartTime, under a second name.
     */
    @JvmStatic
    fun getStartTime(product: Product) = product.getBookingStartTime()

    @JvmStatic
    fun getBookingEndTime(product: Product) = product.getBookingEndTime()

    @JvmStatic
    fun getOccupancies(product: Product) = product.getOccupancies()

    @JvmStatic
    fun getProductLocation(product: Product) = product.getProductLocation()

    @JvmStatic
    fun getSelectionStep(product: Product) = product.getSelectionStep()

    /**
     * Null is passed through to an extension declared on a nullable receiver, as are vehicle and
     * leg below.
     */
    @JvmStatic
    fun hasProductReference(product: Product?) = product.hasProductReference()

    @JvmStatic
    fun getVehicleName(vehicle: Vehicle?) = vehicle.getVehicleName()

    /**
     * The fully qualified name is needed: an unqualified formatName with these arguments would
     * resolve to this method itself and recurse.
     */
    @JvmStatic
    fun formatName(lastName: String?, firstName: String?) = app.booking3.formatName(lastName, firstName)

    @JvmStatic
    fun hasPrivacyPolicyHint(hints: List<ServerError.ErrorHint>) = hints.hasPrivacyPolicyHint()

    @JvmStatic
    fun hasTermsOfServiceHint(hints: List<ServerError.ErrorHint>) = hints.hasTermsOfServiceHint()

    @JvmStatic
    fun hasTrafficSituation(trip: Trip) = trip.hasTrafficSituation()

    @JvmStatic
    fun hasTransportation(deeplink: RoutingDeeplink, transportation: Transportation) =
        deeplink.hasTransportation(transportation)

    @JvmStatic
    fun isPrivateWalkLeg(leg: Leg?) = leg.isPrivateWalkLeg()

    @JvmStatic
    fun getDirectBookMode(tsp: Tsp) = tsp.getDirectBookMode()

    @JvmStatic
    fun getDrivingLicenseStatus(license: UserDrivingLicense) = license.getDrivingLicenseStatus()
}
