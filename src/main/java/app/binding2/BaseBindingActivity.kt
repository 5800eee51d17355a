package app.binding2

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.theme4.ThemedActivity
import ui.state.BaseViewModel
import ui.state.ViewModelBase2

/**
 * Base class for [ThemedActivity] screens that use Data Binding.
 * <p>
 * The layout is given by [layoutId].
 * <p>
 * An optional view model is given by [config]; the lifecycle owner is set up automatically.
 */
abstract class BaseBindingActivity : ThemedActivity() {
    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract val config: BaseViewModel?

    lateinit var binding: ViewDataBinding
        private set

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both abstract properties are read once, after super.onCreate, so subclasses may derive
        // them from state set up there.
        val config = config
        val layoutId = layoutId

        binding = DataBindingUtil.setContentView(this, layoutId)

        // The lifecycle owner lets LiveData-backed bindings refresh while this activity is active.
        binding.lifecycleOwner = this

        // 17 is the generated binding variable id that receives the config
        if (config != null && config !is ViewModelBase2)
            // Null configs and ViewModelBase2 instances are never bound to the layout.
            binding.setVariable(17, config)
    }
}
