package metamodel

import android.os.LocaleList
import app.msc.service.UserApi
import app.auth3.AuthGateway
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.MetaModel
import connection.connectionResult
import app.errors.ErrorHandler
import flow.ConnectionFlow
import flow.asConnectionFlow
import app.billing.result.MetamodelProvider
import app.store3.DatabaseStore

class MetamodelRepository(
    internal val userApi: UserApi,
    internal val errorHandler: ErrorHandler,
    internal val tokenProvider: AuthGateway,
    database: FluidGoDatabase,
) : MetamodelProvider {

    /**
     * fetchMetamodel loads entries the store lacks, and store errors go to performErrorHandling.
     */
    private val metamodelStore = DatabaseStore<MetamodelStoreKey, MetaModel>(
        storeName = "metamodel",
        dataClass = MetaModel::class.java,
        database = database,
        fetcher = this::fetchMetamodel,
        onError = errorHandler::performErrorHandling,
    )

    /**
     * Get the metamodel for a given metamodel ID.
     */
    @Suppress("LocalVariableName")
    private suspend fun fetchMetamodel(key: MetamodelStoreKey): MetaModel {
        // A key matching the cached metamodel's id is answered from that cache, with no token
        // fetch and no network call.
        val CachedMetaModel = MetamodelProvider.cachedMetaModel
        val byId = key.metamodelId
        val fromCache = byId == CachedMetaModel.getId()
        if (fromCache) {
            return CachedMetaModel
        }
        val accessToken = tokenProvider.getAccessToken()
        return userApi.getUserDataProfile(
            byId,
            LocaleList.getDefault().toLanguageTags(),
            accessToken
        )
    }

    /**
     * Validate the user's data.
     *
     * @param profileKey The profile key.
     * @param propertyTextValue The property text value.
     *
     * @return A pair of the current validity and the error hints. When no validation result is
     * available, the pair is `true` and an empty list.
     */
    suspend fun validateUserData(
        profileKey: String,
        propertyTextValue: String,
    ): Pair<Boolean?, List<ServerError.ErrorHint>> {

        // A null from callSafely counts the input as valid with no hints, as documented above.
        val validationResponse = errorHandler.callSafely(null) {
            val accessToken = tokenProvider.getAccessToken()
            userApi.getUserDataMetaModelValidation(
                profileKey,
                propertyTextValue,
                LocaleList.getDefault().toLanguageTags(),
                accessToken
            )
        } ?: return true to emptyList()

        // This may be null even when a response exists, so the returned validity can be null.
        val success = validationResponse.currentlyValid

        // With no hints in the response, errors stays null, the userProfileId hint below is
        // skipped, and an empty list is returned.
        val errors = validationResponse.invalidFieldHints?.map {
            ServerError.ErrorHint(
                field = it.key,
                message = it.message,
            )
        }?.toMutableList()

        // Add a hint that contains the user profile id.
        errors?.add(ServerError.ErrorHint("userProfileId:${validationResponse.id}"))

        // Only a non-null hint list carries the userProfileId entry, so that entry never appears
        // alone.
        return success to errors.orEmpty()
    }

    /**
     * Observe the meta model with the given id.
     *
     * @param id The id of the meta model.
     */
    override fun observeMetamodel(id: String): ConnectionFlow<MetaModel> {
        val key = MetamodelStoreKey(id)
        // Observers of the same id get the store's data for one key.
        val dataFlow = metamodelStore.stream(key)
        val flow = dataFlow.connectionResult()
        val asConnectionFlow = flow.asConnectionFlow()
        return asConnectionFlow
    }
}
