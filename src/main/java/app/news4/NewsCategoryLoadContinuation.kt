package app.news4

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.NewsFeedEntry

internal suspend fun NewsRepository.loadNewsCategory(key: NewsCategoryStoreKey, sortField: String?): List<NewsFeedEntry> {
    // Sends every default locale as comma-separated BCP 47 tags, e.g. "de-AT,en-US".
    val locale = LocaleList.getDefault().toLanguageTags()
    return newsApi.getNewsCategory(key.channelId, key.categoryId, locale, sortField)
}
