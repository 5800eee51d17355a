/*
 * Base for fragments whose view comes from a data-binding layout. Subclasses supply layoutId and
 * headerConfig. onCreateView then fixes the order: onInitialize gets the arguments, the layout is
 * inflated, the lifecycle owner is set, bindViewModels runs, and the header config is bound.
 * binding is assigned only in onCreateView, so reading it before then throws.
 */
package ui.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import screen.NavigatingFragment
import ui.state.BaseViewModel
import ui.state.ViewModelBase2

abstract class BindingFragment<B : ViewDataBinding> : NavigatingFragment() {

    abstract val layoutId: Int

    abstract val headerConfig: BaseViewModel?

    lateinit var binding: B

    /** [binding] under the name the result dialog reads it by. */
    fun requireBinding(): B = binding

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onInitialize(arguments)
        // Passing false leaves attaching the root view to container to the fragment framework.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        // A lifecycle owner lets LiveData expressions in the layout observe and refresh the views.
        binding.setLifecycleOwner(this)
        bindViewModels()
        headerConfig?.let {
            if (it !is ViewModelBase2) {
                // 17 is the data-binding variable id of the header config
                binding.setVariable(17, it)
            }
        }
        return binding.root
    }
}
