// Backend stand-in server (stubs/backend): the providers' products (app/msc/service/ProductApi.kt). A product that is
// chosen with its details (time window, door, passengers, flight, ride) gets a productReference, valid 30 minutes,
// which the billing offer and the booking then use. Prices follow the seeded tariffs; vehicles booked for a window are
// not offered for it again.
package stubs.backend

import com.quavatra.biz.api.msc.model.ProductBookingDeepLink
import com.quavatra.biz.api.msc.model.AirportTaxiProductRequest
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.Door
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.ErrorDescriptionHint
import com.quavatra.biz.api.msc.model.Image
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.Occupancy
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.ProductBaseItemDetails
import com.quavatra.biz.api.msc.model.ProductBaseItemDetailsLocation
import com.quavatra.biz.api.msc.model.ProductBaseResult
import com.quavatra.biz.api.msc.model.ProductItemDetails
import com.quavatra.biz.api.msc.model.ProductParkingDetails
import com.quavatra.biz.api.msc.model.ProductRideDetails
import com.quavatra.biz.api.msc.model.ProductSelection
import com.quavatra.biz.api.msc.model.ProductSelectionPassengers
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductTicketDetails
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.ProductVehicleDetails
import com.quavatra.biz.api.msc.model.ProductVehicleOnDemandDetails
import com.quavatra.biz.api.msc.model.Ride
import com.quavatra.biz.api.msc.model.TaxRateInfo
import com.quavatra.biz.api.msc.model.TimeWindow
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.math.ceil
import kotlin.math.roundToLong

class Products(private val store: Store) {

    private val flightPattern = Regex("^[A-Z0-9]{2}[0-9]{1,4}$")

    /** The details of products that another part offers by its own ids (a ride offer's seat), for the user, else null. */
    var otherDetails: (String, UserRec?) -> Product? = { _, _ -> null }

    fun register(r: Routes) {
        r.get("products", Access.GUEST) { c ->
            val tsp = store.tsp(c.q("tspId") ?: throw badInput("tspId missing", "tspId"))
            val now = store.now()
            ok(ProductBaseResult(productList = store.catalog.values
                .filter { it.tspId == tsp.id && tsp.supportsBooking && busy(it.id, now, now).isEmpty() }
                .map { base(it) }))
        }
        r.get("products/details/{identifier}", Access.GUEST, ::details)
        r.get("products/vehicle/{identifier}", Access.USER) { c ->
            val cat = catalog(c.path("identifier"), ProductSelectionWorkflow.VEHICLE, ProductSelectionWorkflow.VEHICLE_STATION_ROUNDTRIP)
            val (start, end) = window(c, "pickupDate", "pickupTime", "returnDate", "returnTime")
            ok(timed(c.user, cat, start, end))
        }
        r.get("products/rental/{identifier}", Access.USER) { c ->
            val cat = catalog(c.path("identifier"), ProductSelectionWorkflow.RENTAL)
            val (start, end) = window(c, "startDate", "startTime", "endDate", "endTime")
            ok(timed(c.user, cat, start, end))
        }
        r.get("products/parking/{identifier}", Access.USER, ::parking)
        r.post("products/airportTaxi", Access.USER, ::airportTaxi)
        r.post("products/passengers", Access.USER, ::passengers)
    }

    // ---- helpers other parts use

    /** Bookings of a catalog item that hold it at some time between [from] and [to]. */
    fun busy(catalogId: String, from: OffsetDateTime, to: OffsetDateTime): List<BookingRec> = store.bookings.values.filter { b ->
        b.catalogId == catalogId && b.state in Bookings.ACTIVE_STATES && b.type in setOf(ProductType.VEHICLE, ProductType.VEHICLE_ON_DEMAND, ProductType.ITEM) &&
            b.rentalState != com.quavatra.biz.api.msc.model.VehicleRentalState.RETURNED &&
            !b.start.isAfter(to) && (b.end == null || b.rentalState == com.quavatra.biz.api.msc.model.VehicleRentalState.IN_USE ||
                b.rentalState == com.quavatra.biz.api.msc.model.VehicleRentalState.PAUSED || !b.end!!.isBefore(from))
    }

    fun requestedTime(date: LocalDate?, time: LocalTime?): OffsetDateTime =
        if (date == null && time == null) store.now()
        else (date ?: LocalDate.now(store.msp.zone)).atTime(time ?: LocalTime.now(store.msp.zone)).atZone(store.msp.zone).toOffsetDateTime()

