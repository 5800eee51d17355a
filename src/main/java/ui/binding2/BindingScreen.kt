/*
 * Gives a LayoutFragment a data-binding content view. createContentView inflates layoutId without
 * attaching it, sets this screen as lifecycle owner and binds headerConfig unless it is a
 * ViewModelBase2.
 */
package ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import screen.LayoutFragment
import ui.state.BaseViewModel
import ui.state.ViewModelBase2

abstract class BindingScreen<B : ViewDataBinding> : LayoutFragment() {

    abstract val layoutId : Int

    abstract val headerConfig: BaseViewModel?

    lateinit var binding: B

    /**
     * Unlike BindingFragment, this path has no onInitialize or bindViewModels step.
     */
    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setLifecycleOwner(this)
        headerConfig?.let {
            if (it !is ViewModelBase2) {
                // 17 is the data-binding variable id of the header config
                binding.setVariable(17, it)
            }
        }
        return binding.root
    }
}
