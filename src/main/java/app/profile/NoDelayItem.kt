/*
 * Builds initial MutableState values for a phone input from a full number by casting the view
 * model to PhoneNumberFormatter. Kind 0 yields the dial code, and any other kind yields the rest
 * of the number. Both states use neverEqualPolicy, so every write notifies readers even when the
 * value is equal.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import app.account2.PhoneNumberFormatter
import app.phone.InputState

internal class NoDelayItem(
    private val viewModel: InputState,
    private val phoneNumber: String,
    private val kind: Int
) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        when (kind) {
            0 -> {
                val bridge = viewModel as PhoneNumberFormatter
                val value = bridge.extractDialCode(phoneNumber)
                        ?: bridge.dialCodeForRegion(FlavorConfig.get().inputField?.preSelectedDialCountryCode ?: "at")
                return mutableStateOf(value = value, policy = neverEqualPolicy())
            }
            else -> {
                val bridge = viewModel as PhoneNumberFormatter
                // A number that cannot be split gives an empty string.
                val value = (bridge.splitNumber(phoneNumber)?.second ?: "")
                return mutableStateOf(value = value, policy = neverEqualPolicy())
            }
        }
    }
}