    fun atLocation(locationId: String): List<Product> {
        val now = store.now()
        return store.catalog.values.filter { it.locationId == locationId && busy(it.id, now, now).isEmpty() }.map { listed(it) }
    }

    /**
     * The products at a place as a signed-in user sees them: those bought as they are (item, ticket) and those booked
     * for now (a parking space, an airport taxi) come with a reference, so the row's own action books them; products
     * chosen for a period (rental, vehicle) keep only their selection, which their details step fills; those that the
     * provider books in its own app keep their link.
     */
    fun atLocation(locationId: String, user: UserRec?): List<Product> = atLocation(locationId).map { p ->
        val cat = store.catalog.getValue(p.identifier!!)
        if (user == null || store.tsps[cat.tspId]?.supportsBooking != true || cat.appLink != null) return@map p
        when (cat.workflow) {
            ProductSelectionWorkflow.TICKET, ProductSelectionWorkflow.ITEM -> immediate(user, cat, p)
            ProductSelectionWorkflow.PARKING -> parked(user, cat, null, null)
            ProductSelectionWorkflow.AIRPORT_TAXI -> taxi(user, cat, null)
            else -> p
        }
    }

    /** The tariff: a fixed part, time and distance parts, an unlock fee, and a price per extra passenger. */
    fun estimate(cat: CatalogRec, minutes: Long, km: Double, passengers: Int = 1): Double {
        val p = cat.pricing
        val hours = ceil(minutes / 60.0)
        val amount = (p.fixed ?: 0.0) + (p.unlockFee ?: 0.0) + (p.perMinute ?: 0.0) * minutes + (p.perHour ?: 0.0) * hours +
            (p.perKm ?: 0.0) * km + (p.perPassenger ?: 0.0) * (passengers - 1)
        return (amount * 100).roundToLong() / 100.0
    }

    fun price(amount: Double, estimated: Boolean): Price {
        val net = (amount / 1.1 * 100).roundToLong() / 100.0
        return Price(amount = amount, currency = store.currency, isEstimated = estimated, netAmount = net,
            taxAmount = ((amount - net) * 100).roundToLong() / 100.0, taxRate = TaxRateInfo(percentage = 10.0, name = "VAT"))
    }

    fun locationProduct(l: LocRec) = LocationProduct(coordinate = Geo.coordinate(l.point()), name = l.name, address = l.address,
        identifier = l.id, locationGroupId = l.groupId, tspId = l.tspId)

    private fun image(cat: CatalogRec) = Image(content = Png.rect(96, 64, store.tsps[cat.tspId]?.color ?: "#455A64"))

    /** A catalog item as it is offered, before a selection gives it a reference. */
    fun listed(cat: CatalogRec): Product {
        val location = cat.locationId?.let { store.findLocation(it) }
        val typical = when (cat.type) {
            ProductType.VEHICLE, ProductType.ITEM -> estimate(cat, 60, 10.0)
            ProductType.VEHICLE_ON_DEMAND -> estimate(cat, 15, 3.0)
            ProductType.PARKING -> estimate(cat, 60, 0.0)
            ProductType.RIDE -> estimate(cat, 20, 10.0)
            else -> estimate(cat, 0, 0.0)
        }
        return Product(
            productType = cat.type, tspId = cat.tspId, description = cat.description, identifier = cat.id, name = cat.name,
            bookingDeepLink = cat.appLink?.let { ProductBookingDeepLink(android = it) },
            images = cat.photos.map { Image(content = Png.rect(96, 64, it)) }.ifEmpty { if (cat.vehicle != null) listOf(image(cat)) else null },
            origin = location?.let { locationProduct(it) },
            destination = cat.destinationId?.let { store.findLocation(it) }?.let { locationProduct(it) },
            price = price(typical, cat.type != ProductType.TICKET),
            selection = ProductSelection(identifier = cat.id, workflow = cat.workflow,
                passengers = if (cat.workflow == ProductSelectionWorkflow.PASSENGERS) ProductSelectionPassengers(
                    requirementsPerPassengerLimit = 2, supportedRequirements = cat.requirements) else null),
            terms = cat.terms,
            termsOfServiceUrl = store.tsps[cat.tspId]?.info?.strOr("termsOfServiceUrl"),
            vehicleDetails = if (cat.type == ProductType.VEHICLE) ProductVehicleDetails(acrissCode = cat.acrissCode, vehicle = cat.vehicle) else null,
            vehicleOnDemandDetails = if (cat.type == ProductType.VEHICLE_ON_DEMAND) ProductVehicleOnDemandDetails(vehicle = onDemandVehicle(cat)) else null,
            ticketDetails = if (cat.type == ProductType.TICKET) ProductTicketDetails(travelClass = cat.travelClass, conditions = cat.terms,
                supportsAdditionalPassengers = cat.workflow == ProductSelectionWorkflow.PASSENGERS) else null,
            parkingDetails = if (cat.type == ProductType.PARKING) ProductParkingDetails(doors = cat.doors.ifEmpty { null }, location = location?.let { locationProduct(it) }) else null,
        )
    }

