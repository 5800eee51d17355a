/*
 * Handles a boolean toggle. True passes the bound country picker to the callback and leaves
 * selected untouched. False writes false into selected without calling back. Every kind value
 * takes this same path.
 */
package app.profile

import androidx.compose.runtime.MutableState
import ui.text.watch.CountryPicker

internal class BooleanCallback(
    private val callback: (CountryPicker) -> Unit,
    private val countryPicker: CountryPicker,
    private val selected: MutableState<Boolean>,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        when (kind) {
            0, 1 -> if (b) {
                callback(countryPicker)
            } else {
                selected.value = b
            }
            else -> if (b) {
                callback(countryPicker)
            } else {
                selected.value = b
            }
        }
    }
}
