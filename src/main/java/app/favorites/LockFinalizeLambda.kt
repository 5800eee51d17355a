/*
 * Sends a prepared LockFinalizeRequest for one vehicle to the access API's finalize call, together
 * with current locale tags and tokenProvider.A().
 */
package app.favorites

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.LockFinalizeRequest
import com.google.firebase.components.A

class LockFinalizeLambda(
    private val lockSource: LockApiContext,
    private val vehicleId: String,
    private val finalizeRequest: LockFinalizeRequest,
) {
    /**
     * Locale tags are read at each call, so later locale changes are picked up.
     */
    suspend fun invoke() =
        lockSource.accessApi.finalizeLockCommunication(
            vehicleId,
            finalizeRequest,
            LocaleList.getDefault().toLanguageTags(),
            lockSource.tokenProvider.A(),
        )
}
