/*
 * Invoked with a scope, a Composer and a changed mask, it draws ComponentsKt.ExposedDropdownItem
 * from the stored values. It then calls the scope's a with expanded, a remembered ActionCallback
 * over onOptionSelected, and a ScreenLambda holding options, onValueChanged and onOptionSelected,
 * wrapped as a composable lambda. The whole body is skipped when the mask shows nothing changed
 * and the composer is skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import app.compose.ActionCallback
import app.ui.ScreenLambda
import app.compose.content2.L1
import androidx.compose.runtime.internal.composableLambda

import kotlin.jvm.functions.Function3
class DropdownMenuBoxContent(
    val enabled: Boolean,
    val selectedIndex: Int?,
    val options: List<*>?,
    val maxItems: Int?,
    val hint: String?,
    val expanded: Boolean,
    val readOnly: Boolean,
    val errorText: String?,
    val helperText: String?,
    val required: Boolean,
    val onOptionSelected: (Any?) -> Unit,
    val onValueChanged: (Any?) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as L1
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When bits 1 to 3 of changed are zero, the scope's state is unknown, so the composer is
        // asked and the result is marked 4 if it changed or 2 if not; for example, changed 16 with
        // an unchanged scope gives dirty 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as B0.t_2).changed(scope)) 4 else 2) else changed
        // Skipping needs dirty and 0x5b to equal 18 while the composer reports skipping; dirty 18
        // qualifies, but dirty 20, from a changed scope, does not.
        if ((dirty and 0x5b) == 18 && (composer as B0.t_2).skipping) {
            (composer as B0.t_2).skipToGroupEnd()
        } else {
            ComponentsKt.ExposedDropdownItem(
                null,
                enabled,
                selectedIndex,
                options,
                maxItems,
                hint,
                expanded,
                readOnly,
                errorText,
                helperText,
                required,
                null,
                null,
                composer,
                4096,
                0,
                6145
            )
            val composerImpl = composer as B0.t_2
            composerImpl.startReplaceGroup(-1115895522)
            val onOptionSelected = this.onOptionSelected
            val callbackChanged = composerImpl.changed(onOptionSelected)
            var remembered = composerImpl.rememberedValue()
            // A new ActionCallback is built only when g(onOptionSelected) is true or Q() returned
            // Composer.a. Otherwise the earlier value from Q() is reused.
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = ActionCallback(3, onOptionSelected)
                composerImpl.updateRememberedValue(remembered)
            }
            val onDismissRequest = remembered as Function0<*>
            composerImpl.endReplaceGroup()
            val menuContent = composableLambda(composerImpl, -1032247797, true, ScreenLambda(2, options, onValueChanged, onOptionSelected))
            // The last argument moves dirty bits 1 to 3 up to bits 16 to 18 and adds 0x6000; for
            // dirty 18 that gives 0x10000, so the value passed is 0x16000.
            scope.a(
                expanded,
                onDismissRequest,
                null,
                null,
                menuContent,
                composerImpl,
                0x6000 or ((dirty shl 15) and 0x70000)
            )
        }
        return Unit
    }
}