    fun onDemandVehicle(cat: CatalogRec) = VehicleOnDemandDetailsVehicle(charge = cat.charge, engineType = cat.vehicle?.engineType,
        fuelType = cat.vehicle?.fuelType, licensePlate = cat.vehicle?.licensePlate, model = cat.vehicle?.model)

    private fun base(cat: CatalogRec) = ProductBase(
        productType = cat.type, tspId = cat.tspId, description = cat.description, identifier = cat.id, name = cat.name,
        image = if (cat.vehicle != null) image(cat).content else null,
        itemDetails = cat.locationId?.let { store.findLocation(it) }?.let { ProductBaseItemDetails(location = ProductBaseItemDetailsLocation(name = it.name)) },
        selection = ProductSelection(identifier = cat.id, workflow = cat.workflow),
    )

    private fun catalog(id: String, vararg workflows: ProductSelectionWorkflow): CatalogRec {
        val cat = store.catalog[id] ?: throw notFound(ErrorCode.PRODUCT_NOT_FOUND, "product $id")
        if (workflows.isNotEmpty() && cat.workflow !in workflows) {
            throw ApiError(400, ErrorCode.PRODUCT_SELECTION_NOT_AVAILABLE, "${cat.name} is chosen with ${cat.workflow}")
        }
        if (store.tsps[cat.tspId]?.supportsBooking != true) throw ApiError(400, ErrorCode.BOOKING_NOT_ENABLED, "${cat.tspId} takes no bookings")
        return cat
    }

    /** Remembers the chosen product under a new productReference and returns it with reference and price. */
    fun select(user: UserRec, product: Product, catalogId: String?, start: OffsetDateTime?, end: OffsetDateTime?, price: Double, estimated: Boolean,
               rideOfferId: String? = null, message: String? = null, passengers: List<BookingCustomer> = emptyList()): Product {
        val now = store.now()
        store.selections.values.removeIf { it.expires.isBefore(now.minusHours(1)) }
        val ref = "pr-" + store.secret(16)
        // A priced product is paid through a billing account, so its booking asks for the account's offer first
        // (a ride's seat is settled between driver and passenger).
        val chosen = product.copy(productReference = ref, price = price(price, estimated), offerRequired = price > 0 && rideOfferId == null)
        store.selections[ref] = SelectionRec(ref, user.id, catalogId, chosen, now, now.plusMinutes(30), start, end, price, rideOfferId, message, passengers)
        return chosen
    }

    /** The selection behind a reference the caller made; expired and unknown references are refused. */
    fun selection(ref: String, user: UserRec): SelectionRec {
        val sel = store.selections[ref]?.takeIf { it.userId == user.id } ?: throw ApiError(400, ErrorCode.INVALID_PRODUCT_REFERENCE, "unknown product reference $ref")
        if (sel.expires.isBefore(store.now())) throw ApiError(400, ErrorCode.PRODUCT_REFERENCE_EXPIRED, "product reference $ref expired")
        return sel
    }

    // ---- the selection steps

    private fun details(c: Call): Reply {
        val id = c.path("identifier")
        val cat = store.catalog[id] ?: return ok(otherDetails(id, c.session?.user) ?: throw notFound(ErrorCode.PRODUCT_NOT_FOUND, "product $id"))
        val now = store.now()
        val product = listed(cat)
        return when (cat.workflow) {
            // These are bought as they are: the details already carry a reference (a group ticket's for its owner alone;
            // the booking's passenger editor asks products/passengers for more).
            ProductSelectionWorkflow.TICKET, ProductSelectionWorkflow.ITEM, ProductSelectionWorkflow.PASSENGERS -> {
                // Guests see the product; a reference is only made for a signed-in user.
                val user = c.session?.user ?: return ok(product)
                if (store.tsps[cat.tspId]?.supportsBooking != true) return ok(product)
                if (busy(cat.id, now, now).isNotEmpty()) throw conflict(ErrorCode.PRODUCT_NOT_APPLICABLE, "${cat.name} is in use")
                ok(immediate(user, cat, product))
            }
            else -> ok(product)
        }
    }

