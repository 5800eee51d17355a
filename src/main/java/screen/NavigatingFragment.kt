/*
 * Gives dialog fragments the same view-model event wiring, with two differences. Binding happens
 * when bindViewModels is called rather than during view creation, and observers follow the
 * fragment's own lifecycle instead of its view's. registerViewModel queues a lazy view model with
 * an empty initializer; bindViewModels then resolves and subscribes each queued one.
 */
package screen

import android.os.Bundle
import androidx.fragment.app.DialogFragment as w_2
import app.ui.event.EventTag
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

abstract class NavigatingFragment : w_2() {
    val bindings = LinkedHashSet<DeferredViewModelInitialization<BaseViewModel>>()
    /**
     * This is a constant true that is never reassigned, so a snackbar with a null enabled flag is
     * always passed true.
     */
    val animate: Boolean = true
    lateinit var navigator: EventTag

    open fun navigate(event: UiEvent) {
        navigator.navigate(event)
    }

    open fun onInitialize(arguments: Bundle?) {
    }

    fun observeViewModel(vm: BaseViewModel) {
        vm.snackbarEvents.observe(this, {
            it.take()?.let { snackbar ->
                navigator.showSnackbar(
                    snackbar.delayMillis,
                    snackbar.enabled ?: animate,
                    snackbar.action
                )
            }
        })
        vm.navigationEvents.observe(this, {
            it.take()?.let { navigate(it) }
        })
    }

    /** Registers [viewModel] to be bound (its events observed) when the view is created, and hands it on. */
    fun <T : BaseViewModel> registerViewModel(viewModel: Lazy<T>): Lazy<T> =
        viewModel.also { bindings.add(DeferredViewModelInitialization(it) { }) }

    /**
     * Each call adds another pair of observers to every bound view model.
     */
    fun bindViewModels() {
        bindings.forEach {
            val viewModel = it.viewModelProvider.value as BaseViewModel

            observeViewModel(viewModel)
            it.initializer(viewModel)
        }
    }
}
