package app.hints

import androidx.lifecycle.r0
import app.account.edit.EditAccountViewModel
import app.billing.result.UserProvider
import app.connection.ConnectionFlow
import app.ui2.InputState

class PhoneVerificationViewModel(
    userProvider: UserProvider,
    val phoneUtil: InputState
) : EditAccountViewModel(userProvider, phoneUtil) {

    /**
     * The sources map in order onto the lambda's parameters, so the value from isUpdating fills
     * userDataUnchanged.
     */
    val combinedState = ConnectionFlow(
        2,
        arrayOf(
            r0.a(userData),
            r0.a(isUpdating),
            r0.a(metaModel)
        )
    ) { userData, unchanged, metaModel ->
        IncompleteUiUserData(
            userData = userData,
            userDataUnchanged = unchanged,
            metaModel = metaModel
        )
    }
}
