/*
 * Forwards a composable call to one of four helpers chosen by kind. Each helper gets the same
 * text, label and onClick values and the changed flags stored at construction, and any kind other
 * than 0, 1 or 2 goes to BindingAdapters.actionItem.
 */
package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.ui.compose5.ComposeHelpers

import app.ui.screens.BindingAdapters

import kotlin.jvm.internal.Lambda

import app.shared.util.SharedHelpers

class DelegatingLambda(
    val text: String?,
    val label: String?,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The incoming changed value is ignored. The stored flags get bit 0 set before
            // adjustment, so 6 becomes 7, for example.
            0 -> SharedHelpers.showFileCard(text, label, onClick, composer, updateChangedFlags(changedFlags or 1))
            1 -> ComposeHelpers.messageWithButton(text, label, onClick, composer, updateChangedFlags(changedFlags or 1))
            2 -> com.google.firebase.components.i.f(text, label, onClick, composer, updateChangedFlags(changedFlags or 1))
            else -> BindingAdapters.actionItem(text, label, onClick, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
