/*
 * Sends the stored consents to the user API with the default locale tags as accept-language, and
 * reports whether the response was successful.
 */
package app.account2

import androidx.core.os.LocaleListCompat
import com.quavatra.biz.api.msc.model.UserConsents
import com.google.firebase.components.i

class ConsentUpdateFunction(
    private val repository: UserRepository,
    private val consents: UserConsents,
) {
    suspend operator fun invoke(): Boolean =
        i.A(repository.tokenProvider).let { token ->
            repository.userApi.updateConsents(
                userConsents = consents,
                acceptLanguage = LocaleListCompat.getDefault().toLanguageTags(),
                authorization = token,
            ).isSuccessful
        }
}
