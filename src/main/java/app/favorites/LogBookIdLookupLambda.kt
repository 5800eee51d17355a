package app.favorites

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.LogBookEntryIds
import com.google.firebase.components.A

/**
 * Exports the given logbook entries, or all of them when no ids are given.
 */
class LogBookIdLookupLambda(
    private val owner: LogBookRepository,
    private val entryIds: List<String>?,
) {
    suspend fun invoke() =
        if (entryIds.isNullOrEmpty()) {
            owner.api.exportLogBookAll(LocaleList.getDefault().toLanguageTags(), owner.tokenSource.A())
        } else {
            val data = LogBookEntryIds(entryIds)
            owner.api.exportLogBookEntries(LocaleList.getDefault().toLanguageTags(), owner.tokenSource.A(), data)
        }
}
