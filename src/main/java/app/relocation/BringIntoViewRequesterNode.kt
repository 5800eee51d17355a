package app.relocation

import androidx.compose.ui.Modifier

internal class BringIntoViewRequesterNode : Modifier.Node() {
    /**
     * Must be set before F0 runs, or the node is never registered.
     */
    var requester: BringIntoViewRequesterImpl? = null

    override fun C0(): Boolean = false

    override fun F0() {
        // Removes any earlier entry first so the node is registered only once.
        requester?.requesters?.m(this)
        requester?.requesters?.b(this)
    }

    override fun G0() {
        // With no requester set, this does nothing.
        requester?.requesters?.m(this)
    }
}
