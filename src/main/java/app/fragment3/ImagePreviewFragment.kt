/*
 * Shows one image that Picasso loads from the file_url argument, hides the progress bar once
 * loading ends, and posts Help navigation when the image is tapped. The view model comes from
 * requireActivity's store, so fragments of the same activity share one instance, and it also
 * serves as headerConfig.
 */
package app.fragment3
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.model.AppBuildInfo
import app.ui.event.Help
import app.ui.binding2.ProgressImageBinding
import com.squareup.picasso.Picasso
import com.squareup.picasso.Callback
import app.authorization.images.TripDetailPage as MediaPreviewViewModel
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class ImagePreviewFragment : BaseHiltFragment<ProgressImageBinding>() {

    lateinit var appBuildInfo: AppBuildInfo

    var fileUrl: String? = null
    /**
     * Created lazily on first value access, which needs the fragment attached to an activity.
     */
    val viewModelDelegate =
        ViewModelLazy(
            MediaPreviewViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        )

    init {
        bindings.add(DeferredViewModelInitialization(viewModelDelegate) { it })
    }

    override val layoutId get() = R.layout.image_fragment

    override fun readArguments(arguments: Bundle?) {
        // A missing bundle or key leaves fileUrl null; onViewCreated then loads nothing and the
        // progress bar stays visible.
        fileUrl = arguments?.getString("file_url")
    }

    override val headerConfig: BaseViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener { viewModelDelegate.value.postNavigation(Help.INSTANCE) }
        Picasso.get()
        // Fails fast when the build info has not been injected yet.
        appBuildInfo
        fileUrl?.let {
            Picasso.get()
                .load(it)
                .into(binding.imageView, object : Callback {
                    // The progress bar goes when loading ends either way, as in the app's other image callbacks.
                    override fun onSuccess() { binding.progressBar.visibility = View.GONE }
                    override fun onError(e: Exception?) { binding.progressBar.visibility = View.GONE }
                })
        }
    }
}
