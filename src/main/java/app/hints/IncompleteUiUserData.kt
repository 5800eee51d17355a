package app.hints

import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.User

/**
 * UI state holding the user data, an unchanged copy of it and the meta model.
 */
data class IncompleteUiUserData(
    val userData: User,
    val userDataUnchanged: User,
    val metaModel: MetaModel,
)
