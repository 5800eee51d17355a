package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote

import Xg.EndpointVersion
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import annotations.FormPart
import annotations.MultipartForm
import annotations.PostRequest

internal interface ActiveVideoCaptureApi {

    /**
     * Uploads to the v3 biometrics/media endpoint as multipart: the video part has no name here,
     * type is required and metadata may be null.
     */
    @MultipartForm
    @EndpointVersion(version = "v3")
    @PostRequest(PROCESS_VIDEO_DATA_ENDPOINT)
    fun uploadFaceScan(
        @FormPart video: MultipartBody.Part,
        @FormPart("type") type: RequestBody,
        @FormPart("metadata") metadata: RequestBody?
    ): Single<AVCUploadResponse>

    companion object {
        private const val PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media"
    }
}
