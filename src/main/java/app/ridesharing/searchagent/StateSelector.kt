/*
 * Read helpers: getters for an ActiveViewState's inputs and title, and a wrapper that puts
 * ActiveViewState in Right and other states in Left.
 */
package app.ridesharing.searchagent

import app.ui.common.Left
import app.ui.common.Right

class StateSelector {
    companion object {

        val inputValuesGetter = { active: ActiveViewState ->
            active.inputValues
        }
        val titleGetter = { active: ActiveViewState -> active.title }
        val viewStateWrapper =
            { vm: ActiveState -> if (vm is ActiveViewState) Right(vm) else Left(vm) }
    }
}
