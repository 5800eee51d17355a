/*
 * Suspend block that, when run, forwards its channel and category ids to
 * NewsViewModel.selectCategory, channel first.
 */
package news

import kotlinx.coroutines.CoroutineScope

class CategorySelectedCoroutine(
    val viewModel: NewsViewModel,
    val categoryId: String,
    val channelId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectCategory(channelId, categoryId)
    }
}
