// Backend stand-in server (stubs/backend): bookings (app/msc/service/BookingService.kt, BookingVehicleApi.kt,
// BookingDoorApi.kt). A booking is made from a productReference and a one-time nonce, then listed, shown, cancelled,
// and worked through its operations: pick up, unlock, lock, return a vehicle; open the garage door and stop parking.
// Each booking's state, its available operations and its price follow from what was done with it and the clock;
// what it costs is charged to its billing account when it ends.
package stubs.backend

import com.quavatra.biz.api.msc.model.Booking
import com.quavatra.biz.api.msc.model.BookingAnnouncement
import com.quavatra.biz.api.msc.model.BookingCompletionState
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingError
import com.quavatra.biz.api.msc.model.BookingOperationResult
import com.quavatra.biz.api.msc.model.BookingProcessResult
import com.quavatra.biz.api.msc.model.BookingProcessResults
import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.BookingsResult
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.GreenwheelsDamagedPart
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTix
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixCreate
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTixResult
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImageCoordinate
import com.quavatra.biz.api.msc.model.GreenwheelsVehiclePart
import com.quavatra.biz.api.msc.model.LocationResult
import com.quavatra.biz.api.msc.model.OpenDoorRequest
import com.quavatra.biz.api.msc.model.Page
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.PriveRexAccess
import com.quavatra.biz.api.msc.model.PriveRexAvailableOperation
import com.quavatra.biz.api.msc.model.PriveRexAvailableOperations
import com.quavatra.biz.api.msc.model.PriveRexAvailableParkingOperation
import com.quavatra.biz.api.msc.model.PriveRexItemDetails
import com.quavatra.biz.api.msc.model.PriveRexParkingDetails
import com.quavatra.biz.api.msc.model.PriveRexPaymentType
import com.quavatra.biz.api.msc.model.PriveRexRideDetails
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetails
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetailsOffer
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationState
import com.quavatra.biz.api.msc.model.PriveRexTicketDetails
import com.quavatra.biz.api.msc.model.PriveRexVehicleDetails
import com.quavatra.biz.api.msc.model.PriveRexVehicleOnDemandDetails
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.RideStatus
import com.quavatra.biz.api.msc.model.StopParkingRequest
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.TripResult
import com.quavatra.biz.api.msc.model.VehicleLockRequest
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.quavatra.biz.api.msc.model.VehicleReturnRequest
import com.quavatra.biz.api.msc.model.VehicleUnlockRequest
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.math.ceil

