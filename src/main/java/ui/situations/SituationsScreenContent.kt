/*
 * Captures the fifteen arguments and two flag words of one a_2.b call and repeats that call, with
 * the composer it is given, each time it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.situations

import O0.p_2
import androidx.navigation.NavHostController
import actions.ActionLambda
import androidx.compose.runtime.Composer
import content.ContentLambda
import io.sentry.config.a_2
import lambdas.CallbackLambda
import app.base.ScreenLambda
import situationsstate.SituationsAction
import situationsstate.SituationsUiState
import androidx.compose.runtime.updateChangedFlags

class SituationsScreenContent(
    modifier: p_2,
    currentTurn: NavHostController,
    mapVisible: CallbackLambda,
    expandedOrder: CallbackLambda,
    selectedProduct: SituationsUiState,
    userData: List<*>,
    onProductSelected: CallbackLambda,
    onReject: CallbackLambda,
    onDrop: CallbackLambda,
    onAccept: ActionLambda,
    onChat: CallbackLambda,
    onContact: CallbackLambda,
    onLogout: ScreenLambda,
    content: ContentLambda,
    selectedLevel: SituationsAction,
    changed: Int,
    changedHigh: Int
) : (Composer, Int) -> Unit {

    val modifier: p_2 = modifier
    val currentTurn: NavHostController = currentTurn
    /**
     * The callbacks are held under plain function types. invoke casts each one back to the type it
     * was constructed with, and because each field is assigned once from that type, the casts
     * succeed.
     */
    val mapVisible: Function1<*, *> = mapVisible
    val expandedOrder: Function1<*, *> = expandedOrder
    val selectedProduct: SituationsUiState = selectedProduct
    val userData: List<*> = userData
    val onProductSelected: Function1<*, *> = onProductSelected
    val onReject: Function1<*, *> = onReject
    val onDrop: Function1<*, *> = onDrop
    val onAccept: Function0<*> = onAccept
    val onChat: Function1<*, *> = onChat
    val onContact: Function1<*, *> = onContact
    val onLogout: Function0<*> = onLogout
    val content: Function2<*, *, *> = content
    val selectedLevel: Function0<*> = selectedLevel
    val changed: Int = changed
    val changedHigh: Int = changedHigh

    override fun invoke(composer: Composer, changedArg: Int) {
        // changed is passed with 1 ORed in and changedHigh is passed unchanged, each through
        // updateChangedFlags; changedArg is never read.
        val flags = updateChangedFlags(changed or 1)
        val flagsHigh = updateChangedFlags(changedHigh)
        // The arguments reach a_2.b in the constructor's order, followed by the composer and the
        // two flag words.
        a_2.b(
            modifier,
            currentTurn,
            mapVisible as CallbackLambda,
            expandedOrder as CallbackLambda,
            selectedProduct,
            userData,
            onProductSelected as CallbackLambda,
            onReject as CallbackLambda,
            onDrop as CallbackLambda,
            onAccept as ActionLambda,
            onChat as CallbackLambda,
            onContact as CallbackLambda,
            onLogout as ScreenLambda,
            content as ContentLambda,
            selectedLevel as SituationsAction,
            composer,
            flags,
            flagsHigh
        )
    }
}
