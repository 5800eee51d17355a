package app.booking5

import com.quavatra.biz.api.msc.model.BaggageAllowance
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.Occupancy
import com.quavatra.biz.api.msc.model.DriversRide
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBookingDeepLink
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Ride
import com.quavatra.biz.api.msc.model.TravelClass
import com.quavatra.biz.api.msc.model.Vehicle
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle

/**
 * Wrapper class for generic products.
 * Contains all the data needed to display generic product details.
 */
data class GenericProduct(
    val productType: ProductType,
    val vehicle: Vehicle?,
    val occupations: List<Occupancy>?,
    val baggageAllowance: BaggageAllowance?,
    val baggageCapacity: Int?,
    val description: String,
    val price: Price?,
    val name: String,
    val driver: Driver?,
    val ride: Ride?,
    val brandName: String,
    val travelClass: TravelClass?,
    val tosUrl: String,
    val driversRide: DriversRide?,
    val pickInfo: String,
    val dropInfo: String,
    val tspId: String?,
    val deepLink: ProductBookingDeepLink?,
    val product: Product?,
    val vehicleOnDemand: VehicleOnDemandDetailsVehicle?,
)
