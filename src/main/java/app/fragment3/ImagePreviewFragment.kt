package app.fragment3
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.base.ViewModelBinderLambda
import app.model.AppBuildInfo
import app.nearby.routesort.FragmentStoreAccessor
import app.navigation.DispatchingClickListener
import app.ui.binding2.ProgressImageBinding
import com.squareup.picasso.Picasso
import extras.ExtrasHolder
import preview.MediaPreviewViewModel
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class ImagePreviewFragment : BaseHiltFragment<ProgressImageBinding>() {

    lateinit var appBuildInfo: AppBuildInfo

    var fileUrl: String? = null
    /**
     * Lazy, so the view model is built only on the first read of value.
     */
    val viewModelDelegate =
        ViewModelLazy(
            MediaPreviewViewModel::class,
            FragmentStoreAccessor(this, 9),
            FragmentStoreAccessor(this, 11),
            FragmentStoreAccessor(this, 10)
        )

    init {
        deferredInitializations.add(DeferredViewModelInitialization(viewModelDelegate, ViewModelBinderLambda(1, 15)))
    }

    override fun getLayoutId() = R.layout.image_fragment

    override fun readArguments(arguments: Bundle?) {
        // Without a file_url argument, fileUrl stays null and no image is loaded.
        fileUrl = arguments?.getString("file_url")
    }

    override fun getHeaderConfig(): BaseViewModel =
        viewModelDelegate.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.imageView.setOnClickListener(DispatchingClickListener(this, 6))
        Picasso.get()
        // Fails fast when the build info has not been injected yet.
        appBuildInfo
        fileUrl?.let {
            Picasso.get()
                .load(it)
                .into(viewBinding.imageView, ExtrasHolder(this, 6))
        }
    }
}
