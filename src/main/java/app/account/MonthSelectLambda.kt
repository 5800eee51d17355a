package app.account

import logbook.model.LogBookEntryUiData

// Kind 0 reports the entry's month, any other kind reports the entry itself.
class MonthSelectLambda(
    private val kind: Int,
    private val callback: Function1<Any, Unit>,
    private val entry: LogBookEntryUiData
) : (Boolean) -> Unit {
    /**
     * The checked value is ignored, so the receiver must toggle. For kind 0 the item is a month
     * number from 1 to 12.
     */
    override fun invoke(value: Boolean) {
        val item = if (kind == 0) {
            entry.departureTime.monthValue
        } else {
            entry
        }
        callback.invoke(item)
    }
}
