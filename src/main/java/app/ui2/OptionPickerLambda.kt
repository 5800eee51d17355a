/*
 * Replays one of two composables with the stored state, checked flag, change callback, enabled
 * flag and two flag words: ComposeComponents.IconSwitchRow for mode 0 or PreferenceListItem for
 * mode 1. The constructor overload picks the mode, and both calls take their arguments in the same
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class OptionPickerLambda : Function2<Composer, Int, Unit> {
    val mode: Int
    val state: O0.p_2?
    val checked: Boolean
    val onChange: (Boolean) -> Unit
    val enabled: Boolean
    val flags: Int
    val modifierFlags: Int

    /**
     * This overload, with state first, sets mode 0; the other, with checked first, sets mode 1, so
     * only the parameter order tells them apart.
     */
    constructor(
        state: O0.p_2?,
        checked: Boolean,
        onChange: (Boolean) -> Unit,
        enabled: Boolean,
        flags: Int,
        modifierFlags: Int
    ) {
        this.mode = 0
        this.state = state
        this.checked = checked
        this.onChange = onChange
        this.enabled = enabled
        this.flags = flags
        this.modifierFlags = modifierFlags
    }

    constructor(
        checked: Boolean,
        onChange: (Boolean) -> Unit,
        state: O0.p_2?,
        enabled: Boolean,
        flags: Int,
        modifierFlags: Int
    ) {
        this.mode = 1
        this.checked = checked
        this.onChange = onChange
        this.state = state
        this.enabled = enabled
        this.flags = flags
        this.modifierFlags = modifierFlags
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Only flags gets the forced bit 0; modifierFlags goes to either call exactly as stored.
        val updatedFlags = updateChangedFlags(flags or 1)
        if (mode == 0) {
            ComposeComponents.IconSwitchRow(
                    updatedFlags,
                    modifierFlags,
                    state,
                    p1,
                    onChange,
                    checked,
                    enabled
            )
        } else {
            ComposeComponents.PreferenceListItem(
                    updatedFlags,
                    modifierFlags,
                    state,
                    p1,
                    onChange,
                    checked,
                    enabled
            )
        }
    }
}
