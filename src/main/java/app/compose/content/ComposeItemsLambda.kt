/*
 * Renders either a list or a row of tab buttons from a list of items, with kind choosing which.
 * Most kinds set the force bit in the stored flags and pass the items and callback to one list
 * composable. Kinds 1 and 4 instead build one TabButton per item, each with a remembered
 * ValueChangeCallback that reports its index through the callback. The file-wide suppression lets
 * the code call the Compose runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.appearance.ActionLists
import app.booking.detail.ActionDispatcher
import app.booking.viewmodel.CommunityScreenKt
import app.buttons.TabButtons
import app.charging.ChargingUiKt
import app.choices.ChoiceScreens
import app.dispatch3.ReferenceDispatcher
import app.entries.EntryScreens
import app.grid.GridScreens
import app.lock.LockTabItem
import app.notifications.NotificationScreens
import app.references.ReferenceScreens
import app.ridesharing.ui.ValueChangeCallback
import app.schedule.TabItem
import app.ui.helpers.AppHelpers
import ui.situations.SituationNavigation
import com.google.firebase.components.AppUtils
import com.google.firebase.messaging.MiscUtils
import kotlin.jvm.internal.FunctionReference

// Composable content over [items]; [kind] selects the screen part that is rendered.
// For kinds 1 and 4 [selectedIndex] is the selected tab, otherwise it holds the changed flags.
class ComposeItemsLambda(
    val items: List<*>,
    val callback: Function1<*, *>,
    val selectedIndex: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Takes selectedIndex before the callback, unlike the primary constructor, and casts the
     * function reference to Function1 before delegating.
     */
    constructor(
        items: List<*>,
        selectedIndex: Int,
        callback: FunctionReference,
        kind: Int
    ) : this(items, callback as Function1<*, *>, selectedIndex, kind)

    /**
     * Only the tab kinds read composer2; list kinds ignore it and use the flags stored in
     * selectedIndex.
     */
    override fun invoke(composer: Composer, composer2: Int) {
        when (kind) {
            0 -> {
                // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adjusts the
                // value: selectedIndex 6 gives 6 or 1 = 7, and 0 gives 1.
                val flags = updateChangedFlags(selectedIndex or 1)
                ActionLists.ActionList(items, callback as ActionDispatcher, composer, flags)
            }
            1 -> {
                // Skips the whole row when the changed flags report no change and the composer is
                // skipping.
                if ((composer2 and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // An empty list emits no buttons. With three items and selectedIndex 2, only
                    // the third button is shown as selected.
                    items.forEachIndexed { index, item ->
                        val title = AppUtils.getStringResource((item as TabItem).textId, composer)
                        val current = selectedIndex
                        val selected = current == index
                        // A replaceable group with a fixed key holds each button's remembered
                        // click handler, so the slot read below belongs to this iteration.
                        composer.startReplaceableGroup(-1573468946)
                        // The non-short-circuit or makes all three changed() calls run on every
                        // pass, so the slots they record stay in the same order.
                        val changed = composer.changed(current) or composer.changed(index) or
                            composer.changed(callback)
                        var onClick = composer.rememberedValue()
                        // The handler is rebuilt when the selection, the index or the callback
                        // changed, or when nothing has been remembered yet.
                        if (changed || onClick == Composer.Empty) {
                            // Mode 0 with the callback cast to ActionDispatcher; kind 4 below uses
                            // mode 1 with a ReferenceDispatcher.
                            onClick = ValueChangeCallback(current, index, callback as ActionDispatcher, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as Function0<*>
                        composer.endReplaceableGroup()
                        TabButtons.TabButton(0, composer, title, onClickAction, selected)
                    }
                }
            }
            2 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                AppHelpers.SituationList(items, callback as SituationNavigation, composer, flags)
            }
            3 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                ReferenceScreens.ReferenceList(items, callback as ReferenceDispatcher, composer, flags)
            }
            4 -> {
                if ((composer2 and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    items.forEachIndexed { index, item ->
                        val title = AppUtils.getStringResource((item as LockTabItem).textId, composer)
                        val current = selectedIndex
                        val selected = current == index
                        composer.startReplaceableGroup(-629285153)
                        val changed = composer.changed(current) or composer.changed(index) or
                            composer.changed(callback)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            onClick = ValueChangeCallback(current, index, callback as ReferenceDispatcher, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as Function0<*>
                        composer.endReplaceableGroup()
                        TabButtons.TabButton(0, composer, title, onClickAction, selected)
                    }
                }
            }
            5 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                // Kinds 5 and 7 to 10 and the else branch pass the callback uncast. Any kind above
                // 10 or below 0 renders ChoiceList.
                ChargingUiKt.ChargeOutletList(items, callback, composer, flags)
            }
            6 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                CommunityScreenKt.CommunityList(items, callback as ActionDispatcher, composer, flags)
            }
            7 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                EntryScreens.EntryList(items, callback, composer, flags)
            }
            8 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                MiscUtils.ItemList(items, callback, composer, flags)
            }
            9 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                GridScreens.GridList(items, callback, composer, flags)
            }
            10 -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                NotificationScreens.NotificationList(items, callback, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(selectedIndex or 1)
                ChoiceScreens.ChoiceList(items, callback, composer, flags)
            }
        }
    }
}
