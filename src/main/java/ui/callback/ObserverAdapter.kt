/*
 * Forwards each observed value to a target chosen by kind. Kind 0 stores it in a Compose
 * MutableState, and kind 1 passes it to a producer channel through h. Kinds 2 to 4 pass it, with a
 * typed target, to the functions named there. Any other kind loads it as an array of image byte
 * arrays into ImageViewerActivity's pager. Casts are unchecked, so a target or value that does not
 * match its kind fails with ClassCastException.
 */
package ui.callback

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.upload.AVCUploadFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.upload.AVCUploadViewModel
import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope
import s.q_2

/** Dispatches observed values to one of several targets, switching on [kind]. */
class ObserverAdapter(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as MutableState<Any?>).value = value
            1 -> ((target as ProducerScope<Any?>) as SendChannel<Any?>).h(value)
            2 -> AVCUploadFragment.k(target as AVCUploadFragment, value as AVCUploadViewModel.UploadResult)
            3 -> CameraX.e(target as () -> Unit, value as PreviewView.StreamState)
            4 -> (target as q_2).j(value)
            else -> {
                // Image data shown by ImageViewerActivity's pager.
                val images = value as Array<ByteArray>
                with(target as ImageViewerActivity) {
                    imageAdapter.apply {
                        // Replaces the adapter's items instead of appending to them.
                        items.clear()
                        items.addAll(images)
                        notifyDataSetChanged()
                    }
                    // The adapter is set again and the saved position restored after the data
                    // changes.
                    binding.pager.adapter = imageAdapter
                    binding.pager.currentItem = currentPosition

                    // The page indicator is attached only when there is more than one image.
                    if (images.size > 1) {
                        binding.pagerIndicator.attachToViewPager(binding.pager)
                    }
                }
            }
        }
    }
}
