/*
 * Contract for a face detector that accepts bitmaps, reports results through an observable and can
 * be closed.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Observable

internal interface FaceDetectorAvc {
    val resultObservable: Observable<*>
    val isReady: Boolean

    fun close()

    fun process(bitmap: Bitmap)
}
