/*
 * Renders three selectable title bars, one each for the PRIVATE, COMMUTE and BUSINESS
 * classifications, as content invoked with a flow-row receiver, a composer and change flags. For
 * every bar it takes the label from i.K with a resource id, remembers a click callback built
 * around onSelect inside its own replace group, and sets the bar's selected flag only when
 * selected equals that bar's classification. The kind field picks one of two parallel branches.
 * They differ only in their group keys, in the integer each callback is built with, and in whether
 * onSelect is cast to ActionDispatcher. ClassificationSectionContent builds this class with kind 0
 * or 1.
 */
package app.trip.classification

import androidx.compose.runtime.Composer
import app.booking.ui2.ActionDispatcher
import app.compose.ActionCallback
import app.compose.runtime.ComposerCore
import app.compose.runtime.SlotDefaults
import app.ui2.TitleBar
import com.quavatra.biz.api.msc.model.TripClassification
import functions.TripleArgFunction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import layout.FlowRowReceiver

/**
 * Arity 3 in the Lambda base matches the three invoke parameters. All three fields are read only
 * inside invoke, and kind 0 selects the first branch while every other value selects the second.
 */
class ClassificationFlowContent(
    val selected: TripClassification,
    val onSelect: Function1<Any?, Unit>,
    val kind: Int
) : Lambda<Unit>(3), TripleArgFunction<FlowRowReceiver, Composer, Int, Unit> {
    /**
     * The scope receiver is never read; the bars are emitted through the composer in the order
     * private, commute, business.
     */
    override fun invoke(scope: FlowRowReceiver, composer: Composer, changed: Int) {
        when (kind) {
            // Worked mask check: changed 0x10 or 0x12 ANDed with 0x51 gives 16, so the body may be
            // skipped. Changed 0x11 gives 17, so the bars are composed.
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as ComposerCore).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val privateLabel = com.google.firebase.components.i.K(2131887179, composer)
                    val core = composer as ComposerCore
                    // Each remember step gets its own replace group with a distinct fixed key,
                    // closed by the end(false) after it, so the three remembered callbacks occupy
                    // separate slots.
                    core.startReplaceGroup(-1641117239)
                    val privateChanged = core.changed(onSelect)
                    var privateAction = core.rememberedValue()
                    // rememberedValue returns SlotDefaults.EMPTY when nothing has been stored yet.
                    // The identity check therefore forces a callback to be created on the first
                    // pass even though onSelect has not changed.
                    val empty = SlotDefaults.EMPTY
                    // Remembered click callbacks are recreated only when the handler changes
                    if (privateChanged || privateAction === empty) {
                        // Each bar passes a different integer to ActionCallback (20, 21 and 22 in
                        // this branch) together with the same onSelect.
                        privateAction = ActionCallback(20, onSelect)
                        core.updateRememberedValue(privateAction)
                    }
                    core.end(false)
                    // Arguments are the label, a constant false, the selected flag, the remembered
                    // callback cast to a no-argument function, the composer and 0. If selected
                    // matches none of the three constants, no bar is shown as selected.
                    TitleBar(
                        privateLabel,
                        false,
                        selected == TripClassification.PRIVATE,
                        privateAction as () -> Unit,
                        core,
                        0
                    )
                    val commuteLabel = com.google.firebase.components.i.K(2131887178, core)
                    core.startReplaceGroup(-1641108119)
                    val commuteChanged = core.changed(onSelect)
                    var commuteAction = core.rememberedValue()
                    if (commuteChanged || commuteAction === empty) {
                        commuteAction = ActionCallback(21, onSelect)
                        core.updateRememberedValue(commuteAction)
                    }
                    core.end(false)
                    TitleBar(
                        commuteLabel,
                        false,
                        selected == TripClassification.COMMUTE,
                        commuteAction as () -> Unit,
                        core,
                        0
                    )
                    val businessLabel = com.google.firebase.components.i.K(2131887177, core)
                    core.startReplaceGroup(-1641098934)
                    val businessChanged = core.changed(onSelect)
                    var businessAction = core.rememberedValue()
                    if (businessChanged || businessAction === empty) {
                        businessAction = ActionCallback(22, onSelect)
                        core.updateRememberedValue(businessAction)
                    }
                    core.end(false)
                    TitleBar(
                        businessLabel,
                        false,
                        selected == TripClassification.BUSINESS,
                        businessAction as () -> Unit,
                        core,
                        0
                    )
                }
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16 && (composer as ComposerCore).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds the same three bars as kind 0, under a second set of group keys.
                    val privateLabel = com.google.firebase.components.i.K(2131887179, composer)
                    val core = composer as ComposerCore
                    core.startReplaceGroup(-580906225)
                    val privateChanged = core.changed(onSelect)
                    var privateAction = core.rememberedValue()
                    val empty = SlotDefaults.EMPTY
                    // Remembered click callbacks are recreated only when the handler changes
                    if (privateChanged || privateAction === empty) {
                        // This branch casts onSelect to ActionDispatcher before wrapping it, and
                        // uses the integers 24, 25 and 26 for the three bars.
                        privateAction = ActionCallback(24, onSelect as ActionDispatcher)
                        core.updateRememberedValue(privateAction)
                    }
                    core.end(false)
                    TitleBar(
                        privateLabel,
                        false,
                        selected == TripClassification.PRIVATE,
                        privateAction as () -> Unit,
                        core,
                        0
                    )
                    val commuteLabel = com.google.firebase.components.i.K(2131887178, core)
                    core.startReplaceGroup(-580895185)
                    val commuteChanged = core.changed(onSelect)
                    var commuteAction = core.rememberedValue()
                    if (commuteChanged || commuteAction === empty) {
                        commuteAction = ActionCallback(25, onSelect as ActionDispatcher)
                        core.updateRememberedValue(commuteAction)
                    }
                    core.end(false)
                    TitleBar(
                        commuteLabel,
                        false,
                        selected == TripClassification.COMMUTE,
                        commuteAction as () -> Unit,
                        core,
                        0
                    )
                    val businessLabel = com.google.firebase.components.i.K(2131887177, core)
                    core.startReplaceGroup(-580884080)
                    val businessChanged = core.changed(onSelect)
                    var businessAction = core.rememberedValue()
                    if (businessChanged || businessAction === empty) {
                        businessAction = ActionCallback(26, onSelect as ActionDispatcher)
                        core.updateRememberedValue(businessAction)
                    }
                    core.end(false)
                    TitleBar(
                        businessLabel,
                        false,
                        selected == TripClassification.BUSINESS,
                        businessAction as () -> Unit,
                        core,
                        0
                    )
                }
            }
        }
    }
}
