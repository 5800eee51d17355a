/*
 * Loads a news category by the key's channel and category ids, sending the default locale list as
 * language tags.
 */
package app.news4

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.NewsCategoryResult

internal suspend fun NewsRepository.loadNewsCategory(key: NewsCategoryStoreKey, accessToken: String?): NewsCategoryResult {
    val locale = LocaleList.getDefault().toLanguageTags()
    return newsApi.getNewsCategory(key.channelId, key.categoryId, locale, accessToken)
}
