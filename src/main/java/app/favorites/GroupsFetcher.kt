/*
 * Deletes the recurring ride keyed by lookupKey, authorizing through the gateway at call time and
 * sending the device locale list as language tags.
 */
package app.favorites

import android.os.LocaleList
import app.auth3.AuthGateway
import app.auth3.invoke
import app.msc.service.RideSharingApi

class GroupsFetcher(private val api: RideSharingApi, private val lookupKey: String) {

    suspend operator fun invoke(authGateway: AuthGateway): Boolean {
        // True only for a successful response; the body is not read.
        return api.deleteRecurringRide(identifier = lookupKey, authorization = authGateway(), acceptLanguage = LocaleList.getDefault().toLanguageTags()).isSuccessful
    }

}
