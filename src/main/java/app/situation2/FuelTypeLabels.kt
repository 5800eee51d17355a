package app.situation2

import app.availability3.AppHelpers
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.FuelType

/**
 * The label of a vehicle's fuel type, as the offer summary shows it (app.booking5.OfferSummary: the vehicle line and the
 * on-demand vehicle's fuel). app/booking5/FuelTypeSwitchMap.java is the compiled switch map of this when (8 cases in the
 * enum's alphabetical order).
 */
fun fuelTypeLabel(type: FuelType): String = AppHelpers.resources.getString(
    when (type) {
        FuelType.DIESEL -> R.string.fuel_type_diesel
        FuelType.ELECTRIC -> R.string.fuel_type_electric
        FuelType.ETHANOL -> R.string.fuel_type_ethanol
        FuelType.GAS -> R.string.fuel_type_gas
        FuelType.HYBRID -> R.string.fuel_type_hybrid
        FuelType.HYDROGEN -> R.string.fuel_type_hydrogen
        FuelType.MULTIFUEL -> R.string.fuel_type_multifuel
        FuelType.PETROL -> R.string.fuel_type_petrol
    }
)
