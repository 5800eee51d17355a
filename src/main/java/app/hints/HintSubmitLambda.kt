/*
 * On confirm, runs the phone-field check with an action that wraps HintFilterLambda, so filtered
 * hints reach onResult only through that action.
 */
package app.hints

import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

class HintSubmitLambda(
    private val viewModel: PhoneVerificationViewModel,
    private val addUnverifiedPhone: Boolean,
    private val hints: List<ErrorHint>,
    private val onResult: Function1<List<ErrorHint>, kotlin.Unit>
) : Function0<Unit> {
    override fun invoke() {
        val filterAirtableFields = HintFilterLambda(
            addUnverifiedPhone, hints, onResult
        )
        // A new filter lambda is built on each call, capturing the current flag and hints.
        app.account.edit.EditAccountViewModel.checkPhoneField(
            viewModel,
            app.ui.compose.ActionLambda(
                12, viewModel, filterAirtableFields
            ) as () -> Unit
        )
    }
}