class Bookings(
    private val store: Store,
    private val users: Users,
    private val products: Products,
    private val billing: Billing,
    private val routing: Routing,
    private val locations: Locations,
) {
    companion object {
        val ACTIVE_STATES = setOf(BookingState.INITIATED, BookingState.PENDING, BookingState.OPEN)
        private val SORTS = mapOf<String, (BookingRec) -> OffsetDateTime>(
            "RELEVANCEDATE" to { it.start }, "CREATEDATE" to { it.created }, "UPDATEDATE" to { it.updated })
    }

    fun register(r: Routes) {
        r.post("bookings/announce", Access.USER) { c ->
            val nonce = store.secret(32)
            store.nonces[nonce] = c.user.id to store.now().plusMinutes(10)
            ok(BookingAnnouncement(nonce = nonce))
        }
        r.post("bookings", Access.USER, ::create)
        r.get("bookings", Access.USER, ::list)
        r.get("bookings/{identifier}", Access.USER) { c -> ok(data(booking(c))) }
        r.put("bookings/{identifier}/cancel", Access.USER) { c -> ok(processResult(cancel(booking(c)), true)) }
        r.get("bookings/{identifier}/trip", Access.USER) { c -> ok(trip(booking(c))) }
        r.get("bookings/{identifier}/trip/updated", Access.USER) { c ->
            val b = booking(c)
            if (b.state !in ACTIVE_STATES) throw conflict(ErrorCode.TRIP_NOT_ELIGIBLE_FOR_UPDATES, "booking ${b.id} has ended")
            ok(TripResult(trip = trip(b, fresh = true), updateDate = store.now()))
        }
        r.get("bookings/{identifier}/returnLocations", Access.USER, ::returnLocations)
        r.put("bookings/{identifier}/pickupVehicle", Access.USER) { c -> ok(processResult(pickup(booking(c)), true)) }
        r.put("bookings/{identifier}/lock", Access.USER) { c ->
            val coordinate = if (c.hasBody()) c.body(VehicleLockRequest::class.java).coordinate else null
            ok(operationResult(lock(booking(c), true, coordinate, confirm = !c.hasBody())))
        }
        r.put("bookings/{identifier}/unlock", Access.USER) { c ->
            val coordinate = if (c.hasBody()) c.body(VehicleUnlockRequest::class.java).coordinate else null
            ok(operationResult(lock(booking(c), false, coordinate, confirm = !c.hasBody())))
        }
        r.put("bookings/{identifier}/toggleLock", Access.USER) { c ->
            val b = booking(c)
            if (b.type != ProductType.VEHICLE && b.type != ProductType.VEHICLE_ON_DEMAND) throw ApiError(400, ErrorCode.TOGGLE_VEHICLE_LOCK_NOT_SUPPORTED, "no lock to toggle")
            if (b.rentalState != VehicleRentalState.IN_USE && b.rentalState != VehicleRentalState.PAUSED) throw conflict(ErrorCode.TOGGLE_VEHICLE_LOCK_NOT_POSSIBLE, "the vehicle is not in use")
            ok(operationResult(lock(b, b.locked != true, null, confirm = false)))
        }
        r.put("bookings/{identifier}/returnVehicle", Access.USER) { c ->
            val coordinate = if (c.hasBody()) c.body(VehicleReturnRequest::class.java).coordinate else null
            ok(processResult(returnVehicle(booking(c), coordinate), true))
        }
        r.get("bookings/{identifier}/greenwheelsDamageReports", Access.USER) { c -> ok(damage(c, booking(c))) }
        r.post("bookings/{identifier}/greenwheelsDamageReports", Access.USER, ::reportDamage)
        r.put("bookings/{identifier}/openDoor", Access.USER) { c -> ok(data(openDoor(booking(c), c.body(OpenDoorRequest::class.java).doorId))) }
        r.put("bookings/{identifier}/stopParking", Access.USER) { c ->
            val doorId = if (c.hasBody()) c.body(StopParkingRequest::class.java).doorId else null
            ok(data(stopParking(booking(c), doorId)))
        }
    }

    private fun booking(c: Call): BookingRec {
        val b = store.bookings[c.path("identifier")]?.takeIf { it.userId == c.user.id }
            ?: throw notFound(ErrorCode.BOOKING_NOT_FOUND, "booking ${c.path("identifier")}")
        refresh(b)
        return b
    }

    private fun touch(b: BookingRec) { b.updated = store.now() }

    private fun complete(b: BookingRec, reason: BookingCompletionState) {
        b.state = BookingState.COMPLETED
        b.completionReason = reason
        touch(b)
    }

    /** What the clock does to a booking: reservations lapse, tickets expire, rides end. */
    fun refresh(b: BookingRec) {
        if (b.state !in ACTIVE_STATES) return
        val now = store.now()
        when (b.type) {
            ProductType.VEHICLE_ON_DEMAND -> if (b.rentalState == VehicleRentalState.RESERVED && b.start.plusMinutes(15).isBefore(now)) {
                b.rentalState = VehicleRentalState.RETURNED
                complete(b, BookingCompletionState.CANCELLED)
                b.error = BookingError(message = "The reservation lapsed after 15 minutes", timestamp = now)
            }
            ProductType.VEHICLE, ProductType.ITEM -> if (b.rentalState == VehicleRentalState.RESERVED && b.end?.isBefore(now) == true) {
                // Never picked up: the booked time is charged all the same.
                b.rentalState = VehicleRentalState.RETURNED
                billing.charge(b, b.price, listOf("Booked time, not used" to b.price))
                complete(b, BookingCompletionState.COMPLETED)
            }
            ProductType.TICKET -> if (b.end?.isBefore(now) == true) complete(b, BookingCompletionState.COMPLETED)
            ProductType.RIDE -> if (b.end?.isBefore(now) == true) {
                billing.charge(b, b.price, listOf("Ride" to b.price))
                complete(b, BookingCompletionState.COMPLETED)
            }
            ProductType.RIDE_SHARING -> {
                val offer = store.rideOffers[b.rideOfferId]
                val request = offer?.requests?.firstOrNull { it.id == b.rideRequestId }
                when {
                    offer == null || request == null || request.state == RideSharingRequestState.CANCELED -> complete(b, BookingCompletionState.CANCELLED)
                    request.state == RideSharingRequestState.DECLINED -> {
                        b.state = BookingState.FAILED
                        b.error = BookingError(message = "The driver declined the request", timestamp = b.updated)
                    }
                    offer.arrival.isBefore(now) -> complete(b, BookingCompletionState.COMPLETED)
                    request.state == RideSharingRequestState.ACCEPTED && b.state != BookingState.OPEN -> { b.state = BookingState.OPEN; touch(b) }
                }
            }
            else -> Unit
        }
    }

    // ---- making and listing

    private fun create(c: Call): Reply {
        val user = c.user
        val request = c.body(BookingRequest::class.java)
        val (owner, expires) = store.nonces.remove(request.nonce) ?: throw ApiError(400, ErrorCode.INVALID_NONCE, "unknown nonce")
        if (owner != user.id || expires.isBefore(store.now())) throw ApiError(400, ErrorCode.INVALID_NONCE, "nonce not valid")
        if (request.products.isEmpty()) throw badInput("no products", "products")
        val selections = request.products.map { products.selection(it.productReference, user) }
        if (selections.size > 1) {
            if (selections.map { it.product.tspId }.distinct().size > 1) throw ApiError(400, ErrorCode.PRODUCTS_NOT_BY_SAME_TSP, "products of different providers")
            throw ApiError(400, ErrorCode.BOOKING_MULTIPLE_PRODUCTS_NOT_SUPPORTED, "one product a booking")
        }
        val sel = selections.single()
        val item = request.products.single()
        val tspId = sel.product.tspId
        if (store.tsps[tspId]?.supportsBooking != true) throw ApiError(400, ErrorCode.BOOKING_NOT_ENABLED, "$tspId takes no bookings")
        if (user.billingDeactivated) throw ApiError(403, ErrorCode.USER_BILLING_DEACTIVATED, "billing is deactivated for this account")
        users.requireComplete(user, "book", tspId)
        val open = store.bookings.values.count { it.userId == user.id && it.state in ACTIVE_STATES }
        if (open >= 5) throw conflict(ErrorCode.TOO_MANY_OPEN_BOOKINGS, "$open bookings are open")
        val start = sel.start ?: store.now()
        sel.catalogId?.let { id -> if (products.busy(id, start, sel.end ?: start).isNotEmpty()) throw conflict(ErrorCode.PRODUCT_NOT_APPLICABLE, "${sel.product.name} was booked meanwhile") }
        val pay = billing.payment(user, sel, request.paymentMethodReference, item.costCenter)
        val ticket = request.ticketDetails
        if (ticket?.passengers?.isNotEmpty() == true && sel.product.productType != ProductType.TICKET) {
            throw ApiError(400, ErrorCode.TICKET_ADDITIONAL_PASSENGERS_NOT_ALLOWED, "only tickets take passengers")
        }
        if (ticket?.passengerOverride != null && sel.product.ticketDetails?.passengerOverridable != true) {
            throw ApiError(400, ErrorCode.TICKET_PASSENGER_OVERRIDE_NOT_ALLOWED, "this ticket is personal")
        }
        val b = BookingRec(
            id = store.nextId("b"), userId = user.id, tspId = tspId, catalogId = sel.catalogId, type = sel.product.productType,
            product = sel.product, created = store.now(), start = start, end = sel.end, price = sel.price,
            billingAccountId = pay.accountId, creditAccountId = pay.creditAccountId, paymentMethodRef = pay.paymentMethodRef,
            costCenter = pay.costCenter, note = item.note ?: request.note,
        )
        b.passengers += sel.passengers
        ticket?.passengers?.let { b.passengers += it }
        when (b.type) {
            ProductType.VEHICLE, ProductType.ITEM -> {
                b.rentalState = VehicleRentalState.RESERVED
                b.locked = true
                if (b.type == ProductType.VEHICLE) b.unlockPin = store.digits(4)
            }
            ProductType.VEHICLE_ON_DEMAND -> {
                b.rentalState = VehicleRentalState.RESERVED
                b.locked = true
            }
            ProductType.PARKING -> b.licensePlate = sel.product.parkingDetails?.licensePlate
            ProductType.TICKET -> billing.charge(b, b.price, listOf((b.product.name ?: "Ticket") to b.price))
            ProductType.RIDE -> b.flightNumber = sel.passengerMessage
            ProductType.RIDE_SHARING -> {
                val offer = store.rideOffers[sel.rideOfferId] ?: throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is gone")
                if (offer.canceled || offer.requests.count { it.state == RideSharingRequestState.ACCEPTED } >= offer.seats) {
                    throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is full or cancelled")
                }
                val req = RideRequestRec(store.nextId("rq"), user.id, RideSharingRequestState.PENDING, sel.passengerMessage, b.id)
                offer.requests += req
                b.rideOfferId = offer.id
                b.rideRequestId = req.id
                b.state = BookingState.PENDING
                store.users[offer.driverId]?.let { driver -> store.send("push to ${driver.email}: ${user.data.firstName ?: "A passenger"} asks for a seat on ride ${offer.id}") }
            }
            else -> Unit
        }
        store.bookings[b.id] = b
        store.selections.remove(sel.ref)
        return ok(BookingProcessResults(products = listOf(processResult(b, true))))
    }

    private fun list(c: Call): Reply {
        val include = states(c.qList("includeStates"))
        val exclude = states(c.qList("excludeStates"))
        val sorts = c.qList("sort").ifEmpty { listOf("RELEVANCEDATE_DESC") }
        val comparators = sorts.map { s ->
            val key = SORTS[s.substringBeforeLast('_')] ?: throw badInput("unknown sort $s", "sort")
            if (s.endsWith("_DESC")) compareByDescending(key) else if (s.endsWith("_ASC")) compareBy(key) else throw badInput("unknown sort $s", "sort")
        }
        val paging = c.pageOf()
        val mine = store.bookings.values.filter { it.userId == c.user.id }.onEach { refresh(it) }
            .filter { (include.isEmpty() || it.state in include) && it.state !in exclude }
            .sortedWith(comparators.reduce { a, b -> a.then(b) })
        return ok(BookingsResult(bookings = paging.slice(mine).map { data(it) }, page = Page(page = paging.page, pageSize = paging.size, totalSize = mine.size)))
    }

    private fun states(names: List<String>) = names.map { n -> BookingState.values().firstOrNull { it.name == n } ?: throw badInput("unknown booking state $n", "includeStates") }.toSet()

    // ---- what a booking looks like

    private fun relevance(b: BookingRec) = if (b.state in ACTIVE_STATES) b.start else b.updated

    fun cancelable(b: BookingRec): Boolean {
        if (b.state !in ACTIVE_STATES) return false
        val now = store.now()
        return when (b.type) {
            ProductType.VEHICLE, ProductType.ITEM, ProductType.VEHICLE_ON_DEMAND -> b.rentalState == VehicleRentalState.RESERVED
            ProductType.PARKING -> b.parkingStarted == null
            ProductType.TICKET -> b.start.isAfter(now)
            ProductType.RIDE -> b.start.minusMinutes(30).isAfter(now)
            ProductType.RIDE_SHARING -> store.rideOffers[b.rideOfferId]?.departure?.isAfter(now) == true
            else -> false
        }
    }

    private fun operations(b: BookingRec): PriveRexAvailableOperations? {
        val open = b.state in ACTIVE_STATES
        val inUse = open && (b.rentalState == VehicleRentalState.IN_USE || b.rentalState == VehicleRentalState.PAUSED)
        fun op(enabled: Boolean, coordinate: Boolean? = null) = PriveRexAvailableOperation(enabled = enabled, coordinateRequired = coordinate)
        val cat = store.catalog[b.catalogId]
        return when (b.type) {
            ProductType.VEHICLE, ProductType.ITEM -> PriveRexAvailableOperations(
                pickup = op(open && b.rentalState == VehicleRentalState.RESERVED && !store.now().isBefore(b.start.minusMinutes(15))),
                unlock = if (b.type == ProductType.VEHICLE) op(inUse && b.locked == true) else null,
                lock = if (b.type == ProductType.VEHICLE) op(inUse && b.locked != true) else null,
                toggleLock = if (b.type == ProductType.VEHICLE) op(inUse) else null,
                `return` = op(inUse, true),
                reportDamage = if (cat?.damageParts?.isNotEmpty() == true) op(open) else null,
            )
            ProductType.VEHICLE_ON_DEMAND -> PriveRexAvailableOperations(
                unlock = op(open && (b.rentalState == VehicleRentalState.RESERVED || b.rentalState == VehicleRentalState.PAUSED), true),
                lock = op(open && b.rentalState == VehicleRentalState.IN_USE, true),
                toggleLock = op(inUse),
                `return` = op(inUse, true),
            )
            ProductType.PARKING -> PriveRexAvailableOperations(
                openDoor = PriveRexAvailableParkingOperation(enabled = open, doorIdRequired = cat?.doors?.isNotEmpty() == true),
                stopParking = PriveRexAvailableParkingOperation(enabled = open && b.parkingStarted != null, doorIdRequired = false),
            )
            else -> null
        }
    }

    private fun ticketState(b: BookingRec): PriveRexTicketAuthorizationState {
        val now = store.now()
        return when {
            b.end?.isBefore(now) == true || b.completionReason == BookingCompletionState.CANCELLED -> PriveRexTicketAuthorizationState.EXPIRED
            b.start.isAfter(now) -> PriveRexTicketAuthorizationState.FUTURE_AUTOMATIC_VALIDATION
            else -> PriveRexTicketAuthorizationState.VALID
        }
    }

    /** The ticket's image for each state (a green square while valid, grey before and after), served under files/. */
    private fun ticketImages(b: BookingRec): PriveRexTicketAuthorizationPayloadImageUrls {
        fun image(state: String, color: String): List<String> {
            val ref = "ticket-${b.id}-$state"
            store.files.getOrPut(ref) { FileRec(ref, "image/png", "$ref.png", Png.square(240, color)) }
            return listOf("${store.url}/files/$ref")
        }
        return PriveRexTicketAuthorizationPayloadImageUrls(expired = image("expired", "#9E9E9E"), future = image("future", "#9E9E9E"),
            valid = image("valid", "#1B5E20"))
    }

    private fun rideStatus(b: BookingRec): RideStatus {
        val now = store.now()
        val end = b.end ?: b.start
        return when {
            b.completionReason == BookingCompletionState.CANCELLED -> RideStatus.CANCELLED_BY_CUSTOMER
            end.isBefore(now) -> RideStatus.COMPLETED
            b.start.isBefore(now) -> RideStatus.IN_PROGRESS
            b.start.minusMinutes(5).isBefore(now) -> RideStatus.AT_PICKUP
            b.start.minusMinutes(20).isBefore(now) -> RideStatus.UNDERWAY
            else -> RideStatus.ASSIGNED
        }
    }

    private fun priveRex(b: BookingRec): PriveRex {
        val p = b.product
        val cat = store.catalog[b.catalogId]
        val offer = store.rideOffers[b.rideOfferId]
        val request = offer?.requests?.firstOrNull { it.id == b.rideRequestId }
        val driver = offer?.let { store.users[it.driverId] }
        return PriveRex(
            productType = b.type, identifier = b.catalogId ?: p.identifier, name = p.name, description = p.description,
            origin = p.origin, destination = p.destination, images = p.images, terms = p.terms, termsOfServiceUrl = p.termsOfServiceUrl,
            price = products.price(b.price, estimated = !b.charged && b.type in setOf(ProductType.VEHICLE_ON_DEMAND, ProductType.PARKING, ProductType.RIDE)),
            availableOperations = operations(b),
            access = if (cat?.hasLocks == true) PriveRexAccess(hasLocks = true, lockAccessMinutesBefore = 15, lockAccessMinutesAfter = 15) else null,
            tripAvailable = p.origin != null && p.destination != null,
            returnLocationsAvailable = b.type == ProductType.VEHICLE_ON_DEMAND && b.state in ACTIVE_STATES,
            paymentType = PriveRexPaymentType.INVOICE, effectiveCostsDetails = b.effectiveCosts,
            vehicleDetails = if (b.type == ProductType.VEHICLE) PriveRexVehicleDetails(
                bookingStartTime = b.start, bookingEndTime = b.end ?: b.start, earliestPickupTime = b.start.minusMinutes(15),
                acrissCode = cat?.acrissCode, locked = b.locked, pickupTime = b.pickupTime, rentalState = b.rentalState,
                returnTime = b.returnTime, unlockPin = if (b.state in ACTIVE_STATES) b.unlockPin else null, vehicle = cat?.vehicle) else null,
            vehicleOnDemandDetails = if (b.type == ProductType.VEHICLE_ON_DEMAND) PriveRexVehicleOnDemandDetails(
                locked = b.locked, pickupTime = b.pickupTime, rentalState = b.rentalState, returnTime = b.returnTime,
                vehicle = cat?.let { products.onDemandVehicle(it).copy(donkeyRepublicAssetAccessData = lockSdkAccessData(store, b, it)) }) else null,
            itemDetails = if (b.type == ProductType.ITEM) PriveRexItemDetails(bookingStartTime = b.start, bookingEndTime = b.end ?: b.start.plusDays(1),
                location = p.origin, pickupTime = b.pickupTime, returnTime = b.returnTime) else null,
            parkingDetails = if (b.type == ProductType.PARKING) PriveRexParkingDetails(bookingStartTime = b.parkingStarted, bookingEndTime = b.parkingEnded,
                doors = cat?.doors?.ifEmpty { null }, licensePlate = b.licensePlate, location = p.parkingDetails?.location ?: p.origin) else null,
            ticketDetails = if (b.type == ProductType.TICKET || b.authorized) PriveRexTicketDetails(
                redeemableFrom = b.start, redeemableTo = b.end, travelClass = p.ticketDetails?.travelClass,
                authorizations = listOf(PriveRexTicketAuthorization(
                    state = ticketState(b), authorizationReference = "auth-${b.id}", name = p.name, description = p.description,
                    passengers = b.passengers.ifEmpty { null }, passengersIncludeTicketOwner = true, price = products.price(b.price, false),
                    validFrom = b.start, validTo = b.end, travelClass = p.ticketDetails?.travelClass,
                    validationImage = Png.square(120, if (ticketState(b) == PriveRexTicketAuthorizationState.VALID) "#1B5E20" else "#9E9E9E"),
                    payloadImageUrls = ticketImages(b),
                ))) else null,
            rideDetails = if (b.type == ProductType.RIDE) PriveRexRideDetails(pickTime = b.start, dropTime = b.end, rideStatus = rideStatus(b),
                vehicle = cat?.vehicle, brandName = store.tsps[b.tspId]?.title, travelClass = cat?.travelClass,
                driver = Driver(name = "${store.tsps[b.tspId]?.title} driver")) else null,
            rideSharingDetails = if (b.type == ProductType.RIDE_SHARING && offer != null) PriveRexRideSharingDetails(
                driver = Driver(name = driver?.data?.firstName ?: "Driver", userReference = offer.driverId,
                    phoneNumber = if (request?.state == RideSharingRequestState.ACCEPTED) driver?.data?.phoneNumber else null,
                    image = driver?.data?.image),
                message = request?.message, state = request?.state, vehicle = driver?.data?.vehicle?.let {
                    com.quavatra.biz.api.msc.model.Vehicle(licensePlate = it.licensePlate, make = it.make, model = it.model, colorDescription = it.color)
                },
                offer = PriveRexRideSharingDetailsOffer(departureTime = offer.departure, arrivalTime = offer.arrival, message = offer.message),
                rewards = b.product.rideSharingDetails?.rewards) else null,
        )
    }

    fun data(b: BookingRec): BookingData {
        val user = store.users[b.userId]
        return BookingData(
            booking = booking(b, user), bookingId = b.id, createDate = b.created, relevanceDate = relevance(b), state = b.state,
            updateDate = b.updated, completionReason = b.completionReason, cancelable = cancelable(b), error = b.error,
            paymentSummary = billing.paymentSummary(b).ifEmpty { null }, documents = b.documents.toList().ifEmpty { null },
        )
    }

    private fun booking(b: BookingRec, user: UserRec?) = Booking(
        priveRex = priveRex(b), tspId = b.tspId, userReference = b.userId, bookingReference = "MV-${b.id.removePrefix("b-")}",
        costCenter = b.costCenter, note = b.note,
        customer = user?.let { u -> BookingCustomer(email = u.email, firstName = u.data.firstName, lastName = u.data.lastName,
            phoneNumber = u.data.phoneNumber, dateOfBirth = u.data.dateOfBirth, drivingLicense = u.data.drivingLicense?.number) },
    )

    fun processResult(b: BookingRec, success: Boolean): BookingProcessResult {
        val d = data(b)
        return BookingProcessResult(booking = d.booking, bookingId = d.bookingId, createDate = d.createDate, relevanceDate = d.relevanceDate,
            state = d.state, updateDate = d.updateDate, success = success, completionReason = d.completionReason, cancelable = d.cancelable,
            error = d.error, paymentSummary = d.paymentSummary, documents = d.documents)
    }

    private fun operationResult(b: BookingRec): BookingOperationResult {
        val d = data(b)
        return BookingOperationResult(booking = d.booking, bookingId = d.bookingId, createDate = d.createDate, relevanceDate = d.relevanceDate,
            state = d.state, updateDate = d.updateDate, completionReason = d.completionReason, cancelable = d.cancelable,
            error = d.error, paymentSummary = d.paymentSummary, documents = d.documents, success = true)
    }

    // ---- operations

    fun cancel(b: BookingRec): BookingRec {
        if (!cancelable(b)) throw conflict(ErrorCode.CANCELLATION_NOT_POSSIBLE, "booking ${b.id} can no longer be cancelled")
        if (b.rentalState != null) b.rentalState = VehicleRentalState.RETURNED
        if (b.type == ProductType.TICKET && b.charged) billing.refund(b)
        store.rideOffers[b.rideOfferId]?.requests?.firstOrNull { it.id == b.rideRequestId }?.state = RideSharingRequestState.CANCELED
        complete(b, BookingCompletionState.CANCELLED)
        return b
    }

    private fun requireVehicle(b: BookingRec, notSupported: ErrorCode, vararg types: ProductType) {
        if (b.type !in types) throw ApiError(400, notSupported, "booking ${b.id} has no such operation")
        if (b.state !in ACTIVE_STATES || b.rentalState == VehicleRentalState.RETURNED) throw conflict(ErrorCode.VEHICLE_ALREADY_RETURNED, "the rental has ended")
    }

    private fun pickup(b: BookingRec): BookingRec {
        requireVehicle(b, ErrorCode.VEHICLE_PICKUP_NOT_SUPPORTED, ProductType.VEHICLE, ProductType.ITEM)
        if (b.rentalState != VehicleRentalState.RESERVED) throw conflict(ErrorCode.VEHICLE_ALREADY_PICKED_UP, "picked up already")
        val now = store.now()
        if (now.isBefore(b.start.minusMinutes(15))) throw ApiError(400, ErrorCode.REQUEST_TIME_TOO_EARLY, "pick-up opens at ${b.start.minusMinutes(15)}")
        b.rentalState = VehicleRentalState.IN_USE
        b.pickupTime = now
        b.locked = b.type == ProductType.VEHICLE
        touch(b)
        return b
    }

    private fun near(cat: CatalogRec?, coordinate: Wgs84Coordinate?, meters: Double): Boolean {
        val spot = cat?.locationId?.let { store.findLocation(it) } ?: return true
        return coordinate == null || Geo.meters(spot.point(), LatLng(coordinate.latitude, coordinate.longitude)) <= meters
    }

    /** Lock ([lock] = true) or unlock. A call without a body confirms: a vehicle already in that state is fine. */
    private fun lock(b: BookingRec, lock: Boolean, coordinate: Wgs84Coordinate?, confirm: Boolean): BookingRec {
        val notSupported = if (lock) ErrorCode.VEHICLE_LOCK_NOT_SUPPORTED else ErrorCode.VEHICLE_UNLOCK_NOT_SUPPORTED
        requireVehicle(b, notSupported, ProductType.VEHICLE, ProductType.VEHICLE_ON_DEMAND)
        val cat = store.catalog[b.catalogId]
        val now = store.now()
        if (b.type == ProductType.VEHICLE && b.rentalState == VehicleRentalState.RESERVED) throw conflict(ErrorCode.VEHICLE_NOT_PICKED_UP, "pick the vehicle up first")
        if (b.locked == lock) {
            if (confirm) return b
            throw conflict(if (lock) ErrorCode.VEHICLE_ALREADY_LOCKED else ErrorCode.VEHICLE_ALREADY_UNLOCKED, "already ${if (lock) "locked" else "unlocked"}")
        }
        if (!lock && b.rentalState != VehicleRentalState.IN_USE && !near(cat, coordinate, 100.0)) {
            throw conflict(ErrorCode.VEHICLE_UNLOCK_NOT_POSSIBLE, "stand next to the vehicle to unlock it")
        }
        if (lock && b.type == ProductType.VEHICLE_ON_DEMAND && b.rentalState == VehicleRentalState.RESERVED) throw conflict(ErrorCode.VEHICLE_LOCK_NOT_POSSIBLE, "the ride has not started")
        b.locked = lock
        if (b.type == ProductType.VEHICLE_ON_DEMAND) {
            if (!lock && b.rentalState == VehicleRentalState.RESERVED) b.pickupTime = now
            b.rentalState = if (lock) VehicleRentalState.PAUSED else VehicleRentalState.IN_USE
            coordinate?.let { moveVehicle(cat, it) }
        }
        touch(b)
        return b
    }

    private fun moveVehicle(cat: CatalogRec?, coordinate: Wgs84Coordinate) {
        val spot = cat?.locationId?.let { store.locations[it] } ?: return
        if (spot.kind == LocKind.VEHICLE) {
            spot.lat = coordinate.latitude
            spot.lng = coordinate.longitude
        }
    }

    private fun returnVehicle(b: BookingRec, coordinate: Wgs84Coordinate?): BookingRec {
        requireVehicle(b, ErrorCode.VEHICLE_RETURN_NOT_SUPPORTED, ProductType.VEHICLE, ProductType.VEHICLE_ON_DEMAND, ProductType.ITEM)
        if (b.rentalState == VehicleRentalState.RESERVED) throw conflict(ErrorCode.VEHICLE_NOT_PICKED_UP, "the rental has not started")
        val cat = store.catalog[b.catalogId]
        val tsp = store.tsps[b.tspId]
        val spot = cat?.locationId?.let { store.locations[it] }
        if (coordinate != null) {
            val p = LatLng(coordinate.latitude, coordinate.longitude)
            tsp?.area?.let { if (!Geo.inBox(it, p)) throw conflict(ErrorCode.VEHICLE_OUTSIDE_OPERATING_AREA, "outside the area of ${tsp.title}") }
            when {
                spot?.kind == LocKind.VEHICLE -> moveVehicle(cat, coordinate)
                spot?.kind == LocKind.STATION && b.type == ProductType.VEHICLE_ON_DEMAND -> {
                    // Station bikes go back to a station of their provider with a free rack.
                    val station = store.locations.values.filter { it.kind == LocKind.STATION && it.tspId == b.tspId && Geo.meters(it.point(), p) <= 100 }
                        .minByOrNull { Geo.meters(it.point(), p) } ?: throw conflict(ErrorCode.VEHICLE_RETURN_NOT_POSSIBLE, "return the bike at a station")
                    cat.locationId = station.id
                }
                spot != null && Geo.meters(spot.point(), p) > 200 -> throw conflict(ErrorCode.VEHICLE_RETURN_NOT_POSSIBLE, "return the vehicle at ${spot.name}")
            }
        } else if (b.type == ProductType.VEHICLE_ON_DEMAND) {
            throw badInput("the return position is required", "coordinate")
        }
        // A car is locked as it is taken back (the app has no lock of its own for a car: its unlock screen picks it up
        // and opens it, and its end-rental screen returns it).
        val now = store.now()
        b.rentalState = VehicleRentalState.RETURNED
        b.returnTime = now
        b.locked = true
        val minutes = Duration.between(b.pickupTime ?: b.start, now).toMinutes().coerceAtLeast(1)
        val items = ArrayList<Pair<String, Double>>()
        if (cat != null && b.type == ProductType.VEHICLE_ON_DEMAND) {
            cat.pricing.unlockFee?.let { items += "Unlock" to it }
            items += "$minutes min" to (cat.pricing.perMinute ?: 0.0) * minutes
        } else {
            items += "Booked time" to b.price
            val late = b.end?.let { Duration.between(it, now).toMinutes() } ?: 0
            if (late > 0 && cat != null) items += "Late return, ${ceil(late / 60.0).toInt()} h" to (cat.pricing.perHour ?: 0.0) * ceil(late / 60.0)
        }
        billing.charge(b, items.sumOf { it.second }, items)
        complete(b, BookingCompletionState.COMPLETED)
        return b
    }

    private fun openDoor(b: BookingRec, doorId: String?): BookingRec {
        if (b.type != ProductType.PARKING) throw ApiError(400, ErrorCode.OPERATION_NOT_AVAILABLE, "booking ${b.id} has no doors")
        if (b.state !in ACTIVE_STATES) throw conflict(ErrorCode.OPERATION_NOT_AVAILABLE, "the parking has ended")
        val doors = store.catalog[b.catalogId]?.doors.orEmpty()
        if (doors.isNotEmpty()) {
            val id = doorId ?: throw ApiError(400, ErrorCode.DOOR_IDENTIFIER_NOT_PROVIDED, "doorId missing")
            val door = doors.firstOrNull { it.identifier == id } ?: throw notFound(ErrorCode.DOOR_NOT_FOUND, "door $id")
            if (door.doorContext?.openDoor == false) throw conflict(ErrorCode.OPERATION_NOT_AVAILABLE, "${door.name} does not open from the app")
            store.send("door ${door.name} of ${b.product.name} opened for booking ${b.id}")
        }
        if (b.parkingStarted == null) b.parkingStarted = store.now()
        touch(b)
        return b
    }

    private fun stopParking(b: BookingRec, doorId: String?): BookingRec {
        if (b.type != ProductType.PARKING) throw ApiError(400, ErrorCode.OPERATION_NOT_AVAILABLE, "booking ${b.id} is no parking")
        if (b.state !in ACTIVE_STATES || b.parkingStarted == null) throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "no parking in progress")
        val cat = store.catalog[b.catalogId]
        doorId?.let { id ->
            val door = cat?.doors?.firstOrNull { it.identifier == id } ?: throw notFound(ErrorCode.DOOR_NOT_FOUND, "door $id")
            if (door.doorContext?.stopParking == false) throw conflict(ErrorCode.OPERATION_NOT_AVAILABLE, "${door.name} is no exit")
        }
        val now = store.now()
        b.parkingEnded = now
        val hours = ceil(Duration.between(b.parkingStarted, now).toMinutes().coerceAtLeast(1) / 60.0)
        val amount = (cat?.pricing?.perHour ?: 0.0) * hours + (cat?.pricing?.fixed ?: 0.0)
        billing.charge(b, amount, listOf("Parking, ${hours.toInt()} h" to amount))
        complete(b, BookingCompletionState.COMPLETED)
        return b
    }

    // ---- trips, return places, damage

    private fun trip(b: BookingRec, fresh: Boolean = false): Trip {
        val origin = b.product.origin?.identifier?.let { store.findLocation(it) }
        val destination = b.product.destination?.identifier?.let { store.findLocation(it) }
        if (origin == null || destination == null) throw notFound(ErrorCode.TRIP_NOT_FOUND, "trip of booking ${b.id}")
        val key = "booking-${b.id}"
        if (!fresh) store.trips[key]?.let { return it.trip }
        val offer = store.rideOffers[b.rideOfferId]
        val dep = offer?.departure ?: if (fresh && b.start.isBefore(store.now())) store.now() else b.start
        val meters = Geo.meters(origin.point(), destination.point()) * 1.3
        val arr = offer?.arrival ?: b.end ?: dep.plusMinutes(ceil(meters / 500.0).toLong())
        val trip = routing.trip(listOf(Seg(Transportation.CAR, origin, destination, dep, arr, meters, tspId = b.tspId)), false, b.userId)
        store.trips[key] = TripRec(key, trip, b.tspId, emptyList(), b.userId)
        return trip
    }

    private fun returnLocations(c: Call): Reply {
        val b = booking(c)
        if (b.type != ProductType.VEHICLE_ON_DEMAND || b.state !in ACTIVE_STATES) throw conflict(ErrorCode.BOOKING_HAS_NO_RETURN_LOCATIONS, "booking ${b.id} has no return places")
        val corners = (0..3).mapNotNull { c.qLatLng("latLng$it") }
        if (corners.isNotEmpty() && corners.size < 4) throw ApiError(400, ErrorCode.INVALID_BOUNDING_BOX_COORDINATES, "all of latLng0..latLng3 are needed")
        val box = corners.takeIf { it.size == 4 }?.let { Geo.boxOf(it) }
        val now = store.now()
        val center = box?.let { LatLng((it[0] + it[2]) / 2, (it[1] + it[3]) / 2) }
        val stations = store.locations.values.filter { l ->
            l.kind == LocKind.STATION && l.tspId == b.tspId && (box == null || Geo.inBox(box, l.point())) &&
                store.catalog.values.count { it.locationId == l.id && products.busy(it.id, now, now).isEmpty() } < (l.racks ?: 0)
        }.sortedBy { l -> center?.let { Geo.meters(it, l.point()) } ?: 0.0 }.take(c.qInt("limit") ?: 50)
        return ok(LocationResult(locations = stations.map { locations.base(it, center) }))
    }

    private fun damage(c: Call, b: BookingRec): GreenwheelsTorreTixResult {
        val cat = store.catalog[b.catalogId]
        if (cat == null || cat.damageParts.isEmpty()) throw ApiError(400, ErrorCode.OPERATION_NOT_AVAILABLE, "no damage reports for booking ${b.id}")
        val host = c.exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1"
        return GreenwheelsTorreTixResult(
            vehicleImages = listOf(GreenwheelsVehicleImage(imageUrl = "http://$host${BackendServer.BASE}files/vehicle-${cat.id}",
                parts = cat.damageParts.map { (id, outline) -> GreenwheelsVehiclePart(identifier = id, polygon = outline.map { GreenwheelsVehicleImageCoordinate(x = it.first, y = it.second) }) })),
            damagedParts = cat.damage.map { (part, reports) -> GreenwheelsDamagedPart(partId = part, damageReports = reports.toList()) }.ifEmpty { null },
        )
    }

    private fun reportDamage(c: Call): Reply {
        val b = booking(c)
        val cat = store.catalog[b.catalogId]
        if (cat == null || cat.damageParts.isEmpty() || b.state !in ACTIVE_STATES) throw conflict(ErrorCode.OPERATION_NOT_AVAILABLE, "damage cannot be reported on booking ${b.id}")
        val parts = c.multipart()
        val data = parts.firstOrNull { it.name == "data" } ?: throw badInput("part \"data\" missing", "data")
        val report = runCatching { Json.read<GreenwheelsTorreTixCreate>(GreenwheelsTorreTixCreate::class.java, data.text) }.getOrNull()
            ?: throw badInput("part \"data\" not understood", "data")
        if (cat.damageParts.none { it.first == report.partId }) throw badInput("unknown part ${report.partId}", "partId")
        val image = parts.firstOrNull { it.fileName != null || (it.name != "data" && it.contentType?.startsWith("image/") == true) }
        val ref = store.nextId("damage")
        store.files[ref] = FileRec(ref, image?.contentType ?: "text/plain", image?.fileName ?: "$ref.txt",
            image?.bytes ?: (report.description ?: report.type.name).toByteArray())
        val list = cat.damage.getOrPut(report.partId) { ArrayList() }
        list += GreenwheelsTorreTix(fileReference = ref, types = listOf<GreenwheelsDamageType>(report.type))
        touch(b)
        return createdEmpty()
    }
}
