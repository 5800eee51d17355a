/*
 * Fetches a guidance video from the repository on the io scheduler and publishes the outcome as
 * view states on the ui scheduler. fetchVideo emits Loading at once, then either Success with the
 * file's path or Error. Subscriptions are handed to compositeDisposable through +=, and clear
 * disposes them, after which no outcome arrives.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel

import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository.AVCGuidanceVideoRepository
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.File

internal class AVCGuidanceVideoViewModelImpl(
    private val guidanceVideoRepository: AVCGuidanceVideoRepository,
    private val schedulersProvider: SchedulersProvider,
) : AVCGuidanceVideoViewModel {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Replays the latest state to each new subscriber, but holds nothing until fetchVideo first
     * runs; it never receives onError, so failures stay ordinary states.
     */
    private val guidanceVideoSubject =
        BehaviorSubject.create<AVCGuidanceVideoViewModel.GuidanceVideoViewState>()
    override val state: Observable<AVCGuidanceVideoViewModel.GuidanceVideoViewState> =
        guidanceVideoSubject.hide()

    override fun clear() {
        // Unlike dispose, clear leaves the composite usable, so fetchVideo still works afterwards.
        compositeDisposable.clear()
    }

    override fun fetchVideo(location: AVCGuidanceVideoLocation) {
        // Emitted on the calling thread before the fetch starts; overlapping calls each run, and
        // whichever finishes last sets the final state.
        guidanceVideoSubject.onNext(AVCGuidanceVideoViewModel.GuidanceVideoViewState.Loading)
        compositeDisposable += guidanceVideoRepository
            .get(location)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe(
                { file -> onFetchVideoSuccess(file) },
                { throwable -> onFetchVideoError(throwable) },
            )
    }

    fun onFetchVideoSuccess(file: File) {
        guidanceVideoSubject.onNext(
            AVCGuidanceVideoViewModel.GuidanceVideoViewState.Success(file.path),
        )
    }

    fun onFetchVideoError(throwable: Throwable) {
        guidanceVideoSubject.onNext(AVCGuidanceVideoViewModel.GuidanceVideoViewState.Error)
    }
}
