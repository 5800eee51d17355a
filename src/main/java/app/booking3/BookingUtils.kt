/*
 * Top-level helpers that turn API model objects into values the booking screens use, such as
 * locations, booking times, door lists, booking pages, statuses and display strings. Dotted
 * field-name strings drive both reading user data in getUserFieldValue and writing billing data in
 * updateBillingInfoField, which hands address paths to updateAddressField, so the key strings in
 * these functions must match one another. Product-based lookups branch on productType or the
 * selection workflow and return null for cases they do not cover. Several helpers read
 * FlavorConfig.get() at call time, so their results follow the active flavor configuration.
 */
package app.booking3

import api.msc.client.ParamList
import app.model.LatLng2
import app.ui.model.DrivingLicenseStatus
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.common.config.DirectBookAction
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.RoutingDeeplink
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.PriveRexParkingDetails
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Occupancy
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductParkingDetails
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAddress
import com.quavatra.biz.api.msc.model.UserBillingInfo
import com.quavatra.biz.api.msc.model.UserDrivingLicense
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import com.quavatra.biz.api.msc.model.Vehicle
import java.io.Serializable
import java.time.LocalDate
import java.util.Locale

/**
 * Starts from an all-null UserBillingInfo when none exists and returns a changed copy instead of
 * mutating the input. Values are cast with as String?, so a non-null value of another type throws
 * ClassCastException, and a field name outside the listed paths throws
 * UnsupportedOperationException.
 */
fun updateBillingInfoField(
    billingInfo: UserBillingInfo?,
    field: Field,
    value: Any?,
): UserBillingInfo = (billingInfo ?: UserBillingInfo(null, null, null, null, null)).run {
    // Each address branch passes the full field through unchanged, because updateAddressField
    // picks the sub-property by the same dotted path.
    when (field.fieldName) {
        "billingInfo.address.addressLine1" -> {
            copy(
                address = updateAddressField(address, field, value)
            )
        }
        "billingInfo.address.addressLine2" -> {
            copy(
                address = updateAddressField(address, field, value)
            )
        }
        "billingInfo.address.city" -> {
            copy(
                address = updateAddressField(address, field, value)
            )
        }
        "billingInfo.address.country" -> {
            copy(
                address = updateAddressField(address, field, value)
            )
        }
        "billingInfo.address.postalCode" -> {
            copy(
                address = updateAddressField(address, field, value)
            )
        }
        "billingInfo.company" -> copy(company = value as String?)
        "billingInfo.firstName" -> copy(firstName = value as String?)
        "billingInfo.lastName" -> copy(lastName = value as String?)
        "billingInfo.phoneNumber" -> copy(phoneNumber = value as String?)
        else -> throw UnsupportedOperationException()
    }
}


/**
 * Matches config strings against the enum name exactly and case-sensitively, so
 * Transportation.WALK matches only the string "WALK".
 */
fun RoutingDeeplink.hasTransportation(transportation: Transportation) =
    transportations.map { it.transportation }.contains(transportation.name)

/**
 * Returns true as soon as one entry is "WALK", so a deeplink listing WALK together with another
 * transportation also yields true.
 */
fun RoutingDeeplink.isWalkOnly() = transportations.map { it.transportation }.any { it == "WALK" }


// Returns null instead of an empty list when nullIfEmpty is set
fun List<String>?.toParamList(nullIfEmpty: Boolean) =
    this?.toMutableList()
        .orEmpty()
        .takeUnless { nullIfEmpty && it.isEmpty() }
        ?.let { ParamList(it) }

fun NormalizedWgs84Coordinate.toGeoPoint() = LatLng2(latitude, longitude)

fun LatLng2.toNormalizedWgs84Coordinate() = NormalizedWgs84Coordinate(
    latitude = latitude,
    longitude = longitude
)

/**
 * A required field with a non-null value passes unless the value is the empty string. Non-string
 * values always pass, because as? gives null and null differs from "". Example: required with ""
 * gives false, required with 5 gives true, and required with null falls to the else branch and
 * gives false.
 */
