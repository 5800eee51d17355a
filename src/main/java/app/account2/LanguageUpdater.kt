/*
 * Calls the user API's requestClosure with the default locale tags as accept-language and the
 * value of i.A as authorization, returning that call's result.
 */
package app.account2

import androidx.core.os.LocaleListCompat
import com.google.firebase.components.i

class LanguageUpdater(private val repository: UserRepository) {
    suspend operator fun invoke() = i.A(repository.tokenProvider).let { token ->
        val locales = LocaleListCompat.getDefault()
        repository.userApi.requestClosure(
            acceptLanguage = locales.toLanguageTags(),
            authorization = token,
        )
    }
}
