/*
 * Composable lambda object that draws one action control, chosen by an integer type, from a single
 * boolean and one click callback. Depending on type, the boolean becomes the toggle state, right
 * alignment, the user-verified flag or the choice of title. The same onClick is wired in as the
 * control's action.
 */
package vehicle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.ToggleButton
import app.ui.rows.ActionTextRow
import app.ui.titles.TitleWithAction
import app.ui.verification.confirmButtonSection

class ActionContentLambda(
    private val isSubscribed: Boolean,
    private val onClick: () -> Unit,
    private val type: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Types 0 to 2 map to fixed controls; any other value shows TitleWithAction, whose title
        // resource switches with isSubscribed.
        when (type) {
            0 -> ToggleButton(
                isChecked = isSubscribed,
                onCheckedChange = onClick
            )

            1 -> ActionTextRow(
                alignRight = isSubscribed,
                text = stringResource(2131886321),
                onClick = onClick
            )
            2 -> confirmButtonSection(
                isUserVerified = isSubscribed,
                onCertifyClick = onClick
            )
            else ->  TitleWithAction(
                title = stringResource(
                    if (isSubscribed)
                        2131886992
                    else 2131886988),
                onActionClick = onClick
            )
        }
    }
}
