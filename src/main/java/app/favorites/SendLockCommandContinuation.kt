/*
 * Holds one lock operation command for an MSP and sends it to the access API when the object is
 * invoked.
 */
package app.favorites

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.LockOperationCommandRequest
import com.google.firebase.components.A

class SendLockCommandContinuation(
    private val context: LockApiContext,
    private val mspId: String,
    private val command: LockOperationCommandRequest,
    private val localeList: String?,
) {
    /**
     * Returns whatever sendLockOperation returns, unchanged.
     */
    suspend operator fun invoke() = context.accessApi.sendLockOperation(
            mspId,
            command,
            localeList,
            LocaleList.getDefault().toLanguageTags(),
            context.tokenProvider.A(),
    )
}
