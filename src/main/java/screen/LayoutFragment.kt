/*
 * Connects view models to a fragment just before its content view is built. onCreateView first
 * reads the arguments, then, for each registered binding, resolves the lazy view model, subscribes
 * its snackbar and navigation events to navigator, and runs its initializer. navigator must be
 * assigned before any event arrives, because the observer lambdas read the lateinit property only
 * when an event fires.
 */
package screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.event.EventTag
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

/**
 * Base class for bindable layout fragments.
 * View models added to [bindings] are observed and initialized in [onCreateView].
 */
abstract class LayoutFragment : Fragment() {
    /**
     * LinkedHashSet keeps bindings in the order they were registered and ignores an entry equal to
     * one already in the set.
     */
    val bindings = LinkedHashSet<DeferredViewModelInitialization<BaseViewModel>>()
    lateinit var navigator: EventTag

    open fun readArguments(arguments: Bundle?) {
    }

    abstract fun createContentView(inflator: LayoutInflater, container: ViewGroup?): View

    fun observeViewModel(vm: BaseViewModel) {
        vm.snackbarEvents.observe(viewLifecycleOwner, {
            // A null from take() means the event is skipped.
            it.take()?.let { snackbar ->
                navigator.showSnackbar(
                    snackbar.delayMillis,
                    snackbar.enabled ?: true,
                    snackbar.action
                )
            }
        })
        vm.navigationEvents.observe(viewLifecycleOwner, {
            it.take()?.let { navigator.navigate(it) }
        })
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        readArguments(arguments)
        bindings.forEach {
            val viewModel = it.viewModelProvider.value as BaseViewModel
            observeViewModel(viewModel)
            // The initializer runs only after both observers are attached, so events it posts are
            // observed.
            it.initializer(viewModel)
        }
        return createContentView(inflater, container)
    }
}
