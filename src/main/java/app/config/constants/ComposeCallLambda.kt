/*
 * Captures a label, a callback and a changed mask so that a composable can be called again later
 * with a new Composer. On invoke it takes the Composer and an integer. It then forwards the
 * captured label and callback to one of six composables chosen by kind, with a mask derived from
 * the captured flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.constants

import androidx.compose.runtime.Composer
import app.booking.ui2.ActionDispatcher
import app.feedback.FeedbackComponents
import app.location2.AppUiHelpers
import app.ridesharing4.ActionCard
import app.ridesharing4.InfoCard
import app.ui.common2.AppUiUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Kinds 0 to 4 each select one specific composable, and any other value calls ActionCard.
 */
class ComposeCallLambda(private val label: String?, private val content: Function1<Any?, Any?>?, private val changedFlags: Int, private val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            // Bit 0 is set before updateChangedFlags adjusts the mask, so captured flags of 6
            // become 7. The mask comes from the captured flags, not from p2.
            0 -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); AppUiUtils.ActionButton(label, content, composer, composerUtilsTag); return Unit }
            1 -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); AppUiUtils.SearchField(label, content, composer, composerUtilsTag); return Unit }
            2 -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); FeedbackComponents.CategoryField(label, content, composer, composerUtilsTag); return Unit }
            // Only kind 3 casts the callback to ActionDispatcher, so a non-null callback of
            // another type throws ClassCastException here.
            3 -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); AppUiHelpers.DisplayMessageText(label, content as ActionDispatcher?, composer, composerUtilsTag); return Unit }
            4 -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); InfoCard(label, content, composer, composerUtilsTag); return Unit }
            else -> { val composerUtilsTag = updateChangedFlags(changedFlags or 1); ActionCard(label, content, composer, composerUtilsTag); return Unit }
        }
    }
}
