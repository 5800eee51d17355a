package metamodel

import android.os.LocaleList
import app.msc.service.UserApi
import app.auth3.AuthGateway
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.MetaModel
import app.errors.ErrorHandler
import app.billing.result.MetamodelProvider
import app.store3.DatabaseStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class MetamodelRepository(
    internal val userApi: UserApi,
    internal val errorHandler: ErrorHandler,
    internal val tokenProvider: AuthGateway,
    database: FluidGoDatabase,
) : MetamodelProvider {

    /**
     * fetchMetamodel loads entries the store lacks, and store errors go to performErrorHandling.
     */
    private val metamodelStore = DatabaseStore(
        name = "metamodel",
        type = MetaModel::class.java,
        database = database,
        fetcher2 = { fetchMetamodel(it as MetamodelStoreKey) },
        errorHandler = errorHandler::performErrorHandling,
    )

    /** The metamodel fetched last: a key with its id is answered from here. */
    @Volatile
    private var cachedMetaModel: MetaModel? = null

    /**
     * Get the metamodel for a given metamodel ID.
     */
    @Suppress("LocalVariableName")
    private suspend fun fetchMetamodel(key: MetamodelStoreKey): MetaModel {
        // A key matching the cached metamodel's id is answered from that cache, with no token
        // fetch and no network call.
        val CachedMetaModel = cachedMetaModel
        val byId = key.metamodelId
        val fromCache = byId == CachedMetaModel?.id
        if (fromCache && CachedMetaModel != null) {
            return CachedMetaModel
        }
        val accessToken = tokenProvider.getAccessToken()
        return userApi.getUserDataProfile(
            byId,
            LocaleList.getDefault().toLanguageTags(),
            accessToken
        ).also { cachedMetaModel = it }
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
    override suspend fun validateUserData(
        profileKey: String,
        propertyTextValue: String?,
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
                key = it.key,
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
    override fun observeMetamodel(id: String): Flow<MetaModel> {
        val key = MetamodelStoreKey(id)
        // Observers of the same id get the store's data for one key.
        val dataFlow = metamodelStore.stream(key)
        return dataFlow.mapNotNull { it.dataOrNull() as MetaModel? }
    }
}
