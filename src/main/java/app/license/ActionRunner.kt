/*
 * Runs one of three view-model actions chosen by kind: 0 unbinds the device in a coroutine on the
 * view model's scope, 1 posts Stop navigation, and any other value posts Select.
 */
package app.license

import androidx.lifecycle.viewModelScope
import app.ui.event.Select
import app.ui.event.Stop
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ActionRunner(
    private val viewModel: LicenseViewModel,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch {
                AuthenticationCoroutine(viewModel).invoke()
            }

            1 -> viewModel.postNavigation(Stop.INSTANCE)
            else -> viewModel.postNavigation(Select.INSTANCE)
        }
    }
}
