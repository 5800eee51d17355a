/*
 * Plays a looping video from the file_url argument on a TextureView sized to the video's aspect
 * ratio. onViewCreated launches a coroutine that resolves the URI off the main thread, sets the
 * view's height and then registers the fragment as the surface listener. Playback starts in
 * onSurfaceTextureAvailable, which the view calls when its surface appears or which is called
 * directly when the surface already exists. The player is stopped and released when the surface is
 * destroyed. The view model is activity-scoped, and a tap on the video posts Help navigation.
 */
package app.fragment3
import com.quavatra.android.fluidhub.R

import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.cache.VideoCache
import app.cache.VideoUriResolver
import app.ui.event.Help
import app.ui.binding2.TextureBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.authorization.images.TripDetailPage as MediaPreviewViewModel
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class VideoFragment : BaseHiltBindingFragment<TextureBinding>(), TextureView.SurfaceTextureListener {
    lateinit var ticketVideoCache: VideoCache
    lateinit var textureView: TextureView
    /**
     * Assigned only after setup succeeds; the prepared listener starts this field, not the local
     * player.
     */
    var mediaPlayer: MediaPlayer? = null

    var fileUrl: String? = null
    var videoUri: Uri? = null

    val viewModelDelegate = ViewModelLazy(MediaPreviewViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })

    init {
        bindings.add(DeferredViewModelInitialization(viewModelDelegate) { it })
    }

    // Prefers the cached copy of the video and falls back to the remote address.
    private suspend fun resolveVideoUri(): Uri? {
        // With no URL this returns null, and onViewCreated then skips sizing and playback
        // entirely.
        val url = this.fileUrl ?: return null
        return withContext(Dispatchers.IO) { VideoUriResolver(ticketVideoCache, url).resolve() } ?: Uri.parse(url)
    }

    override val headerConfig: BaseViewModel
        get() = viewModelDelegate.value

    override val layoutId: Int
        get() = R.layout.video_fragment

    override fun readArguments(bundle: Bundle?) {
        this.fileUrl = if (bundle != null) bundle.getString("file_url") else null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i2: Int) {
        // Needs the URI resolved in onViewCreated; an earlier call does nothing.
        val uri = this.videoUri ?: return
        val mediaPlayer = MediaPlayer()
        try {
            val surface = Surface(surfaceTexture)
            mediaPlayer.setDataSource(requireContext(), uri)
            mediaPlayer.setSurface(surface)
            mediaPlayer.prepareAsync()
            mediaPlayer.setLooping(true)
            // Playback starts once preparation finishes.
            mediaPlayer.setOnPreparedListener { this@VideoFragment.mediaPlayer?.start() }
            this.mediaPlayer = mediaPlayer
        } catch (e: Exception) {
            mediaPlayer.release()
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, i: Int, i2: Int) {
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.textureView.setOnClickListener { viewModelDelegate.value.postNavigation(Help.INSTANCE) }
        lifecycleScope.launch {
            val resolvedUri = resolveVideoUri()
            if (resolvedUri != null) {
                videoUri = resolvedUri
                val textureView = binding.textureView
                this@VideoFragment.textureView = textureView
                val layoutParams = textureView.layoutParams
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val widthPixels = displayMetrics.widthPixels
                val heightPixels = displayMetrics.heightPixels
                val mediaMetadataRetriever = MediaMetadataRetriever()
                val width = widthPixels.toDouble()
                // Screen height over width is the fallback when the metadata can't be read; for
                // example, 2340 / 1080 ≈ 2.17 makes the view about screen height.
                var ratio = heightPixels / width
                try {
                    ratio = withContext(Dispatchers.IO) {
                        mediaMetadataRetriever.setDataSource(requireContext(), resolvedUri)
                        // 18 and 19 are the video width and height metadata keys.
                        val videoWidth = Integer.valueOf(mediaMetadataRetriever.extractMetadata(18) ?: "1")
                        val extractMetadata2 = mediaMetadataRetriever.extractMetadata(19)
                        // Video height over width: a 1920 × 1080 video on a 1080-pixel-wide screen
                        // gives 1080 / 1920 = 0.5625 and a 607-pixel view, and missing keys read
                        // as 1, giving a square.
                        Integer.valueOf(extractMetadata2 ?: "1").toDouble() / videoWidth
                    }
                } catch (unused: Throwable) {
                }
                mediaMetadataRetriever.release()
                layoutParams.height = (width * ratio).toInt()
                this@VideoFragment.textureView.layoutParams = layoutParams
                this@VideoFragment.textureView.surfaceTextureListener = this@VideoFragment
                // A surface that already exists won't be reported to a listener set afterwards, so
                // playback is started here directly.
                textureView.surfaceTexture?.let { onSurfaceTextureAvailable(it, textureView.width, textureView.height) }
            }
        }
    }
}
