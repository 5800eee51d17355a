package app.image

import androidx.lifecycle.MutableLiveData
import ui.state.BaseViewModel

/**
 * The view model of one shown image (ServiceFactory 52; the project image layout binds it): [imageData] holds the
 * image's encoded bytes, which the binding decodes into its zoomable image view; null shows nothing new.
 */
class ImageViewModel : BaseViewModel() {
    @JvmField
    val imageData = MutableLiveData<ByteArray?>()
}
