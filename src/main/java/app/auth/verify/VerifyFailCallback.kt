/*
 * Failure listener that moves the view model to VERIFY_FAIL whatever error it receives.
 */
package app.auth.verify

import app.delegate.VerifyStatus

typealias FailListener = (error: Throwable) -> Unit

class VerifyFailCallback(val viewModel: VerifyViewModel, val kind: Int) : FailListener {

    override fun invoke(error: Throwable) {
        viewModel.updateState(VerifyStatus.VERIFY_FAIL)
    }
}
