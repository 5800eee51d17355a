/*
 * Reads a logbook entry's id through a named function.
 */
package app.account

import logbook.model.LogBookEntryUiData

object IdPropertyReference {
    fun get(item: LogBookEntryUiData): String = item.id
}
