package app.booking7

import app.booking6.RentalLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rental key dialog's button (ProgressViewModel's ActionButtonData). With the booking loaded,
 * a tap starts the 30 s cooldown ([cooldown], CooldownStarter kind 0: the progress shows, the
 * button stays off until it ends), then sends the booking operation (RentalLoadCoroutine: the
 * booking's lock toggled) in [scope]; when it returns, [onDone] runs (kind 1: the dialog closes).
 * Without a booking id nothing runs.
 */
class KeyButtonAction(
    private val viewModel: ProgressViewModel,
    private val cooldown: CooldownStarter,
    private val scope: CoroutineScope,
    private val onDone: CooldownStarter,
) : () -> Unit {
    override fun invoke() {
        val bookingId = viewModel.getName() ?: return
        cooldown.invoke()
        scope.launch { RentalLoadCoroutine(viewModel, bookingId, onDone) }
    }
}