fun Field.isFieldValueValid(fieldValue: Any?) = when {
    required && fieldValue != null -> fieldValue as? String != ""
    !required -> true
    else -> fieldValue != null
}

/**
 * The expiry date is checked first, and only a date outside the expiry window falls through to the
 * validation state.
 */
fun UserDrivingLicense.getDrivingLicenseStatus(): DrivingLicenseStatus? {
    // EXPIRING / EXPIRED has priority
    expiryDate?.let {
        val now = LocalDate.now()
        when {
            // The window is inclusive at both ends. An expiry 30 days ahead gives EXPIRING, an
            // expiry 3 months ahead gives null here, and the validation state then decides.
            it >= now && it <= now.plusMonths(2) -> DrivingLicenseStatus.EXPIRING // is expiring
            it < now -> DrivingLicenseStatus.EXPIRED // is expired
            else -> null
        }
    }?.let {
        // This return leaves the whole function, not just the lambda, whenever the expiry check
        // produced a status.
        return it
    }

    // A missing validation object and a missing state both reach the null branch.
    return when (validation?.state) {
        null -> null
        UserDrivingLicenseValidation.State.PENDING -> DrivingLicenseStatus.PENDING
        UserDrivingLicenseValidation.State.SUCCESSFUL -> DrivingLicenseStatus.SUCCESSFUL
        UserDrivingLicenseValidation.State.FAILED -> DrivingLicenseStatus.FAILED
    }
}

/**
 * A null consent list yields false because of the == true comparison.
 */
fun Msp.hasPrivacyPolicyConsent() =
    consentsForRegistration?.any { it == "consents.privacyPolicy" } == true

fun MetaModel?.hasTermsOfServiceField() =
    this?.fields?.any { it.fieldName == "consents.termsOfService" } == true

fun Msp.hasTermsOfServiceConsent() =
    consentsForRegistration?.any { it == "consents.termsOfService" } == true

fun BookingData.getDestinationCoordinate() = booking.priveRex.destination?.coordinate

/**
 * Finds the configured TSP entry whose id equals this TSP's id. The result is null when there is
 * no such entry or it has no directBookAction, and otherwise each action maps to exactly one
 * result type.
 */
fun Tsp.getDirectBookMode() =
    FlavorConfig.get().tsps.find { it.id == id }?.directBookAction?.let {
        when (it) {
            DirectBookAction.ListNearby -> SearchResultType.LIST_NEARBY
            DirectBookAction.ListProduct -> SearchResultType.LIST_PRODUCT
            DirectBookAction.ListRideSharing -> SearchResultType.LIST_RIDE_SHARING
            DirectBookAction.Route -> SearchResultType.ROUTE
        }
    }

/**
 * Keeps only the doors whose context flag for the given step is true, and a missing doorContext
 * excludes the door. The result is null when doors is null and a new ArrayList otherwise.
 */
fun PriveRexParkingDetails.doorsForStep(context: PurchaseStep) = when (context) {
    PurchaseStep.OPEN_PEDESTRIAN -> doors?.filterTo(ArrayList()) { it.doorContext?.openDoor == true }
    PurchaseStep.PRODUCT_SELECTION -> doors?.filterTo(ArrayList()) { it.doorContext?.productSelection == true }
    PurchaseStep.STOP_PARKING -> doors?.filterTo(ArrayList()) { it.doorContext?.stopParking == true }
}

/**
 * Uses the same step-to-flag mapping as the PriveRexParkingDetails version, so the two should
 * change together.
 */
fun ProductParkingDetails.doorsForStep(context: PurchaseStep) = when (context) {
    PurchaseStep.OPEN_PEDESTRIAN -> doors?.filterTo(ArrayList()) { it.doorContext?.openDoor == true }
    PurchaseStep.PRODUCT_SELECTION -> doors?.filterTo(ArrayList()) { it.doorContext?.productSelection == true }
    PurchaseStep.STOP_PARKING -> doors?.filterTo(ArrayList()) { it.doorContext?.stopParking == true }
}

/**
 * An unknown field name and an absent nested object both give null, so a caller cannot tell an
 * unset value from an unsupported field.
 */
