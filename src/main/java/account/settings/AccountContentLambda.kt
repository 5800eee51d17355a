/*
 * Draws the account settings body as a three-argument composable lambda whose second argument is
 * the Composer and third the changed flags. An account pending deletion gets the pending-deletion
 * content, with the call-support option enabled only when a support hotline is present. Any other
 * account state gets scrollable settings content carrying the deleting flag and the delete action.
 */
package account.settings

import Ke.AppHelpers
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.UserAccount
import app.ui.screens.BindingAdapters
import kotlin.jvm.internal.Lambda
import app.repository.UiHelpers
import functions.TripleArgFunction

class AccountContentLambda(
    private val state: AccountUiState,
    private val onCallSupportClick: () -> Unit,
    private val isDeleting: Boolean,
    private val onDeleteClick: () -> Unit,
) : Lambda<Any>(3), TripleArgFunction {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last composition: skip the content.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each branch runs in its own replaceable group with a distinct key, so switching
            // between pending deletion and the settings list replaces the content instead of
            // reusing the other branch's slots.
            when (state.accountState) {
                UserAccount.AccountState.PENDING_DELETE -> {
                    composer.startReplaceableGroup(1570198073)
                    val modifier = Modifier.padding(16.dp).fillMaxWidth(1f)
                    val hotline = state.mspSupportHotline
                    // A null or empty hotline passes false, so the support action is offered only
                    // when there is a number to call.
                    BindingAdapters.PendingDeletionContent(
                        modifier,
                        state.mspTitle,
                        !hotline.isNullOrEmpty(),
                        onCallSupportClick,
                        composer,
                        6,
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(-1750452115)
                    // Padding and full-size sizing are applied before vertical scrolling is added,
                    // and the scroll state is obtained through this same composer.
                    UiHelpers.SettingsContent(
                        AppHelpers.verticalScroll(
                            Modifier.padding(16.dp).fillMaxSize(),
                            AppHelpers.rememberScrollState(composer),
                        ),
                        isDeleting,
                        onDeleteClick,
                        composer,
                        0,
                    )
                    composer.endReplaceableGroup()
                }
            }
        }
        return Unit
    }
}
