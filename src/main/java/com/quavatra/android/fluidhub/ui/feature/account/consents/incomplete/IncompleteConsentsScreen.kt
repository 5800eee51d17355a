package com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete

import androidx.compose.runtime.Composable
import app.consents.ui.ConsentsScreenContent
import com.quavatra.android.fluidhub.data.error.ServerError

/**
 * The incomplete-consents screen: the tree's [ConsentsScreenContent] (the consents form for these server hints,
 * backed by the activity's view model), under the name the activity calls. Hints that are not error hints are
 * dropped; a missing list stays null, as the content expects.
 */
@Composable
fun IncompleteConsentsScreen(hints: List<*>?, activity: IncompleteConsentsActivity) {
    ConsentsScreenContent(hints?.filterIsInstance<ServerError.ErrorHint>(), activity)()
}
