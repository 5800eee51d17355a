package app.billing.result

import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.biz.api.msc.model.MetaModel
import kotlinx.coroutines.flow.Flow
import metamodel.MetamodelStoreKey

/**
 * The user-data meta model (DI provider 34 binds metamodel.MetamodelRepository): checks whether the user's profile
 * holds what an operation needs.
 */
interface MetamodelProvider {
    /**
     * Whether the user's data is complete for the operation [usageContext] (e.g. "book", "getUser") of the provider
     * [tspId], and the hints naming what is missing (GET user/userDataProfile/operation/{id}).
     */
    suspend fun validateUserData(usageContext: String, tspId: String?): Pair<Boolean?, List<ServerError.ErrorHint>>

    /** The meta model [id] (GET user/userDataProfile/{id}), from the cache, then as the server sends it. */
    fun observeMetamodel(id: String): Flow<MetaModel>

    companion object {
        /**
         * The default meta model, loaded when no server hint names a profile (ProfileDataIncompleteActivity reads
         * its id): the reference to the meta model whose id is "default".
         */
        val DEFAULT = MetamodelStoreKey("default")
    }
}