fun User.getUserFieldValue(field: Field): Serializable? = when (field.fieldName) {
    "billingInfo.address.addressLine1" -> billingInfo?.address?.addressLine1
    "billingInfo.address.addressLine2" -> billingInfo?.address?.addressLine2
    "billingInfo.address.city" -> billingInfo?.address?.city
    "billingInfo.address.country" -> billingInfo?.address?.country
    "billingInfo.address.postalCode" -> billingInfo?.address?.postalCode
    "billingInfo.company" -> billingInfo?.company
    "billingInfo.firstName" -> billingInfo?.firstName
    "billingInfo.lastName" -> billingInfo?.lastName
    "billingInfo.phoneNumber" -> billingInfo?.phoneNumber
    "consents.marketing" -> consents?.marketing
    "consents.privacyPolicy" -> consents?.privacyPolicy
    "consents.termsOfService" -> consents?.termsOfService
    "dateOfBirth" -> dateOfBirth
    "drivingLicense.country" -> drivingLicense?.country
    "drivingLicense.expiryDate" -> drivingLicense?.expiryDate
    "drivingLicense.number" -> drivingLicense?.number
    "email" -> email
    "firstName" -> firstName
    "gender" -> gender
    "image" -> image
    "lastName" -> lastName
    "phoneNumber" -> phoneNumber
    "phoneNumberUnverified" -> phoneNumberUnverified
    "phoneNumberVerifiedOn" -> phoneNumberVerifiedOn
    "vehicle.carbonEmissions" -> vehicle?.carbonEmissions
    "vehicle.color" -> vehicle?.color
    "vehicle.driveType" -> vehicle?.driveType
    "vehicle.image" -> vehicle?.image
    "vehicle.licensePlate" -> vehicle?.licensePlate
    "vehicle.make" -> vehicle?.make
    "vehicle.model" -> vehicle?.model
    "vehicle.year" -> vehicle?.year
    else -> null
}

/**
 * Make and model are joined with a space and null parts are dropped, so a vehicle with only a make
 * yields just the make.
 */
fun Vehicle?.getVehicleName(): String {
    return BindingAdapters.joinNonNull(" ", listOfNotNull(this?.make, this?.model))
}

fun BookingData.getOriginCoordinate() = booking.priveRex.origin?.coordinate

/**
 * Null when there is no selection or no workflow. The three rental-style workflows share the
 * rental-period page, and every other workflow goes to product details.
 */
fun Product.getSelectionStep() =
    selection?.workflow?.run {
        when (this) {
            ProductSelectionWorkflow.RENTAL,
            ProductSelectionWorkflow.VEHICLE,
            ProductSelectionWorkflow.VEHICLE_STATION_ROUNDTRIP -> BookingPage.RENTAL_PERIOD
            ProductSelectionWorkflow.AIRPORT_TAXI -> BookingPage.AIRPORT_TAXI
            else -> BookingPage.PRODUCT_DETAILS
        }
    }

/**
 * A null situations list counts as no traffic situation.
 */
fun Trip.hasTrafficSituation() =
    this.situations?.any { situation -> situation.type == SituationType.TRAFFIC } == true

fun Product?.hasProductReference() = this?.productReference != null

fun List<ServerError.ErrorHint>.hasPrivacyPolicyHint() = any {
    it.key == "consents.privacyPolicy"
}

fun List<ServerError.ErrorHint>.hasTermsOfServiceHint() = any {
    it.key == "consents.termsOfService"
}

/**
 * Checks whether any configured route deeplink lists this transportation, whichever value this
 * receiver holds.
 */
fun Transportation.hasWalkDeeplink() =
    FlavorConfig.get().route.deeplinks.any {
        it.hasTransportation(this)
    }

/**
 * All three conditions must hold, and a null leg gives false.
 */
fun Leg?.isPrivateWalkLeg() =
    this != null &&
            modality == Modality.PRIVATE_TRANSIT &&
            transportation == Transportation.WALK

