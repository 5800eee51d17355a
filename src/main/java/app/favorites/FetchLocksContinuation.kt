/*
 * Holds the arguments for one getLocks request and makes it when the object is invoked. Only the
 * locks list of the response is returned.
 */
package app.favorites

import android.os.LocaleList
import app.booking3.toParamList
import com.google.firebase.components.A

class FetchLocksContinuation(
    private val context: LockApiContext,
    private val deviceId: String?,
    private val deviceToken: String?,
    private val localeList: List<Any?>,
    private val pageOffset: Int?,
    private val pageLimit: Int?,
) {
    /**
     * The language tags come from the device's default locale at call time, not at construction.
     */
    suspend operator fun invoke() = context.accessApi.getLocks(
            deviceId,
            deviceToken,
            (localeList as List<String>?).toParamList(true),
            pageOffset,
            pageLimit,
            LocaleList.getDefault().toLanguageTags(),
            context.tokenProvider.A(),
    ).locks
}
