package app.ridesharing.searchagent

import app.geo.RideSharingCommunity

/** Whether the search-agent editor creates a new saved ride search or edits an existing one. */
enum class EditorMode {
    CREATE,
    EDIT,
}

/**
 * The state of the search-agent editor: the communities to pick from, the values entered, the editor's mode, its
 * title and the id of the search agent being edited (null when creating). [ActiveViewState] while editing,
 * [ConfirmDeleteViewState] while the delete is being confirmed.
 */
sealed class EditorState(
    open val communities: List<RideSharingCommunity>?,
    open val inputValues: InputValues,
    open val screenDisplayType: EditorMode,
    open val title: String,
    open val identifier: String?,
)

/** The name the editor's cases were declared with. */
typealias ActiveState = EditorState
