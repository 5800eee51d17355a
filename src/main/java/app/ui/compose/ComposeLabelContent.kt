/*
 * Holds a modifier, a label and two int values, and when invoked with a composer draws one
 * labelled composable chosen by kind: a count label for 0, a month title for 1 and a labelled
 * value row otherwise. Kinds 0 and 1 set the lowest bit of changedFlags before calling
 * updateChangedFlags and pass changed as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.runtime.Composer
import booking.BookingViews
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.ui2.ComposeComponents
import months.MonthViews
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class ComposeLabelContent private constructor(
    private val kind: Int,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changedFlags: Int,
    private val label: String?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 1, so the instance draws MonthTitle.
     */
    constructor(changed: Int, changedFlags: Int, modifier: Modifier?, label: String?) : this(
        1,
        modifier,
        changed,
        changedFlags,
        label
    )

    /**
     * The kind comes from the caller; any value other than 0 and 1 selects LabeledValueRow.
     */
    constructor(modifier: Modifier?, label: String?, changed: Int, changedFlags: Int, kind: Int) : this(
        kind,
        modifier,
        changed,
        changedFlags,
        label
    )

    /**
     * p1 is cast to Composer and passed unchanged in the fourth position of each call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val composer = p1 as Composer?
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                ComposeComponents.CountLabel(
                    changed,
                    updateChangedFlags(changedFlags or 1),
                    modifier,
                    composer,
                    label
                )
            }
            1 -> {
                MonthViews.MonthTitle(
                    changed,
                    updateChangedFlags(changedFlags or 1),
                    modifier,
                    composer,
                    label
                )
            }
            else -> {
                // here the first int holds the changed flags and the second is passed through
                BookingViews.LabeledValueRow(
                    updateChangedFlags(changed or 1),
                    changedFlags,
                    modifier,
                    composer,
                    label
                )
            }
        }
        // Returns Unit whichever kind drew.
        return Unit
    }
}
