package app.fragment5
import com.quavatra.android.fluidhub.R

import app.auth.verify.VerifyViewModel
import app.base.ViewModelBinderLambda
import app.nearby.routesort.FragmentStoreAccessor
import app.store.ViewModelLazy
import app.ui.binding2.LinearContentBinding
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class VerifyFragment : HiltBaseFragment<LinearContentBinding>() {
    override val layoutId = R.layout.content_view
    val viewModelLazy = ViewModelLazy(
        VerifyViewModel::class,
        FragmentStoreAccessor(this, 15),
        FragmentStoreAccessor(this, 17),
        FragmentStoreAccessor(this, 16)
    )

    init {
        // Must stay below viewModelLazy: initializers run in order, so this line would otherwise
        // capture a null property.
        viewModelInitializations.add(DeferredViewModelInitialization(viewModelLazy, ViewModelBinderLambda(1, 17)))
    }

    /**
     * Reading this forces the lazy view model to be created.
     */
    override val headerConfig: BaseViewModel get() = viewModelLazy.value
}
