package app.preset

import androidx.compose.runtime.Composer
import app.callback.updateChangedFlags
import app.situation2.ActionTile
import logbook.model.LogBookEntryUiData

// Re-invokes one of two entry composables with the captured entry and change flags.
class DeferredContentLambda(val entry: LogBookEntryUiData, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (this.kind) {
            // The force argument is never read; both branches set the lowest bit of the captured
            // flags before updateChangedFlags.
            0 -> EntryDetails(this.entry, composer, updateChangedFlags(this.changed or 1))
            else -> ActionTile(this.entry, composer, updateChangedFlags(this.changed or 1))
        }
    }
}
