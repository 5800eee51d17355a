package app.favorites

import android.os.LocaleList
import com.google.firebase.components.A

class LocationLookupLambda(
    private val repository: RideSharingRepository2,
    private val lookupId: String,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val token = repository.tokenProvider.A()
        val language = LocaleList.getDefault().toLanguageTags()
        // The default locale's language tags are sent with the request; true when the server took it.
        return repository.ridesharingApi.declineRequest(lookupId, language, token)
            .isSuccessful
    }
}