/**
 * Vehicle types use origin, while room, parking and item use their details' location. Any other
 * product type gives null.
 */
fun PriveRex.getPriveRexLocation(): LocationProduct? =
    when (productType) {
        ProductType.ROOM -> roomDetails?.location
        ProductType.VEHICLE -> origin
        ProductType.VEHICLE_ON_DEMAND -> origin
        ProductType.PARKING -> parkingDetails?.location
        ProductType.ITEM -> itemDetails?.location
        else -> null
    }

/**
 * Keeps the same product-type mapping as getPriveRexLocation, applied to Product.
 */
fun Product.getProductLocation(): LocationProduct? =
    when (productType) {
        ProductType.ROOM -> roomDetails?.location
        ProductType.VEHICLE -> origin
        ProductType.VEHICLE_ON_DEMAND -> origin
        ProductType.PARKING -> parkingDetails?.location
        ProductType.ITEM -> itemDetails?.location
        else -> null
    }

/**
 * The first non-null list wins, in the order room, then vehicle, then item. Because ?: skips only
 * null, an empty room list still takes precedence over a vehicle list.
 */
fun Product.getOccupancies(): List<Occupancy>? =
    (roomDetails?.occupancies
        ?: vehicleDetails?.occupations
        ?: itemDetails?.occupancies)

/**
 * Returns an empty string when firstName is null. Otherwise the last name is lowercased and its
 * first letter titlecased, for example ("ABC", "Def") gives "Abc **** Def". A null last name
 * leaves a leading space, giving " **** Def".
 */
fun formatName(lastName: String?, firstName: String?) =
    if (firstName != null) {
        StringBuilder().apply {
            // Both lowercasing and titlecasing use the device's default locale, so the output can
            // vary with locale rules.
            lastName?.lowercase(Locale.getDefault())?.let { name ->
                append(
                    name.replaceFirstChar {
                        when {
                            it.isLowerCase() ->
                                it.titlecase(Locale.getDefault())
                            else ->
                                it.toString()
                        }
                    }
                )
            }
            append(" **** ")
            append(firstName)
        }.toString()
    } else ""

/**
 * For a non-null vehicle the name string is always kept, even when it is blank, because
 * getVehicleName never returns null. A null vehicle yields "". Build year and colour are appended
 * with ", " only when present.
 */
fun Vehicle?.describeVehicle() = listOfNotNull(
    this?.getVehicleName(),
    this?.buildYear,
    this?.colorDescription
).joinToString(", ")

/**
 * Only room, vehicle and item products carry an end time. VEHICLE_ON_DEMAND, parking and other
 * types give null.
 */
fun Product.getBookingEndTime() =
    when (productType) {
        ProductType.ROOM -> roomDetails?.bookingEndTime
        ProductType.VEHICLE -> vehicleDetails?.bookingEndTime
        ProductType.ITEM -> itemDetails?.bookingEndTime
        else -> null
    }

/**
 * Covers the same product types as getBookingEndTime, so start and end times are null together for
 * the other types.
 */
fun Product.getBookingStartTime() =
    when (productType) {
        ProductType.ROOM -> roomDetails?.bookingStartTime
        ProductType.VEHICLE -> vehicleDetails?.bookingStartTime
        ProductType.ITEM -> itemDetails?.bookingStartTime
        else -> null
    }

/**
 * Starts from an all-null UserAddress when none exists. Only the five billingInfo.address paths
 * are accepted, and any other name throws UnsupportedOperationException.
 */
fun updateAddressField(
    address: UserAddress?,
    field: Field,
    value: Any?
): UserAddress = (address ?: UserAddress(null, null, null, null, null)).run {
    when (field.fieldName) {
        "billingInfo.address.addressLine1" -> copy(addressLine1 = value as String?)
        "billingInfo.address.addressLine2" -> copy(addressLine2 = value as String?)
        "billingInfo.address.city" -> copy(city = value as String?)
        "billingInfo.address.country" -> copy(country = value as String?)
        "billingInfo.address.postalCode" -> copy(postalCode = value as String?)
        else -> throw UnsupportedOperationException()
    }
}
