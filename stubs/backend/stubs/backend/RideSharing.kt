// Backend stand-in server (stubs/backend): community ride sharing (app/msc/service/RideSharingApi.kt), the
// passenger's ride search and seat request (ProductApi.kt products/rideSharing) and the upcoming events
// (EventService.kt). Drivers offer rides, once or weekly (a recurring ride offers itself for the next two weeks);
// passengers of the same communities find them, ask for a seat by booking, and the driver accepts or declines.
package stubs.backend

import com.quavatra.biz.api.msc.model.CommunitiesResult
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.CommunityReward
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Event
import com.quavatra.biz.api.msc.model.EventsResult
import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate
import com.quavatra.biz.api.msc.model.Page
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetailsOffer
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductResult
import com.quavatra.biz.api.msc.model.ProductRideSharingDetails
import com.quavatra.biz.api.msc.model.ProductSelection
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingOfferReward
import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.RideSharingPassenger
import com.quavatra.biz.api.msc.model.RideSharingProductRequest
import com.quavatra.biz.api.msc.model.RideSharingRecurringRide
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideBase
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideState
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesCreate
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesResult
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.RideSharingReward
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil

class RideSharing(
    private val store: Store,
    private val users: Users,
    private val communities: Communities,
    private val products: Products,
    private val bookings: () -> Bookings,
) {
    lateinit var tspId: String

    init {
        // A found ride's product (GET products/details/{id}): with a reference to book its seat by, where the user may
        // ask for it, else as it is offered.
        products.otherDetails = { id, user ->
            store.rideOffers[id]?.takeIf { !it.canceled && it.departure.isAfter(store.now()) }?.let { offer ->
                user?.let { u -> try { seat(u, id, null) } catch (e: ApiError) { null } } ?: product(offer)
            }
        }
    }

    fun register(r: Routes) {
        r.get("driver/communities", Access.USER) { c ->
            ok(CommunitiesResult(rideSharingTspId = tspId, communities = rideCommunities(c.user).map {
                Community(id = it.id, name = it.name, icon = it.icon, reward = CommunityReward(rideCreationPoints = it.rideCreationPoints, driverAcceptPoints = it.driverAcceptPoints))
            }))
        }
        r.get("driver/offers", Access.USER, ::offers)
        r.get("driver/offers/{identifier}", Access.USER) { c -> ok(view(ownOffer(c))) }
        r.post("driver/offers", Access.USER, ::createOffers)
        r.put("driver/offers/{identifier}", Access.USER, ::updateOffer)
        r.put("driver/offers/{identifier}/cancel", Access.USER) { c ->
            val offer = ownOffer(c)
            if (offer.canceled || offer.departure.isBefore(store.now())) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is over or cancelled")
            cancelOffer(offer)
            noContent()
        }
        r.put("driver/requests/{identifier}/confirm", Access.USER) { c -> answerRequest(c, accept = true) }
        r.put("driver/requests/{identifier}/decline", Access.USER) { c -> answerRequest(c, accept = false) }
        r.get("driver/recurringRides", Access.USER) { c ->
            val paging = c.pageOf()
            val rides = store.recurringRides.values.filter { it.driverId == c.user.id }
            ok(RideSharingRecurringRidesResult(page = Page(page = paging.page, pageSize = paging.size, totalSize = rides.size),
                rides = paging.slice(rides).map { base(it) }.toMutableList()))
        }
        r.get("driver/recurringRides/{identifier}", Access.USER) { c -> ok(view(ownRide(c))) }
        r.post("driver/recurringRides", Access.USER) { c ->
            val request = c.body(RideSharingRecurringRidesCreate::class.java)
            if (request.rides.isEmpty()) throw badInput("no rides", "rides")
            users.requireComplete(c.user, "createRideSharingOffers", tspId)
            for (create in request.rides) {
                val ride = RecurringRideRec(store.nextId("rr"), c.user.id, "", "", "", LocalTime.MIDNIGHT, emptySet(), emptyList(), TripClassification.COMMUTE, null)
                apply(ride, create, c.user)
                store.recurringRides[ride.id] = ride
            }
            materialize()
            createdEmpty()
        }
        r.put("driver/recurringRides/{identifier}", Access.USER) { c ->
            val ride = ownRide(c)
            apply(ride, c.body(RideSharingRecurringRideCreate::class.java), c.user)
            // Offers not yet asked for follow the new plan.
            withdrawFuture(ride, onlyUnrequested = true)
            materialize()
            ok(view(ride))
        }
        r.delete("driver/recurringRides/{identifier}", Access.USER) { c ->
            val ride = ownRide(c)
            withdrawFuture(ride, onlyUnrequested = false)
            store.recurringRides.remove(ride.id)
            noContent()
        }
        r.put("driver/recurringRides/{identifier}/suspend", Access.USER) { c ->
            val ride = ownRide(c)
            if (!ride.active) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "already suspended")
            ride.active = false
            withdrawFuture(ride, onlyUnrequested = false)
            ok(view(ride))
        }
        r.put("driver/recurringRides/{identifier}/reactivate", Access.USER) { c ->
            val ride = ownRide(c)
            if (ride.active) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "already active")
            ride.active = true
            materialize()
            ok(view(ride))
        }
        r.get("rideSharing/searchAgents", Access.USER) { c ->
            ok(RideSharingSearchAgentsResult(agents = c.user.searchAgents.map { agent(it) },
                notification = NotificationPreferenceUpdate(code = "RIDE_MATCHES", pushEnabled = c.user.notificationPrefs["RIDE_MATCHES"] ?: false)))
        }
        r.post("rideSharing/searchAgents", Access.USER) { c ->
            val create = c.body(RideSharingSearchAgentCreate::class.java)
            val agent = SearchAgentRec(store.nextId("sa"), "", null, null, null, null, null, store.now())
            applyAgent(agent, create, c.user)
            c.user.searchAgents += agent
            createdEmpty()
        }
        r.put("rideSharing/searchAgents/{identifier}", Access.USER) { c ->
            val agent = c.user.searchAgents.firstOrNull { it.id == c.path("identifier") } ?: throw notFound(ErrorCode.RIDE_SHARING_SEARCH_AGENT_NOT_FOUND, "search agent")
            applyAgent(agent, c.body(RideSharingSearchAgentCreate::class.java), c.user)
            ok(agent(agent))
        }
        r.delete("rideSharing/searchAgents/{identifier}", Access.USER) { c ->
            if (!c.user.searchAgents.removeIf { it.id == c.path("identifier") }) throw notFound(ErrorCode.RIDE_SHARING_SEARCH_AGENT_NOT_FOUND, "search agent")
            noContent()
        }
        r.get("products/rideSharing", Access.USER, ::search)
        r.post("products/rideSharing", Access.USER) { c ->
            val request = c.body(RideSharingProductRequest::class.java)
            ok(seat(c.user, request.identifier, request.message?.takeIf { it.isNotBlank() }))
        }
        r.get("events/upcoming", Access.USER, ::events)
    }

    // ---- helpers

    private fun rideCommunities(user: UserRec) = communities.connected(user).filter { "rideSharing" in it.features }

    private fun location(l: LocRec) = RideSharingLocation(coordinate = Geo.coordinate(l.point()), address = l.address, identifier = l.id, name = l.name)

    private fun seatsLeft(offer: RideOfferRec) = offer.seats - offer.requests.count { it.state == RideSharingRequestState.ACCEPTED }

    private fun state(offer: RideOfferRec) = when {
        offer.canceled -> RideSharingOffer.State.CANCELED
        offer.departure.isBefore(store.now()) -> RideSharingOffer.State.PAST
        else -> RideSharingOffer.State.OPEN
    }

    private fun rewards(offer: RideOfferRec) = offer.communities.mapNotNull { store.communities[it] }.filter { it.rideCreationPoints != null }.map {
        RideSharingOfferReward(communityTspId = it.id, points = it.rideCreationPoints!!, driverAcceptPoints = it.driverAcceptPoints)
    }

    fun view(offer: RideOfferRec): RideSharingOffer {
        val origin = store.location(offer.originId)
        val destination = store.location(offer.destinationId)
        return RideSharingOffer(
            identifier = offer.id, category = offer.category, origin = location(origin), destination = location(destination),
            departureTime = offer.departure, state = state(offer), arrivalTime = offer.arrival, message = offer.message,
            communities = offer.communities, rewards = rewards(offer).ifEmpty { null }, title = "${origin.name} - ${destination.name}",
            requests = offer.requests.map { rq ->
                val p = store.users[rq.passengerId]
                RideSharingRequest(identifier = rq.id, state = rq.state, message = rq.message, passenger = RideSharingPassenger(
                    displayName = listOfNotNull(p?.data?.firstName, p?.data?.lastName?.take(1)?.plus(".")).joinToString(" ").ifEmpty { "Passenger" },
                    gender = p?.data?.gender?.let { g -> Gender.values().firstOrNull { it.name == g.name } },
                    phoneNumber = if (rq.state == RideSharingRequestState.ACCEPTED) p?.data?.phoneNumber else null))
            }.ifEmpty { null },
        )
    }

    private fun ownOffer(c: Call): RideOfferRec =
        store.rideOffers[c.path("identifier")]?.takeIf { it.driverId == c.user.id } ?: throw notFound(ErrorCode.INVALID_IDENTIFIER, "ride offer ${c.path("identifier")}")

    private fun ownRide(c: Call): RecurringRideRec =
        store.recurringRides[c.path("identifier")]?.takeIf { it.driverId == c.user.id } ?: throw notFound(ErrorCode.RIDE_SHARING_RECURRING_RIDE_NOT_FOUND, "recurring ride ${c.path("identifier")}")

    private fun checkedCommunities(ids: List<String>?, user: UserRec): List<String> {
        val mine = rideCommunities(user).map { it.id }
        val chosen = ids?.ifEmpty { null } ?: mine
        chosen.firstOrNull { it !in mine }?.let { throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "ride sharing community $it") }
        if (chosen.isEmpty()) throw conflict(ErrorCode.RIDE_SHARING_NOT_ENABLED, "join a ride sharing community first")
        return chosen
    }

    private fun places(originId: String, destinationId: String): Pair<LocRec, LocRec> {
        val origin = store.findLocation(originId) ?: throw notFound(ErrorCode.FROM_LOCATION_NOT_FOUND, "location $originId")
        val destination = store.findLocation(destinationId) ?: throw notFound(ErrorCode.TO_LOCATION_NOT_FOUND, "location $destinationId")
        if (origin.id == destination.id) throw badInput("origin and destination are the same", "dLocationId")
        // Coordinate places are kept so the offer can be shown later.
        listOf(origin, destination).filter { it.id.startsWith("c:") }.forEach { store.locations.putIfAbsent(it.id, it) }
        return origin to destination
    }

    /** Car time: the straight distance with 30 % detour at 40 km/h. */
    private fun driveMinutes(a: LocRec, b: LocRec) = ceil(Geo.meters(a.point(), b.point()) * 1.3 / 666.0).toLong() + 2

    private fun at(date: LocalDate, time: String): OffsetDateTime = date.atTime(parseTime(time, "time")).atZone(store.msp.zone).toOffsetDateTime()

    private fun notifyMatches(offer: RideOfferRec) {
        for (user in store.users.values) {
            if (user.id == offer.driverId || user.notificationPrefs["RIDE_MATCHES"] != true) continue
            if (user.searchAgents.any { matches(it, offer) }) store.send("push to ${user.email}: a new ride matches your search (${offer.id})")
        }
    }

    private fun matches(agent: SearchAgentRec, offer: RideOfferRec): Boolean {
        fun near(id: String?, radius: Double?, other: String): Boolean {
            val a = id?.let { store.findLocation(it) } ?: return true
            val b = store.findLocation(other) ?: return false
            return Geo.meters(a.point(), b.point()) <= (radius ?: 5000.0)
        }
        return near(agent.originId, agent.originRadius, offer.originId) && near(agent.destinationId, agent.destinationRadius, offer.destinationId) &&
            (agent.communities.isNullOrEmpty() || agent.communities!!.any { it in offer.communities })
    }

    // ---- one-off offers

    private fun createOffers(c: Call): Reply {
        val user = c.user
        val request = c.body(RideSharingOffersCreate::class.java)
        users.requireComplete(user, "createRideSharingOffers", tspId)
        val (origin, destination) = places(request.oLocationId, request.dLocationId)
        val chosen = checkedCommunities(request.communities, user)
        if (request.dates.isEmpty()) throw badInput("no dates", "dates")
        val now = store.now()
        val departures = request.dates.distinct().map { at(it, request.time) }
        if (departures.any { it.isBefore(now) }) throw ApiError(400, ErrorCode.FROM_TIME_IN_PAST, "a date lies in the past")
        if (departures.any { it.isAfter(now.plusDays(90)) }) throw ApiError(400, ErrorCode.FROM_TIME_TOO_LATE, "at most 90 days ahead")
        for (dep in departures) {
            val offer = RideOfferRec(store.nextId("ro"), user.id, origin.id, destination.id, dep, dep.plusMinutes(driveMinutes(origin, destination)),
                request.message, chosen, request.category ?: TripClassification.PRIVATE, seats(user), null, now)
            store.rideOffers[offer.id] = offer
            offer.communities.mapNotNull { store.communities[it] }.forEach { communities.addPoints(it, user.id, it.rideCreationPoints ?: 0, "Ride offered ${offer.id}") }
            notifyMatches(offer)
        }
        return createdEmpty()
    }

    private fun seats(user: UserRec) = 3

    private fun updateOffer(c: Call): Reply {
        val offer = ownOffer(c)
        if (state(offer) != RideSharingOffer.State.OPEN) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is over or cancelled")
        val update = c.body(RideSharingOfferUpdate::class.java)
        val (origin, destination) = places(update.oLocationId, update.dLocationId)
        val dep = at(update.date, update.time)
        if (dep.isBefore(store.now())) throw ApiError(400, ErrorCode.FROM_TIME_IN_PAST, "the date lies in the past")
        offer.originId = origin.id
        offer.destinationId = destination.id
        offer.departure = dep
        offer.arrival = dep.plusMinutes(driveMinutes(origin, destination))
        offer.message = update.message
        offer.communities = checkedCommunities(update.communities, c.user)
        update.category?.let { offer.category = it }
        offer.requests.filter { it.state == RideSharingRequestState.ACCEPTED || it.state == RideSharingRequestState.PENDING }
            .forEach { rq -> store.users[rq.passengerId]?.let { store.send("push to ${it.email}: ride ${offer.id} was changed") } }
        return ok(view(offer))
    }

    private fun cancelOffer(offer: RideOfferRec) {
        offer.canceled = true
        offer.requests.filter { it.state == RideSharingRequestState.PENDING || it.state == RideSharingRequestState.ACCEPTED }.forEach { rq ->
            rq.state = RideSharingRequestState.CANCELED
            store.users[rq.passengerId]?.let { store.send("push to ${it.email}: ride ${offer.id} was cancelled by the driver") }
            rq.bookingId?.let { store.bookings[it] }?.let { bookings().refresh(it) }
        }
    }

    private fun answerRequest(c: Call, accept: Boolean): Reply {
        val offer = store.rideOffers.values.firstOrNull { o -> o.driverId == c.user.id && o.requests.any { it.id == c.path("identifier") } }
            ?: throw notFound(ErrorCode.INVALID_IDENTIFIER, "ride request ${c.path("identifier")}")
        val request = offer.requests.first { it.id == c.path("identifier") }
        if (state(offer) != RideSharingOffer.State.OPEN) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is over or cancelled")
        if (accept) {
            if (request.state != RideSharingRequestState.PENDING) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the request is ${request.state}")
            if (seatsLeft(offer) <= 0) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "no seat left")
            request.state = RideSharingRequestState.ACCEPTED
            offer.communities.mapNotNull { store.communities[it] }.forEach { communities.addPoints(it, c.user.id, it.driverAcceptPoints ?: 0, "Passenger taken along, ride ${offer.id}") }
        } else {
            if (request.state != RideSharingRequestState.PENDING && request.state != RideSharingRequestState.ACCEPTED) {
                throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the request is ${request.state}")
            }
            request.state = RideSharingRequestState.DECLINED
        }
        store.bookings[request.bookingId]?.let { it.updated = store.now(); bookings().refresh(it) }
        store.users[request.passengerId]?.let { store.send("push to ${it.email}: your seat request on ride ${offer.id} was ${if (accept) "accepted" else "declined"}") }
        return noContent()
    }

    private fun offers(c: Call): Reply {
        materialize()
        val timeframe = c.q("timeframe") ?: "UPCOMING"
        if (timeframe != "UPCOMING" && timeframe != "PAST") throw badInput("timeframe must be UPCOMING or PAST", "timeframe")
        val states = c.qList("requestStates").map { s -> RideSharingRequestState.values().firstOrNull { it.name == s } ?: throw badInput("unknown request state $s", "requestStates") }
        val now = store.now()
        val mine = store.rideOffers.values.filter { it.driverId == c.user.id }
        val chosen = mine.filter { o ->
            (if (timeframe == "UPCOMING") !o.departure.isBefore(now) else o.departure.isBefore(now)) &&
                (states.isEmpty() || o.requests.any { it.state in states })
        }.let { list -> if (timeframe == "UPCOMING") list.sortedBy { it.departure } else list.sortedByDescending { it.departure } }
        val paging = c.pageOf()
        val pending = mine.filter { state(it) == RideSharingOffer.State.OPEN }.sumOf { o -> o.requests.count { it.state == RideSharingRequestState.PENDING } }
        return ok(RideSharingOffersResult(numberOfPendingRequests = pending, page = Page(page = paging.page, pageSize = paging.size, totalSize = chosen.size),
            offers = paging.slice(chosen).map { view(it) }))
    }

    // ---- recurring rides

    private fun apply(ride: RecurringRideRec, create: RideSharingRecurringRideCreate, user: UserRec) {
        if (create.title.isBlank()) throw badInput("title missing", "title")
        if (create.weekdays.isEmpty()) throw badInput("no weekdays", "weekdays")
        val (origin, destination) = places(create.oLocationId, create.dLocationId)
        ride.title = create.title
        ride.originId = origin.id
        ride.destinationId = destination.id
        ride.departure = parseTime(create.departureTime, "departureTime")
        ride.weekdays = create.weekdays
        ride.communities = checkedCommunities(create.communities, user)
        ride.category = create.category
        ride.message = create.message
    }

    /** Offers of active recurring rides for the next 14 days, each date once. */
    fun materialize(notify: Boolean = true) {
        val now = store.now()
        val today = LocalDate.now(store.msp.zone)
        for (ride in store.recurringRides.values.filter { it.active }) {
            for (d in 0L until 14L) {
                val date = today.plusDays(d)
                if (date in ride.materialized || ride.weekdays.none { it.name == date.dayOfWeek.name }) continue
                val dep = date.atTime(ride.departure).atZone(store.msp.zone).toOffsetDateTime()
                if (dep.isBefore(now)) continue
                ride.materialized += date
                val origin = store.location(ride.originId)
                val destination = store.location(ride.destinationId)
                val offer = RideOfferRec(store.nextId("ro"), ride.driverId, ride.originId, ride.destinationId, dep, dep.plusMinutes(driveMinutes(origin, destination)),
                    ride.message, ride.communities, ride.category, store.users[ride.driverId]?.let { seats(it) } ?: 3, ride.id, now)
                store.rideOffers[offer.id] = offer
                if (notify) notifyMatches(offer)
            }
        }
    }

    /** Takes back the recurring ride's future offers (all, or those nobody asked for) so they can be offered anew. */
    private fun withdrawFuture(ride: RecurringRideRec, onlyUnrequested: Boolean) {
        val now = store.now()
        for (offer in store.rideOffers.values.filter { it.recurringId == ride.id && it.departure.isAfter(now) && !it.canceled }.toList()) {
            val requested = offer.requests.any { it.state == RideSharingRequestState.PENDING || it.state == RideSharingRequestState.ACCEPTED }
            if (onlyUnrequested && requested) continue
            if (requested) cancelOffer(offer) else store.rideOffers.remove(offer.id)
            ride.materialized -= offer.departure.atZoneSameInstant(store.msp.zone).toLocalDate()
        }
    }

    private fun arrivalOf(ride: RecurringRideRec): String? {
        val o = store.findLocation(ride.originId) ?: return null
        val d = store.findLocation(ride.destinationId) ?: return null
        return ride.departure.plusMinutes(driveMinutes(o, d)).format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    private fun view(ride: RecurringRideRec) = RideSharingRecurringRide(
        identifier = ride.id, title = ride.title, arrivalTime = arrivalOf(ride), communities = ride.communities,
        departureTime = ride.departure.format(DateTimeFormatter.ofPattern("HH:mm")),
        destination = store.findLocation(ride.destinationId)?.let { location(it) }, origin = store.findLocation(ride.originId)?.let { location(it) },
        state = if (ride.active) RideSharingRecurringRideState.ACTIVE else RideSharingRecurringRideState.SUSPENDED,
        weekdays = ride.weekdays, category = ride.category, message = ride.message,
    )

    private fun base(ride: RecurringRideRec) = view(ride).let {
        RideSharingRecurringRideBase(identifier = it.identifier, arrivalTime = it.arrivalTime, communities = it.communities, departureTime = it.departureTime,
            destination = it.destination, origin = it.origin, state = it.state, weekdays = it.weekdays)
    }

    // ---- search agents

    private fun applyAgent(agent: SearchAgentRec, create: RideSharingSearchAgentCreate, user: UserRec) {
        if (create.title.isBlank()) throw badInput("title missing", "title")
        create.originLocationId?.let { store.findLocation(it) ?: throw notFound(ErrorCode.FROM_LOCATION_NOT_FOUND, "location $it") }
        create.destinationLocationId?.let { store.findLocation(it) ?: throw notFound(ErrorCode.TO_LOCATION_NOT_FOUND, "location $it") }
        listOfNotNull(create.originRadius, create.destinationRadius).firstOrNull { it <= 0 || it > 50000 }?.let { throw badInput("a radius lies between 0 and 50 km", "originRadius") }
        listOfNotNull(create.originLocationId, create.destinationLocationId).filter { it.startsWith("c:") }.forEach { id -> store.locations.putIfAbsent(id, store.findLocation(id)!!) }
        agent.title = create.title
        agent.communities = create.communities?.let { checkedCommunities(it, user) }
        agent.originId = create.originLocationId
        agent.originRadius = create.originRadius
        agent.destinationId = create.destinationLocationId
        agent.destinationRadius = create.destinationRadius
    }

    private fun agent(a: SearchAgentRec) = RideSharingSearchAgent(identifier = a.id, title = a.title, communities = a.communities,
        origin = a.originId?.let { store.findLocation(it) }?.let { location(it) }, originRadius = a.originRadius,
        destination = a.destinationId?.let { store.findLocation(it) }?.let { location(it) }, destinationRadius = a.destinationRadius)

    // ---- the passenger's side

    /** The ride's seat for [user] under a product reference (a request once it is booked), if the user may ask for it. */
    private fun seat(user: UserRec, offerId: String, message: String?): Product {
        val offer = store.rideOffers[offerId] ?: throw notFound(ErrorCode.PRODUCT_NOT_FOUND, "ride $offerId")
        if (offer.driverId == user.id) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "this is your own ride")
        if (offer.canceled || !offer.departure.isAfter(store.now()) || seatsLeft(offer) <= 0) throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "the ride is full, over or cancelled")
        if (offer.requests.any { it.passengerId == user.id && it.state in setOf(RideSharingRequestState.PENDING, RideSharingRequestState.ACCEPTED) }) {
            throw conflict(ErrorCode.RIDE_SHARING_OPERATION_NOT_POSSIBLE, "you asked for this ride already")
        }
        if (offer.communities.none { id -> communities.connected(user).any { it.id == id } }) throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "a shared community")
        return products.select(user, product(offer), null, offer.departure, offer.arrival, 0.0, false, rideOfferId = offer.id, message = message)
    }

    private fun product(offer: RideOfferRec): Product {
        val driver = store.users[offer.driverId]
        return Product(
            productType = ProductType.RIDE_SHARING, tspId = tspId, identifier = offer.id,
            name = "${store.location(offer.originId).name} - ${store.location(offer.destinationId).name}", description = offer.message,
            origin = products.locationProduct(store.location(offer.originId)), destination = products.locationProduct(store.location(offer.destinationId)),
            price = products.price(0.0, false),
            rideSharingDetails = ProductRideSharingDetails(communityTspIds = offer.communities, message = offer.message,
                driver = Driver(name = driver?.data?.firstName ?: "Driver", userReference = offer.driverId, image = driver?.data?.image),
                offer = PriveRexRideSharingDetailsOffer(departureTime = offer.departure, arrivalTime = offer.arrival, message = offer.message),
                rewards = rewards(offer).map { RideSharingReward(communityTspId = it.communityTspId, points = it.points) }.ifEmpty { null }),
            selection = ProductSelection(identifier = offer.id, workflow = ProductSelectionWorkflow.RIDE_SHARING),
        )
    }

    private fun search(c: Call): Reply {
        materialize()
        val user = c.user
        val now = store.now()
        val mine = communities.connected(user).map { it.id }
        val wanted = c.qList("communityIds")
        wanted.firstOrNull { it !in mine }?.let { throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "community $it") }
        val open = store.rideOffers.values.filter { o ->
            o.driverId != user.id && !o.canceled && o.departure.isAfter(now) && seatsLeft(o) > 0 &&
                o.communities.any { it in (wanted.ifEmpty { mine }) }
        }
        val found = if (c.qBool("latestSearchAgentMatches") == true) {
            open.filter { o -> o.created.isAfter(now.minusDays(1)) && user.searchAgents.any { matches(it, o) } }
        } else {
            // Each end given narrows the rides to those within its radius; without either, all open rides are found.
            val o = c.qLatLng("oLatLng")
            val d = c.qLatLng("dLatLng")
            val oRadius = c.qDouble("oRadius") ?: 5000.0
            val dRadius = c.qDouble("dRadius") ?: 5000.0
            open.filter { offer ->
                (o == null || Geo.meters(store.location(offer.originId).point(), LatLng(o.latitude, o.longitude)) <= oRadius) &&
                    (d == null || Geo.meters(store.location(offer.destinationId).point(), LatLng(d.latitude, d.longitude)) <= dRadius)
            }
        }.sortedBy { it.departure }
        val paging = c.pageOf()
        return ok(ProductResult(page = Page(page = paging.page, pageSize = paging.size, totalSize = found.size), productList = paging.slice(found).map { product(it) }))
    }

    private fun events(c: Call): Reply {
        materialize()
        val user = c.user
        val now = store.now()
        val b = bookings()
        val mine = store.bookings.values.filter { it.userId == user.id }.onEach { b.refresh(it) }
            .filter { it.state in Bookings.ACTIVE_STATES && (it.end ?: it.start).isAfter(now) }
            .map { it.start to Event(booking = b.data(it)) }
        val offered = store.rideOffers.values.filter { it.driverId == user.id && !it.canceled && it.departure.isAfter(now) }
            .map { it.departure to Event(rideSharingOffer = view(it)) }
        val all = (mine + offered).sortedBy { it.first }.map { it.second }
        val paging = c.pageOf()
        return ok(EventsResult(page = Page(page = paging.page, pageSize = paging.size, totalSize = all.size), events = paging.slice(all),
            userHasRecurringRides = store.recurringRides.values.any { it.driverId == user.id }))
    }
}
