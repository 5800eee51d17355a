@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.situation

import androidx.compose.runtime.Composer
import app.model.action.ItemAction
import app.ui.actions.ActionLists
import app.ui.situationlist.SituationLists
import O0.p_2
import androidx.compose.runtime.updateChangedFlags

/**
 * A lambda that re-invokes a list composable with two callbacks, chosen by [mode], with updated changed flags
 *
 * @param modifier Modifier to be applied to the content
 * @param items List of items to be displayed
 * @param onRetry First callback
 * @param onSecondaryAction Second callback
 */
class ComposableCallLambda(
    val modifier: p_2,
    val items: List<Any>,
    val onRetry: (Integer) -> Unit,
    val onSecondaryAction: (Integer) -> Unit,
    val changedFlags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Mode 0 passes both callbacks on as given. Any other mode requires them to be
            // ItemAction instances.
            0 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                SituationLists.situationListWithActions(modifier, items, onRetry, onSecondaryAction, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // Throws ClassCastException if either callback is not an ItemAction.
                val firstAction = onRetry as ItemAction
                val secondAction = onSecondaryAction as ItemAction
                ActionLists.actionList(modifier, items, firstAction, secondAction, composer, updatedFlags)
            }
        }
    }

}
