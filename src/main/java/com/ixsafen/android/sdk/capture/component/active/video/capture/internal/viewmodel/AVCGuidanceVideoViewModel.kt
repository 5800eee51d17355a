/*
 * Contract for loading a guidance video by location and exposing its progress as a stream of
 * Loading, Success with a file path, or Error states.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel

import io.reactivex.rxjava3.core.Observable

internal interface AVCGuidanceVideoViewModel {
    sealed interface GuidanceVideoViewState {
        class Success(val videoPath: String) : GuidanceVideoViewState
        object Loading : GuidanceVideoViewState
        object Error : GuidanceVideoViewState
    }

    val state: Observable<GuidanceVideoViewState>
    fun fetchVideo(location: AVCGuidanceVideoLocation)
    fun clear()
}
