/*
 * Fetches one TSP from the info API using the token and the device's language tags, and stores it
 * in the repository cache as a one-item group before returning it. forceRefresh only decides
 * whether the logo is excluded.
 */
package app.favorites

import com.quavatra.biz.api.msc.model.Tsp

class FetchTspCoroutine(
    private val store: TspRepository,
    private val languageTag: String,
    private val forceRefresh: Boolean,
) : suspend () -> Tsp {
    override suspend operator fun invoke(): Tsp {
        val token = store.tokenProvider.A()

        val result = store.infoApi.getTsp(
            identifier = languageTag,
            excludeBase64Icon = false,
            excludeBase64Logo = forceRefresh,
            acceptLanguage = android.os.LocaleList.getDefault().toLanguageTags(),
            authorization = token,
        )
        store.cacheLocationGroups(listOf(result))
        return result
    }
}
