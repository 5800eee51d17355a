/*
 * Forwards a stored modifier, item list and onSelect callback to one of four list composables
 * picked by mode: 0, 1 and 2 each have their own list, and any other value goes to the option
 * list. Every branch sets bit 1 in changedFlags and passes the result through updateChangedFlags
 * before the call, and the changed argument of invoke is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.situation

import androidx.compose.runtime.Composer
import app.ui.form.FormSections
import app.ui.options.OptionLists
import app.ui.selection.SelectionLists
import app.ui.situationlist.SituationLists
import O0.p_2
import androidx.compose.runtime.updateChangedFlags

/**
 * Lambda that re-invokes one of several list composables, chosen by [mode], with updated changed flags
 *
 * @param modifier Modifier passed on to the list
 */
class ContentWrapperLambda(
    val modifier: p_2,
    val items: List<Any>,
    val onSelect: Function1<*, *>,
    val changedFlags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * Always produces mode 0, so instances built this way render the situation list.
     */
    constructor(changedFlags: Int, modifier: p_2, items: List<Any>, onSelect: Function1<*, *>) :
        this(modifier, items, onSelect, changedFlags, 0)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // For changedFlags = 6, the expression 6 or 1 gives 7 before updateChangedFlags
                // runs.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                SituationLists.situationList(updatedFlags, modifier, composer, items, onSelect)
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                SelectionLists.selectionList(updatedFlags, modifier, composer, items, onSelect)
            }
            2 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                FormSections.formSectionList(updatedFlags, modifier, composer, items, onSelect)
            }
            else -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                OptionLists.optionList(updatedFlags, modifier, composer, items, onSelect)
            }
        }
    }
}
