/*
 * News result case carrying the news entry that was obtained.
 */
package app.ui.model

import com.quavatra.biz.api.msc.model.NewsEntry

data class Success(val entry: NewsEntry) : NewsResult
