/*
 * Holds every argument of HintScreens.showUnverifiedHints so the dialog can be composed again with
 * the same inputs; HintScreens registers it through updateScope on its restart group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.hints

import androidx.compose.runtime.Composer
import app.base.SettingsSheetLambda
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint
import androidx.compose.runtime.updateChangedFlags

class HintScreenContent(
    private val showDialog: Boolean,
    private val viewModel: PhoneVerificationViewModel,
    private val hints: List<ErrorHint>,
    private val onDismiss: Function0<Unit>,
    private val titleResId: Int,
    private val messageResId: Int,
    private val onConfirm: Function1<List<ErrorHint>, Unit>,
    private val bodyContent: app.base.ComposeLambdaDispatcher,
    private val onAction: SettingsSheetLambda,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, param2: Int) {
        // The Int passed in is ignored; the flags captured from the first call are reused with bit
        // 0 set before calling the composable again.
        val newFlags = updateChangedFlags(flags or 1)
        HintScreens.showUnverifiedHints(
            showDialog,
            viewModel,
            hints,
            onDismiss,
            titleResId,
            messageResId,
            onConfirm,
            bodyContent,
            onAction,
            composer,
            newFlags
        )
    }
}
