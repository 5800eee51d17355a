package app.spending.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.theme4.ThemedActivity
import screen.NavigatingFragment
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import ui.state.ViewModelBase2

/**
 * Base of the spending account page (SpendingAccountFragment), in its plainest working form: the layout
 * [getLayoutId] inflated with data binding into [binding], the view models in [deferredInitializations] observed and
 * initialized, and [getBaseViewModel] bound to the layout (variable 17), as the tree's BindingFragment does for its
 * val-style screens. The view models come from the activity's factory (DI), the navigation and snackbar events go to
 * the activity's navigator.
 */
abstract class ManagedFragment<B : ViewDataBinding> : NavigatingFragment() {

    abstract fun getLayoutId(): Int

    abstract fun getBaseViewModel(): BaseViewModel

    /** The view models to observe and initialize when the view is created. */
    val deferredInitializations: MutableSet<DeferredViewModelInitialization<BaseViewModel>> get() = bindings

    lateinit var binding: B

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onInitialize(arguments)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        (activity as? ThemedActivity)?.let { navigator = it.navigator }
        bindViewModels()
        val viewModel = getBaseViewModel()
        if (viewModel !is ViewModelBase2) {
            // 17 is the data-binding variable id of the screen's view model
            binding.setVariable(17, viewModel)
        }
        return binding.root
    }
}
