/*
 * Routes a MediaPlayer's prepared event by kind. Kind 0 starts the player stored in the
 * VideoFragment target, and any other kind passes the prepared player to AutoPlayVideoView.a. A
 * target of the wrong type throws ClassCastException.
 */
package app.fragment3

import android.media.MediaPlayer
import com.ixsafen.android.sdk.capture.ui.camera.view.AutoPlayVideoView

class MediaPreparedListener(val target: Any, val kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (kind) {
            0 -> {
                val videoFragment = target as VideoFragment
                videoFragment.mediaPlayer?.start()
            }
            else -> {
                val autoPlayVideoView = target as AutoPlayVideoView
                AutoPlayVideoView.a(autoPlayVideoView, mediaPlayer)
            }
        }
    }
}
