/*
 * Builds the support action buttons for the booking's TSP and publishes them to the view model's
 * results. It reads the cached TSP for viewModel.code, then offers an email button and, where a
 * hotline exists, a call button.
 */
package app.viewmodel

import actionbutton.ActionButtonData
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.CoroutineScope
import app.booking6.RentalAction
import app.booking6.RentalMessageAction
import tsp.loadFromCache

class TspSupportCoroutine(
    private val viewModel: StateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val tsp = viewModel.bookingProvider.loadFromCache(viewModel.code)

        // The call action is only offered when the TSP has a support hotline.
        val buttons = arrayOf(
            ActionButtonData(
                iconRes = R.drawable.ic_email_24dp,
                labelRes = R.string.route_providers_email_support_title,
                contentDescriptionRes = R.string.route_providers_email_support_title,
                onClick = RentalAction(viewModel, 2),
            ),
            tsp?.supportHotline?.let { supportHotline ->
                ActionButtonData(
                    iconRes = R.drawable.ic_phone_24dp,
                    labelRes = R.string.route_providers_call_support_title,
                    contentDescriptionRes = R.string.route_providers_call_support_title,
                    onClick = RentalMessageAction(viewModel, supportHotline, 1),
                )
            },
        )

        // listOfNotNull drops the missing call entry, so results holds one button (email) or two
        // (email, then call); a null cached tsp also yields only email.
        viewModel.results.value = listOfNotNull(*buttons)
    }
}
