package app.billing.result

import com.quavatra.android.fluidhub.data.error.ServerError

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
}
