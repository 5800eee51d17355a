/*
 * Captures every argument of one ComponentsKt.Dropdown call, including its three changed-flag
 * words, and replays that call with the Composer it is invoked with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DropdownFieldLambda(
    val modifier: O0.p_2?,
    val enabled: Boolean,
    val onSelect: (Any?) -> Unit,
    val minValue: Int?,
    val onChange: (Any?) -> Unit,
    val maxValue: Int?,
    val label: String?,
    val readOnly: Boolean,
    val items: List<*>?,
    val hint: String?,
    val isError: Boolean,
    val isRequired: Boolean,
    val showClear: Boolean,
    val expanded: Boolean,
    val placeholder: String?,
    val focused: Boolean,
    val changedFlags: Int,
    val changedFlags2: Int,
    val changedFlags3: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {

        // Setting bit 0 of the first changed word before updateChangedFlags makes Compose treat
        // the call as forced, so Dropdown does not skip; for example, a stored 0x10 becomes 0x11.
        val updatedChangedFlags = updateChangedFlags(changedFlags or 1)

        // The second and third words get no forced bit: the second only goes through
        // updateChangedFlags, and the third is passed on as stored.
        val updatedChangedFlags2 = updateChangedFlags(changedFlags2)

        ComponentsKt.Dropdown(

                modifier,

                enabled,

                onSelect,

                minValue,

                onChange,

                maxValue,

                label,

                readOnly,

                items,
                hint,

                isError,

                isRequired,

                showClear,

                expanded,

                placeholder,

                focused,

                p1,

                updatedChangedFlags,

                updatedChangedFlags2,

                changedFlags3


        )

    }
}
