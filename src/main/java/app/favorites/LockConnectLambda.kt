/*
 * Asks the access API to connect lock communication for a vehicle, wrapping the lock id in a
 * LockConnectCommandRequest.
 */
package app.favorites

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.LockConnectCommandRequest
import com.google.firebase.components.A

class LockConnectLambda(
    private val lockSource: LockApiContext,
    private val lockId: String,
    private val vehicleId: String,
    private val token: String?,
) {
    /**
     * The nullable token is forwarded as given, while the locale tags and tokenProvider.A() are
     * read anew on every invoke.
     */
    suspend fun invoke() =
        lockSource.accessApi.connectLockCommunication(
            vehicleId,
            LockConnectCommandRequest(lockId),
            token,
            LocaleList.getDefault().toLanguageTags(),
            lockSource.tokenProvider.A(),
        )
}
