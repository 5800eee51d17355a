package app.billing.result

import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.RideSharingRecurringRide
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideBase
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import kotlinx.coroutines.flow.Flow

/**
 * The driver's side of ride sharing (DI provider 57 binds app.favorites.RideSharingRepository2, on the
 * RideSharingApi): ride offers, recurring rides, passenger requests and search agents.
 */
interface RideSharingProvider {
    /** Creates the given recurring rides (POST driver/recurringRides); true when the server took them. */
    suspend fun createRecurringRides(recurringRides: List<RideSharingRecurringRideCreate>): Boolean

    /** Offers the ride [rideRequest] and, when given, its return ride (POST driver/offers). */
    suspend fun createRides(
        rideRequest: RideSharingOffersCreate?,
        returnRideRequest: RideSharingOffersCreate?,
    ): RideCreationType

    /** Deletes the search agent [id]; true when the call went through. */
    suspend fun deleteSearchAgent(id: String): Boolean

    /** The recurring ride [id] (GET driver/recurringRides/{id}), null when it cannot be loaded. */
    suspend fun getRecurringRide(id: String): RideSharingRecurringRide?

    /** The driver's recurring rides (GET driver/recurringRides); empty when none or on failure. */
    suspend fun fetchRecurringRides(): List<RideSharingRecurringRideBase>

    suspend fun deleteRecurringRide(id: String): Boolean

    /** Suspends the recurring ride [id] (PUT driver/recurringRides/{id}/suspend). */
    suspend fun cancelRecurringRide(id: String): Boolean

    /** Saves [recurringRide] as the recurring ride [id] (PUT driver/recurringRides/{id}). */
    suspend fun updateRecurringRide(id: String, recurringRide: RideSharingRecurringRideCreate): Boolean

    /** The driver's offers with open tasks (GET driver/offers), from the cache, then as the server sends them. */
    fun observeRideSharingOffers(): Flow<RideSharingOffersResult?>

    /** The user's search agents (GET rideSharing/searchAgents), from the cache, then as the server sends them. */
    fun searchAgentsFlow(): Flow<RideSharingSearchAgentsResult?>

    /** The user's search agents from the server, null when they cannot be loaded. */
    suspend fun getSearchAgents(): RideSharingSearchAgentsResult?

    /** Creates the search agent [agent] (POST rideSharing/searchAgents); true when the server took it. */
    suspend fun createSearchAgent(agent: RideSharingSearchAgentCreate): Boolean?

    /** The driver's ride [id]: a [RideSharingOffer] or a [RideSharingRecurringRide], as it is loaded. */
    fun observeRide(id: String): Flow<Any?>

    /** The ride offer [id] (GET driver/offers/{id}), null when it cannot be loaded. */
    suspend fun getRide(id: String): RideSharingOffer?

    /** Saves [update] to the ride offer [identifier] (PUT driver/offers/{id}); the updated offer, null on failure. */
    suspend fun update(identifier: String, update: RideSharingOfferUpdate): RideSharingOffer?

    /** Accepts the passenger request [passengerId] (PUT driver/requests/{id}/confirm); true when accepted. */
    suspend fun addPassenger(passengerId: String): Boolean?

    /** Declines the passenger request [requestId] (PUT driver/requests/{id}/decline); true when declined. */
    suspend fun declineRequest(requestId: String): Boolean?

    /** The driver's recurring rides, as [fetchRecurringRides] gives them (the upcoming-events screen's name). */
    suspend fun getRecurringRides(): List<RideSharingRecurringRideBase> = fetchRecurringRides()

    /** The recurring ride [rideId], as [getRecurringRide] gives it (the ride editor's name). */
    suspend fun fetchRideSharingIds(rideId: String): RideSharingRecurringRide? = getRecurringRide(rideId)
}
