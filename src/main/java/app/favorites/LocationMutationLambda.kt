package app.favorites

import android.os.LocaleList
import com.google.firebase.components.A

class LocationMutationLambda(
    private val repository: RideSharingRepository2,
    private val lookupId: String,
) : suspend () -> SuccessfulResponse {
    override suspend fun invoke(): SuccessfulResponse {
        val token = repository.tokenProvider.A()
        // The default locale's language tags are sent with the request, and the response's result
        // is unwrapped.
        return repository.ridesharingApi.deleteSearchAgent(
            lookupId,
            LocaleList.getDefault().toLanguageTags(),
            token
        ).result.unwrap()
    }
}
