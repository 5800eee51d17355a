/*
 * Detects navigation away from the address route by comparing the current back stack entry with
 * the one recorded on the previous call. On that transition it sets the detail height and expanded
 * flag, then starts the sheet animation in a separate coroutine. The recorded entry is replaced at
 * the end of every call, so the check fires once per departure.
 */
package app.favorites.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.ui2.ScaffoldState
import androidx.compose.ui.unit.Dp as DpValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressLocationChecker(
    private val scope: CoroutineScope,
    private val addressState: State<NavBackStackEntry?>,
    private val lastAddressState: MutableState<NavBackStackEntry?>,
    private val detailState: MutableState<DpValue>,
    private val expandedFlag: MutableState<Boolean>,
    private val sheetStateHolder: ScaffoldState,
) {

    suspend operator fun invoke() {
        val entry = addressState.value
        // Coming back from the address route: restore the half expanded sheet.
        if (entry != null
            && entry.destination.route != "address?lat={lat}&lon={lon}"
            && lastAddressState.value?.destination?.route == "address?lat={lat}&lon={lon}"
        ) {
            detailState.value = DpValue(78f)
            expandedFlag.value = true
            // Launched separately so invoke does not wait on the animation.
            scope.launch {
                SheetExpandAction(sheetStateHolder)()
            }
        }
        lastAddressState.value = addressState.value
    }
}
