package app.flow

import menu.MenuState
import menu.SelectionState

/** Runs the context-menu action chosen by [kind] and then closes the menu. */
class SelectionResetAction(
    val selectionState: MenuState,
    val state: StateHolder,
    val kind: Int
) : () -> Unit {
    /**
     * Kind 0 cuts, 1 copies, 2 pastes, and any other value selects all. The menu closes afterwards
     * in every case.
     */
    override fun invoke() {
        when (kind) {
            0 -> state.cut()
            1 -> state.copy(false)
            2 -> state.paste()
            else -> state.selectAll()
        }
        selectionState.status.setValue(SelectionState)
    }
}
