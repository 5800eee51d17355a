/*
 * Fetches one ride-sharing offer by key, passing the device's current locale list as language tags
 * and repository.tokenProvider.A().
 */
package app.favorites

import android.os.LocaleList
import com.google.firebase.components.A

class LanguageTagStringLambda(
    private val repository: RideSharingRepository2,
    private val key: String,
) {
    suspend fun invoke() = repository.ridesharingApi.getOffer(key, LocaleList.getDefault().toLanguageTags(), repository.tokenProvider.A())
}
