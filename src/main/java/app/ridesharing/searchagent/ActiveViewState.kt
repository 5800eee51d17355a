/*
 * Editor state whose title and locations can change: updateTitle, updateLocation and
 * viewStateWrapper's Right side accept only this subtype, and toString labels it Active.
 */
package app.ridesharing.searchagent

import app.geo.RideSharingCommunity

data class ActiveViewState(
    override val communities: List<RideSharingCommunity>?,
    override val inputValues: InputValues,
    override val screenDisplayType: EditorMode,
    override val title: String,
    override val identifier: String?
) : ActiveState(communities, inputValues, screenDisplayType, title, identifier) {

    override fun toString(): String =
        "Active(communities=$communities, inputValues=$inputValues, screenDisplayType=$screenDisplayType, title=$title, identifier=$identifier)"
}
