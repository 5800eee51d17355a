package app.favorites

import android.os.LocaleList
import com.google.firebase.components.A

class LocationLookupLambda(
    private val repository: RideSharingRepository2,
    private val lookupId: String,
) : suspend () -> AcceptRequestResponse {
    override suspend fun invoke(): AcceptRequestResponse {
        val token = repository.tokenProvider.A()
        val language = LocaleList.getDefault().toLanguageTags()
        // The default locale's language tags are sent with the request, and the response's result
        // is unwrapped.
        return repository.ridesharingApi.declineRequest(lookupId, language, token)
            .result.unwrap()
    }
}
