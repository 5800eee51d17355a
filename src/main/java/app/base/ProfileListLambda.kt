/*
 * Adapts a ProfileDataIncompleteActivity into a callback that passes each list of server error
 * hints straight to the activity's profileViewModel through updateStep.
 */
package app.base

import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity

class ProfileListLambda(
    private val i: Int,
    private val receiver: ProfileDataIncompleteActivity,
) : Function1<List<ServerError.ErrorHint>, Unit> {
    override fun invoke(p1: List<ServerError.ErrorHint>) = with(receiver) {
        profileViewModel.updateStep(p1)
    }
}
