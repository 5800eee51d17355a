package app.ui.event

import com.quavatra.biz.api.msc.model.UserGroup

// TODO Move to the "Transition" supertype
class SelectedUserGroup(
    val userGroup: UserGroup,
) : UiEvent()
