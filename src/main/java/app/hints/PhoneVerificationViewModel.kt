/*
 * Adds a flow that merges user data, isUpdating and the meta model into one IncompleteUiUserData
 * for the hints screen.
 */
package app.hints

import androidx.lifecycle.asFlow
import app.account.edit.EditAccountViewModel
import app.billing.result.UserProvider
import kotlinx.coroutines.flow.combine
import app.input.InputState
import com.quavatra.biz.api.msc.model.User

class PhoneVerificationViewModel(
    userProvider: UserProvider,
    phoneUtil: InputState
) : EditAccountViewModel(userProvider, phoneUtil) {

    /**
     * combine emits only after all three sources have emitted, then on each later change; a null
     * user data or meta model throws.
     */
    val combinedState = combine(
            userData.asFlow(),
            isUpdating.asFlow(),
            metaModel.asFlow()
    ) { userData, unchanged, metaModel ->
        IncompleteUiUserData(
            userData = userData!!,
            userDataUnchanged = unchanged as User,
            metaModel = metaModel!!
        )
    }
}
