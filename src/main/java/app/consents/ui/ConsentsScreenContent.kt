/*
 * Builds the consents screen for the activity: takes its lazily created view model as
 * IncompleteConsentsViewModel, feeds it the hints with null read as empty, and wires back and menu
 * actions from the activity.
 */
package app.consents.ui

import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity

internal class ConsentsScreenContent(
    private val hints: List<ServerError.ErrorHint>?,
    private val activity: IncompleteConsentsActivity
) {
	
	@Composable
	operator fun invoke() {
		val list = hints ?: emptyList()
		val vm = activity.viewModelLazy
		val vm2 = vm.value as IncompleteConsentsViewModel
		vm2.applyHints(hints ?: emptyList())
		ConsentsScreen(
			hints = list,
			onBack = activity::onBackPressed,
			
			viewModel = vm2,
			onActionClick = ConsentsMenuAction(activity),
		)
	}
}