    /** An item or ticket chosen as it is, from now on. */
    private fun immediate(user: UserRec, cat: CatalogRec, product: Product): Product {
        val now = store.now()
        val end = cat.validityMinutes?.let { now.plusMinutes(it.toLong()) }
        val amount = if (cat.type == ProductType.TICKET) estimate(cat, 0, 0.0) else (cat.pricing.unlockFee ?: 0.0)
        val detailed = product.copy(
            ticketDetails = product.ticketDetails?.copy(redeemableFrom = now, redeemableTo = end),
            itemDetails = if (cat.type == ProductType.ITEM) ProductItemDetails(bookingStartTime = now, location = product.origin) else null,
        )
        return select(user, detailed, cat.id, now, end, amount, cat.type != ProductType.TICKET)
    }

    /**
     * The app sends a rental period as a date and a time with no zone (ProductApi), picked on the device's clock in the
     * device's zone (BookingViewModel: LocalDateTime.now(), ZoneId.systemDefault()); the device and this stand-in share
     * the machine, so the period is read in its zone, not the city's.
     */
    private fun window(c: Call, startDate: String, startTime: String, endDate: String, endTime: String): Pair<OffsetDateTime, OffsetDateTime> {
        val zone = ZoneId.systemDefault()
        val start = (c.qDate(startDate) ?: throw badInput("$startDate missing", startDate))
            .atTime(c.qTime(startTime) ?: throw badInput("$startTime missing", startTime)).atZone(zone).toOffsetDateTime()
        val end = (c.qDate(endDate) ?: throw badInput("$endDate missing", endDate))
            .atTime(c.qTime(endTime) ?: throw badInput("$endTime missing", endTime)).atZone(zone).toOffsetDateTime()
        val now = store.now()
        if (start.isBefore(now.minusMinutes(5))) throw ApiError(400, ErrorCode.FROM_TIME_IN_PAST, "the start lies in the past")
        if (start.isAfter(now.plusDays(60))) throw ApiError(400, ErrorCode.FROM_TIME_TOO_LATE, "bookings open 60 days ahead")
        if (!end.isAfter(start)) throw ApiError(400, ErrorCode.TO_TIME_BEFORE_FROM_TIME, "the end must follow the start")
        if (Duration.between(start, end).toMinutes() < 30) throw ApiError(400, ErrorCode.TO_TIME_TOO_EARLY, "at least 30 minutes")
        if (Duration.between(start, end).toDays() > 14) throw ApiError(400, ErrorCode.TO_TIME_TOO_LATE, "at most 14 days")
        return start to end
    }

    /** A vehicle or item for a time window: refused when another booking holds it then. */
    private fun timed(user: UserRec, cat: CatalogRec, start: OffsetDateTime, end: OffsetDateTime): Product {
        val held = store.bookings.values.filter { it.catalogId == cat.id && it.state in Bookings.ACTIVE_STATES && it.end != null }
            .map { Occupancy(start = it.start, end = it.end!!) }
        if (busy(cat.id, start, end).isNotEmpty()) {
            throw ApiError(409, ErrorCode.PRODUCT_NOT_APPLICABLE, "${cat.name} is booked in that time",
                held.map { ErrorDescriptionHint(key = "occupancy", message = "${it.start} - ${it.end}") })
        }
        val minutes = Duration.between(start, end).toMinutes()
        val base = listed(cat)
        val product = if (cat.type == ProductType.VEHICLE) base.copy(vehicleDetails = ProductVehicleDetails(acrissCode = cat.acrissCode,
            bookingStartTime = start, bookingEndTime = end, occupations = held.ifEmpty { null }, vehicle = cat.vehicle))
        else base.copy(itemDetails = ProductItemDetails(bookingStartTime = start, bookingEndTime = end, location = base.origin, occupancies = held.ifEmpty { null }))
        return select(user, product, cat.id, start, end, estimate(cat, minutes, 0.0), false)
    }

    private fun parking(c: Call): Reply {
        val cat = catalog(c.path("identifier"), ProductSelectionWorkflow.PARKING)
        val plate = c.q("licensePlate")?.uppercase()?.trim() ?: throw badInput("licensePlate missing", "licensePlate")
        if (!Regex("^[A-Z0-9 -]{3,12}$").matches(plate)) throw badInput("not a licence plate", "licensePlate")
        val entry: Door? = if (cat.doors.isEmpty()) null else {
            val doorId = c.q("doorId") ?: throw ApiError(400, ErrorCode.DOOR_IDENTIFIER_NOT_PROVIDED, "doorId missing")
            cat.doors.firstOrNull { it.identifier == doorId && it.doorContext?.productSelection != false }
                ?: throw notFound(ErrorCode.DOOR_NOT_FOUND, "door $doorId")
        }
        if (store.bookings.values.any { it.licensePlate == plate && it.state in Bookings.ACTIVE_STATES && it.type == ProductType.PARKING }) {
            throw conflict(ErrorCode.PRODUCT_NOT_APPLICABLE, "$plate is parked already")
        }
        return ok(parked(c.user, cat, plate, entry))
    }

