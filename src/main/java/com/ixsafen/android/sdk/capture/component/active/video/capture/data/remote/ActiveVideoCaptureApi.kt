/*
 * Declares the Retrofit endpoint that uploads a captured video as a multipart POST and emits the
 * parsed reply once as an RxJava Single.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote

import Xg.EndpointVersion
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model.AVCUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Part
import retrofit2.http.Multipart
import retrofit2.http.POST

internal interface ActiveVideoCaptureApi {

    /**
     * The video part carries its own headers, so it has no name here. Type is required, but
     * metadata may be null, and then Retrofit leaves that part out.
     */
    @Multipart
    @EndpointVersion(version = "v3")
    @POST(PROCESS_VIDEO_DATA_ENDPOINT)
    fun uploadFaceScan(
        @Part video: MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("metadata") metadata: RequestBody?
    ): Single<AVCUploadResponse>

    companion object {
        private const val PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media"
    }
}
