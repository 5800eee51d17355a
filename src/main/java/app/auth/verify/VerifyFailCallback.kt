package app.auth.verify

import app.delegate.VerifyStatus
import app.duration.AuthError

typealias FailListener = (error: AuthError) -> Unit

class VerifyFailCallback(val viewModel: VerifyViewModel, val kind: Int) : FailListener {

    /**
     * Any error becomes VERIFY_FAIL; the error details are not used.
     */
    override fun invoke(error: AuthError) {
        viewModel.updateState(VerifyStatus.VERIFY_FAIL)
    }
}
