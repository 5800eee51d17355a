/*
 * Wraps a ProfileDataIncompleteActivity as a one-argument callback that forwards a list of server
 * error hints, unchanged, to profileViewModel.updateStep.
 */
package app.base

import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity

class ProfileListRetryLambda(
    private val i: Int,
    private val receiver: ProfileDataIncompleteActivity,
) : Function1<List<ServerError.ErrorHint>, Unit> {
    override fun invoke(p1: List<ServerError.ErrorHint>) = with(receiver) {
        profileViewModel.updateStep(p1)
    }
}
