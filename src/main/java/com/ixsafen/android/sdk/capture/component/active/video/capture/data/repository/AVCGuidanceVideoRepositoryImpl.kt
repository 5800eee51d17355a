/*
 * Supplies a guidance video as a local file and downloads it only when the cache lacks it. get
 * names the cache slot after the video location and reads the cache. It then either emits the
 * cached file, or builds the asset URL, fetches the video through the API and emits what the cache
 * returns after storing it. The file name and the URL come from the same mapping, so each location
 * keeps one cache file.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.AVCGuidanceVideoApi
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import io.reactivex.rxjava3.core.Single
import java.io.File

internal class AVCGuidanceVideoRepositoryImpl(private val cache: FileCache, private val api: AVCGuidanceVideoApi) : AVCGuidanceVideoRepository {


    override fun get(videoLocation: AVCGuidanceVideoLocation): Single<File> {
        // The path is set as soon as get is called, before anyone subscribes, so the cache.get
        // that follows reads the file for this location.
        cache.setFilePath(getVideoName(videoLocation))

        return cache.get()
            .flatMap { cacheContents ->
                when (cacheContents) {
                    is FileCache.CacheContents.CachedFile -> Single.just(cacheContents.file)
                    is FileCache.CacheContents.EmptyCache -> getVideoUrl(videoLocation)
                        .flatMap { api.getAVCVideo(it) }
                        .flatMap { cache.put(it) }
                }
            }
    }

    private fun getVideoUrl(videoLocation: AVCGuidanceVideoLocation): Single<String> {
        val videoName = getVideoName(videoLocation)
        // The URL is this fixed base followed by the same prefixed name that the cache file uses.
        val baseUrl = "https://assets.ixsafen.com/mobile-sdk-assets/android/v2/"

        return Single.just("$baseUrl$videoName")
    }

    private fun getVideoName(videoLocation: AVCGuidanceVideoLocation): String {
        // INTRO gives avc_guidance_intro.mp4 and IN_FLOW gives avc_guidance_in_flow.mp4. This when
        // has no else branch, so a new enum value will not compile until it is mapped here.
        val filename = when (videoLocation) {
            AVCGuidanceVideoLocation.INTRO -> "intro.mp4"
            AVCGuidanceVideoLocation.IN_FLOW -> "in_flow.mp4"
        }
        return "avc_guidance_$filename"
    }
}
