package app.fragment5
import com.quavatra.android.fluidhub.R

import app.auth.verify.VerifyViewModel
import androidx.fragment.app.activityViewModels
import app.ui.binding2.LinearContentBinding
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class VerifyFragment : HiltBaseFragment<LinearContentBinding>() {
    override val layoutId = R.layout.fragment_password_reset
    // The activity's view model (its store, factory and extras), shared with the deeplink activity.
    val viewModelLazy = activityViewModels<VerifyViewModel>()

    init {
        // Must stay below viewModelLazy: initializers run in order, so this line would otherwise
        // capture a null property.
        bindings.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    /**
     * Reading this forces the lazy view model to be created.
     */
    override val headerConfig: BaseViewModel get() = viewModelLazy.value
}
