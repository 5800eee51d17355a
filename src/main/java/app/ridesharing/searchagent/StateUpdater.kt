/*
 * Setters that return a copy of an ActiveViewState with new inputs or a new title; the view model
 * writes the copy back.
 */
package app.ridesharing.searchagent

class StateUpdater {
    companion object {
        val inputValuesSetter: (ActiveViewState, InputValues) -> ActiveViewState =
            { state, inputValues -> state.copy(inputValues = inputValues) }

        val titleSetter: (ActiveViewState, String) -> ActiveViewState =
            { state, title -> state.copy(title = title) }
    }
}
