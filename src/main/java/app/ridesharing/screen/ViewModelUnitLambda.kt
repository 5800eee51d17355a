/*
 * A one-argument callback that only casts its argument and returns Unit, with kind choosing the
 * cast. Kinds 0 and 1 accept any String or null. Every other kind needs a TripSettingsViewModel
 * and throws on anything else, null included.
 */
package app.ridesharing.screen

import ui.state.BaseViewModel
import app.ridesharing4.TripSettingsViewModel

class ViewModelUnitLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String?
            }
            1 -> {
                val text = value as String?
            }
            else -> {
                val vm = value as BaseViewModel
                val tripSettings = vm as TripSettingsViewModel
            }
        }
    }

    companion object {
        val stringIgnorerOne: ViewModelUnitLambda = ViewModelUnitLambda(0)
        val stringIgnorerTwo: ViewModelUnitLambda = ViewModelUnitLambda(1)
    }
}
