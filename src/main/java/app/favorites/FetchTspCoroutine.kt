package app.favorites

import com.quavatra.biz.api.msc.model.Tsp

class FetchTspCoroutine(
    private val store: TspRepository,
    private val languageTag: String,
    private val forceRefresh: Boolean,
) : suspend () -> Tsp {
    override suspend operator fun invoke(): Tsp {
        val token = com.google.firebase.components.i.A(store.tokenProvider)

        val result = store.infoApi.getTsp(
            tspId = languageTag,
            navigatingForwards = false,
            instantOfTruth = forceRefresh,
            preferredLanguages = androidx.recyclerview.widget.i.l("toLanguageTags(...)"),
            token = token,
        )
        // The TSP is cached before it is returned, so later reads see it even if the caller drops
        // the result.
        store.cacheLocationGroups(listOf(result))
        return result
    }
}