    /** A parking space from now on, for a plate and through an entry door where they are given. */
    private fun parked(user: UserRec, cat: CatalogRec, plate: String?, entry: Door?): Product {
        val location = store.location(cat.locationId!!)
        val product = listed(cat).copy(parkingDetails = ProductParkingDetails(doors = cat.doors.ifEmpty { null }, entryDoorName = entry?.name,
            licensePlate = plate, location = locationProduct(location)))
        return select(user, product, cat.id, store.now(), null, estimate(cat, 60, 0.0), true)
    }

    private fun airportTaxi(c: Call): Reply {
        val request = c.body(AirportTaxiProductRequest::class.java)
        val cat = catalog(request.identifier, ProductSelectionWorkflow.AIRPORT_TAXI)
        val flight = request.flightNumber?.uppercase()?.replace(" ", "")
        if (flight != null && !flightPattern.matches(flight)) throw badInput("not a flight number", "flightNumber")
        return ok(taxi(c.user, cat, flight))
    }

    /** A ride from the airport in 45 minutes, for a flight where one is given. */
    private fun taxi(user: UserRec, cat: CatalogRec, flight: String?): Product {
        val from = store.location(cat.locationId!!)
        val to = store.location(cat.destinationId ?: throw ApiError(400, ErrorCode.PRODUCT_SELECTION_NOT_AVAILABLE, "no destination"))
        val km = Geo.meters(from.point(), to.point()) * 1.3 / 1000
        val minutes = ceil(km * 2).toLong() + 5
        val pick = store.now().plusMinutes(45)
        val product = listed(cat).copy(rideDetails = ProductRideDetails(
            pickTime = pick, pickWindow = TimeWindow(start = pick.minusMinutes(10), end = pick.plusMinutes(10)),
            dropTime = pick.plusMinutes(minutes), dropWindow = TimeWindow(start = pick.plusMinutes(minutes - 10), end = pick.plusMinutes(minutes + 15)),
            ride = Ride(seatsOffered = cat.vehicle?.passengerCapacity, seatsLeft = cat.vehicle?.passengerCapacity), vehicle = cat.vehicle,
            brandName = store.tsps[cat.tspId]?.title, travelClass = cat.travelClass,
        ), description = listOfNotNull(cat.description, flight?.let { "Flight $it" }).joinToString(" - "))
        return select(user, product, cat.id, pick, pick.plusMinutes(minutes), estimate(cat, minutes, km), true, message = flight)
    }

    private fun passengers(c: Call): Reply {
        val request = c.body(PassengersProductRequest::class.java)
        val cat = catalog(request.identifier, ProductSelectionWorkflow.PASSENGERS)
        val limit = cat.passengerLimit ?: 1
        if (request.passengers.isEmpty()) throw badInput("at least one passenger", "passengers")
        if (request.passengers.size > limit) throw ApiError(400, ErrorCode.TICKET_ADDITIONAL_PASSENGERS_MAX_NUM_EXCEEDED, "at most $limit passengers")
        val known = cat.requirements.associateBy { it.key }
        val customers = request.passengers.mapIndexed { i, p ->
            val wanted = p.requirements.orEmpty()
            if (wanted.size > 2) throw ApiError(400, ErrorCode.REQUIREMENTS_PER_PASSENGER_LIMIT_EXCEEDED, "passenger ${i + 1}: at most 2 requirements")
            wanted.firstOrNull { it !in known }?.let { throw ApiError(400, ErrorCode.INVALID_PASSENGER_REQUIREMENT, "unknown requirement $it",
                listOf(ErrorDescriptionHint(key = "passengers[$i].requirements", message = it))) }
            BookingCustomer(requirements = wanted.map { known.getValue(it) })
        }
        val now = store.now()
        val end = cat.validityMinutes?.let { now.plusMinutes(it.toLong()) }
        val base = listed(cat)
        val product = base.copy(ticketDetails = base.ticketDetails?.copy(redeemableFrom = now, redeemableTo = end))
        return ok(select(c.user, product, cat.id, now, end, estimate(cat, 0, 0.0, customers.size), false, passengers = customers))
    }
}
