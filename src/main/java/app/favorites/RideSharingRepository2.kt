/*
 * Serves ride-sharing data through RideSharingProvider. Offers and search agents are backed by
 * cached DefaultDatabaseStore streams, and every other operation is a direct RideSharingApi call.
 * Each remote call takes its token from the AuthGateway. Most one-shot calls catch exceptions and
 * turn them into false, null or an empty list, while the rest go through errorHandler.callSafely
 * with a null fallback. Creating a search agent forces a remote reload of the agent store, so
 * subscribers to searchAgentsFlow see the new agent.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.billing.result.RideCreationType
import app.billing.result.RideSharingProvider
import app.errors.ErrorHandler
import app.msc.service.RideSharingApi
import app.store3.DefaultDatabaseStore
import app.ui.model.ProcessResult
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.RideSharingOffersResult
import com.quavatra.biz.api.msc.model.RideSharingRecurringRide
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideBase
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesCreate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingOfferUpdate
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentCreate
import app.store3.DataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RideSharingRepository2 (
    val ridesharingApi: RideSharingApi,
    val errorHandler: ErrorHandler,
    fluidGoDatabase: FluidGoDatabase,
    val tokenProvider: AuthGateway,
) : RideSharingProvider {
    /**
     * Database-backed cache of offers that observeRideSharingOffers reads. Its loader runs
     * UpcomingRideSharingLambda, and load failures are handed to
     * errorHandler.performErrorHandling.
     */
    private val offersWithOpenTasksStore = DefaultDatabaseStore(
        "ridesharing_offers_with_open_tasks_store",
        RideSharingOffersResult::class.java,
        fluidGoDatabase,
        { UpcomingRideSharingLambda(this).invoke() },
        errorHandler::performErrorHandling
    )

    /**
     * Cache of search agents, loaded by fetchRideSharingSearchAgents. getSearchAgents forces a
     * remote reload of it, and searchAgentsFlow observes it.
     */
    private val searchAgentsStore = DefaultDatabaseStore(
        "search_agents_result",
        RideSharingSearchAgentsResult::class.java,
        fluidGoDatabase,
        ::fetchRideSharingSearchAgents,
        errorHandler::performErrorHandling
    )


    /**
     * Returns null without any network call when the flavor lacks the RideSharing feature or no
     * token is available, so the store receives no result in those cases.
     */
    private suspend fun fetchRideSharingSearchAgents(): RideSharingSearchAgentsResult? {
        if (!FlavorConfig.get().general.features.contains(FluidGoFeature.RideSharing)) {
            return null
        }
        val token =tokenProvider.getAuthTokenResultAll()?.token ?: return null

        // The default locale list is sent as language tags, one string for the whole list.
        val localeTag = LocaleList.getDefault().toLanguageTags()
        return ridesharingApi.getSearchAgents( localeTag, token)
    }


    /**
     * Returns response.isSuccessful. Any exception, including one from the token lookup, yields
     * false. A null token is still passed to the API.
     */
    override suspend fun createRecurringRides(recurringRides: List<RideSharingRecurringRideCreate>): Boolean {
        return try {
            val requestBody = RideSharingRecurringRidesCreate(
                recurringRides.toMutableList(),
            )
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            val response = ridesharingApi.createRecurringRides(requestBody, null
                ,authToken)
            response.isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The outbound request is sent first, and if it fails its creation type is returned without
     * sending the return request. With no return request, the result depends on how many dates the
     * outbound request has: 3 dates give RIDES_CREATED and 1 gives RIDE_CREATED. With a return
     * request, the final result is that of the return call.
     */
    override suspend fun createRides(
        rideRequest: RideSharingOffersCreate?,
        returnRideRequest: RideSharingOffersCreate?,
    ): RideCreationType {
        // One token is fetched and reused for both the outbound and the return request.
        val authToken = tokenProvider.getAuthTokenResultAll()?.token

        val rideCreationResult = createRideOffers(rideRequest, authToken)
        if (!rideCreationResult.isSuccess) {
            return rideCreationResult.creationType()
        }
        if (returnRideRequest == null) {
            return if (rideRequest!!.dates.size > 1) {
                RideCreationType.RIDES_CREATED
            } else {
                RideCreationType.RIDE_CREATED
            }
        }
        return createRideOffers(returnRideRequest, authToken).creationType()
    }

    /**
     * Success maps to RIDES_CREATED and REQUEST_TIME_TOO_EARLY maps to itself. Every other failure
     * maps to RIDE_CREATION_FOR_RETURN_TRIPS_FAILED, which is also what a failed outbound request
     * yields.
     */
    private fun ProcessResult.creationType(): RideCreationType = when {
        isSuccess -> {
            RideCreationType.RIDES_CREATED
        }

        // The error code is compared by reference identity.
        errorCode === ErrorCode.REQUEST_TIME_TOO_EARLY -> {
            RideCreationType.REQUEST_TIME_TOO_EARLY
        }

        else -> {
            RideCreationType.RIDE_CREATION_FOR_RETURN_TRIPS_FAILED
        }
    }
    private suspend fun createRideOffers(
        rideRequest: RideSharingOffersCreate?,
        authToken: String?
    ): ProcessResult {
        // A null request yields an empty ProcessResult and makes no call.
        if (rideRequest == null) return ProcessResult()
        val localeTag = LocaleList.getDefault().toLanguageTags()
        val response = ridesharingApi.createOffers(rideRequest, localeTag, authToken)
        if (response.isSuccessful) {
            return ProcessResult(Unit)
        }
        // If no server error can be parsed from the response, an empty result is returned and the
        // error handler is not called.
        val serverError = ServerErrorParser.fromResponse(response)
            ?: return ProcessResult()

        // This code is returned in the result rather than passed to the error handler, so
        // createRides can report it to the caller.
        if (serverError.errorCode === ErrorCode.REQUEST_TIME_TOO_EARLY) {
            return ProcessResult(error = serverError.errorCode)
        }

        errorHandler.handleServerError(serverError)
        return ProcessResult()
    }




    /**
     * Returns true whenever the call does not throw; the response itself is never inspected.
     */
    override suspend fun deleteSearchAgent(id: String) : Boolean {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            ridesharingApi.deleteRecurringRide(id,null, authToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Any exception, including one from the token lookup, yields null.
     */
    override suspend fun getRecurringRide(id: String): RideSharingRecurringRide? {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            val response = ridesharingApi.getRecurringRide(id,null,authToken)
            response
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun fetchRecurringRides() :  List<RideSharingRecurringRideBase> {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            // A null rides list and any exception both yield an empty list.
            val response = ridesharingApi.getRecurringRides(0,50, null, authToken)
            response.rides ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Returns true as long as no exception is thrown.
     */
    override suspend fun deleteRecurringRide(id: String): Boolean {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            ridesharingApi.reactivateRecurringRide(id,null,authToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * As with the other calls, success means only that no exception was thrown.
     */
    override suspend fun cancelRecurringRide(id: String): Boolean {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            ridesharingApi.suspendRecurringRide(id,null,authToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The response is ignored, so true means only that the call completed without throwing.
     */
    override suspend fun updateRecurringRide(
        id: String,
        recurringRide: RideSharingRecurringRideCreate
    ): Boolean {
        return try {
            val authToken = tokenProvider.getAuthTokenResultAll()?.token
            ridesharingApi.updateRecurringRide(id,recurringRide, null, authToken)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each store state is mapped to its data, or to null when the state has none.
     */
    override fun observeRideSharingOffers(): Flow<RideSharingOffersResult?> =
        offersWithOpenTasksStore.asFlow().map { it.dataOrNull() as RideSharingOffersResult? }

    override fun searchAgentsFlow(): Flow<RideSharingSearchAgentsResult?> =
        searchAgentsStore.asFlow().map { it.dataOrNull() as RideSharingSearchAgentsResult? }

    /** Reloads the search agents from the server; the stream of [searchAgentsFlow] gets them too. */
    override suspend fun getSearchAgents(): RideSharingSearchAgentsResult? =
        searchAgentsStore.fetchWith(DataSource.Remote) as RideSharingSearchAgentsResult?

    /** A created agent is followed by a reload of the agents, so their stream shows it. */
    override suspend fun createSearchAgent(agent: RideSharingSearchAgentCreate): Boolean? =
        errorHandler.callSafely(null) { SearchAgentCreateUseCase(ridesharingApi, tokenProvider, agent)() }
            ?.also { created -> if (created) getSearchAgents() }

    /** The id is an offer's or a recurring ride's: the offer is looked up first, then the recurring ride. */
    override fun observeRide(id: String): Flow<Any?> = flow {
        // Exceptions from the offer lookup are caught here so that the recurring-ride fallback
        // still runs. getRecurringRide returns null on failure, so the flow emits exactly once,
        // possibly null.
        val offer = try {
            LanguageTagStringLambda(this@RideSharingRepository2, id).invoke()
        } catch (e: Exception) {
            null
        }
        emit(offer ?: getRecurringRide(id))
    }

    override suspend fun getRide(id: String): RideSharingOffer? =
        errorHandler.callSafely(null) { LanguageTagStringLambda(this, id).invoke() }

    /**
     * The updater's result is cast to RideSharingOffer inside callSafely, whose fallback is null.
     */
    override suspend fun update(identifier: String, update: RideSharingOfferUpdate): RideSharingOffer? =
        errorHandler.callSafely(null) { OfferUpdateCoroutine(this, identifier, update).update() as RideSharingOffer }

    override suspend fun addPassenger(passengerId: String): Boolean? =
        errorHandler.callSafely(null) {
            // Confirms the request with the default locale tags and the token from
            // tokenProvider.A(), and returns whether the HTTP response was successful.
            ridesharingApi.confirmRequest(passengerId, LocaleList.getDefault().toLanguageTags(), tokenProvider.A()).isSuccessful
        }

    /**
     * Delegates to LocationLookupLambda with the request id, using null as the callSafely
     * fallback.
     */
    override suspend fun declineRequest(requestId: String): Boolean? =
        errorHandler.callSafely(null) { LocationLookupLambda(this, requestId)() }
}
