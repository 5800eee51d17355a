/*
 * Runs a camera capture screen. setUp supplies the view, the flow finder and the preview, and
 * start picks a flow from the launching Intent and requests the flow's permissions. The flow's
 * camera requirement drives a CameraWrapper, but capture starts only after the wrapper reports
 * that its preview is available. Preview frames come back through the CameraWrapperListener
 * callbacks and go to the current flow. Still pictures are cropped to the capture rectangle and
 * saved in the view's capture directory. During video recording, free storage can be polled so the
 * recording ends early. setUp must run before any other call, because the view, the flow finder
 * and the wrapper are lateinit.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Intent
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.ui.camera.CameraWrapper
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.Exif
import com.ixsafen.android.sdk.capture.ui.camera.Frame
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.TorchMode
import com.ixsafen.android.sdk.capture.ui.camera.capture.VideoCaptureConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinder
import com.ixsafen.android.sdk.capture.ui.camera.exception.UnknownCameraException
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.utils.ImageUtils
import com.ixsafen.android.sdk.capture.utils.rxDispose
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The liveness interactor is used here only to read the available storage space, and the
 * schedulers provider supplies the io and ui schedulers for the storage poll.
 */
internal class CaptureFlowPresenter(
    private val livenessInteractor: LivenessInteractor,
    private val imageUtils: ImageUtils,
    private val schedulersProvider: SchedulersProvider
) : CameraWrapper.CameraWrapperListener {

    /**
     * Assigned in setUp. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: CaptureFlow
    private lateinit var cameraWrapper: CameraWrapper

    private lateinit var flowFinder: FlowFinder
    /**
     * Assigned in start. getCurrentFlow is the only accessor that checks this first.
     */
    private lateinit var currentFlow: BaseFlow

    /**
     * The storage poll subscription. It is disposed before a new one starts, and also when video
     * is captured, when recording stops and on stop.
     */
    private var storageThresholdDisposable: Disposable? = null

    /**
     * Null until setMeasuredFrameRectangles runs. onCameraPreviewAvailable reads it to configure
     * the camera if the metrics arrived before the preview.
     */
    private var overlayMetrics: OverlayMetrics? = null
    /**
     * Gates every camera start or stop in updateCameraState. It is set by onCameraPreviewAvailable
     * and cleared by the public stopCamera.
     */
    private var cameraPreviewAvailable: Boolean = false
    /**
     * The last requested requirement, starting as None. It is kept even when the preview isn't
     * ready, so it can be applied later.
     */
    var cameraRequirement: CameraRequirements = CameraRequirements.None()
        private set

    fun getCurrentFlow(): BaseFlow? = if (::currentFlow.isInitialized) currentFlow else null

    private fun startFlow() {
        currentFlow.start()
    }

    /**
     * The metrics are stored and the limits applied at once. configureCamera runs here only if the
     * preview is already up; otherwise onCameraPreviewAvailable runs it. Either order of the two
     * calls ends with the camera configured.
     */
    fun setMeasuredFrameRectangles(overlayMetrics: OverlayMetrics) {
        this.overlayMetrics = overlayMetrics
        cameraWrapper.setPreviewLimits(
            rect = overlayMetrics.visibleCaptureRect,
            zoomedLimits = overlayMetrics.realCaptureRect
        )

        overlayMetrics.let { metrics ->
            if (cameraPreviewAvailable) {
                cameraWrapper.configureCamera(metrics.bigHorizontalWeight, metrics.verticalWeight)
            }
        }
    }

    fun permissionHasGranted() {
        startFlow()
    }

    /**
     * The torch mode is set before stop and release, so a None requirement still leaves the torch
     * in the state it asks for.
     */
    private fun stopCamera(noneRequirement: CameraRequirements.None) {
        with(cameraWrapper) {
            // in case there is no camera requirements we still need to reset the torch mode
            setTorchMode(noneRequirement.torchMode)
            stop()
            release()
        }
    }

    private fun startCameraForImage(imageRequirements: CameraRequirements.ImageCapture) {
        with(cameraWrapper) {
            setTorchMode(imageRequirements.torchMode)
            start(isVideo = false, withPreview = false)
            setFrameCallback()
        }
    }

    private fun startCameraForVideo(videoRequirement: CameraRequirements.VideoCapture) {
        with(cameraWrapper) {
            setTorchMode(videoRequirement.torchMode)
            start(true, videoRequirement.captureConfig)
            setFrameCallback()
        }
    }

    /**
     * Does nothing until the preview is available. For example, a VideoCapture requirement set
     * before the preview is ready is only stored, and onCameraPreviewAvailable later starts video
     * with it.
     */
    private fun updateCameraState(
        cameraRequirements: CameraRequirements
    ) {
        if (!cameraPreviewAvailable) return

        when (cameraRequirements) {
            is CameraRequirements.VideoCapture -> {
                startCameraForVideo(cameraRequirements)
            }
            is CameraRequirements.ImageCapture -> {
                startCameraForImage(cameraRequirements)
            }
            is CameraRequirements.None -> {
                stopCamera(cameraRequirements)
            }
        }
    }

    fun updateCameraRequirement(cameraRequirements: CameraRequirements) {

        // Any requirement equal to the current one is ignored, so repeated calls don't restart the
        // camera. Equality is whatever the CameraRequirements types define.
        if (this.cameraRequirement == cameraRequirements) return

        this.cameraRequirement = cameraRequirements
        updateCameraState(cameraRequirements)
    }

    /**
     * Sets a None requirement first, which releases the camera only while the preview is
     * available. Then it clears the flag, so later requirement changes wait for the next
     * onCameraPreviewAvailable. If the requirement is already None, only the flag changes.
     */
    fun stopCamera() {
        updateCameraRequirement(CameraRequirements.None())
        cameraPreviewAvailable = false
    }

    override fun onCameraNotFound() {
        view.showMessage(
            titleRes = R.string.ixsafen_generic_error_title,
            bodyRes = R.string.ixsafen_generic_error_camera_unavailable,
            onDismiss = { view.finishActivity() }
        )
    }

    /**
     * A frame is dropped whenever either preview limit frame is null.
     */
    override fun onNextFrame(data: ByteArray, width: Int, height: Int, rotation: Int) {

        val rectF = cameraWrapper.outerPreviewLimitsFrame
        val margin = cameraWrapper.innerPreviewLimitsFrame

        if (margin != null && rectF != null) {
            currentFlow.processCameraFrame(
                DocumentDetectionFrame(
                    data,
                    width,
                    height,
                    view.cameraViewMetrics.second,
                    view.cameraViewMetrics.first,
                    rectF,
                    margin,
                    rotation
                )
            )
        }
    }

    /**
     * The flag is set before the stored metrics and requirement are replayed, because
     * updateCameraState returns early while it is false.
     */
    override fun onCameraPreviewAvailable() {
        cameraPreviewAvailable = true
        overlayMetrics?.let { metrics ->
            cameraWrapper.configureCamera(metrics.bigHorizontalWeight, metrics.verticalWeight)
        }

        updateCameraState(cameraRequirement)
    }

    override fun onCameraUnavailable() {
        view.showMessage(
            titleRes = R.string.ixsafen_generic_error_title,
            bodyRes = R.string.ixsafen_generic_error_camera_used_by_other_app,
            onDismiss = { view.finishActivity() }
        )
    }

    override fun onUnknownCameraError(exception: UnknownCameraException) {
        val data = Intent().putExtra("ixsafen_exception_result", exception)
        // Result code -2 carries the exception under "ixsafen_exception_result".
        view.finishActivityWithResult(-2, data)
    }

    /**
     * The picture is cropped to the outer preview limits scaled by the zoom factor. For example,
     * limits of 800x600 at left 100 and top 50, a factor of 2 and offsets of 20 and 10 give a
     * 400x300 crop at left 60 and top 30. Each result is truncated by toInt. Height is passed
     * before width to the wrapper's helpers, and the preview sizes are the picture sizes swapped.
     * With no outer limits, the uncropped JPEG is written.
     */
    fun onPictureCaptured(jpegData: ByteArray, pictureWidth: Int, pictureHeight: Int) {
        var finalImageData: ByteArray? = jpegData
        cameraWrapper.outerPreviewLimits?.let { zoomedCameraRectF ->

            val bitmapPixelRatio = cameraWrapper.getZoomFactor(pictureHeight, pictureWidth)
            val croppingWidth = (zoomedCameraRectF.width() / bitmapPixelRatio).toInt()
            val croppingHeight = (zoomedCameraRectF.height() / bitmapPixelRatio).toInt()

            val croppingLeft =
                ((zoomedCameraRectF.left + cameraWrapper.getHorizontalOffset(pictureHeight, pictureWidth)) / bitmapPixelRatio).toInt()
            val croppingTop =
                ((zoomedCameraRectF.top + cameraWrapper.getVerticalOffset(pictureHeight, pictureWidth)) / bitmapPixelRatio).toInt()

            val frameSource =
                DocumentDetectionFrame(
                    imageSource = jpegData,
                    imageWidth = pictureWidth,
                    imageHeight = pictureHeight,
                    cameraPreviewHeight = pictureWidth,
                    cameraPreviewWidth = pictureHeight,
                    documentFrame = Frame(
                        width = croppingWidth,
                        height = croppingHeight,
                        offsetLeft = croppingLeft,
                        offsetTop = croppingTop
                    ),
                    imageRotation = imageUtils.getExifOrientationDegrees(
                        Exif.exifOrientationIdentifier(jpegData)
                    )
                )

            finalImageData = imageUtils.cropImage(
                imageAsBytes = jpegData,
                detectionFrame = frameSource
            ).imageContent
        }

        // The file name comes from the current flow. getOutputFilePath builds the same path.
        val filePath =
            File(view.getCapturedFilesDir(), currentFlow.getCaptureFilename())
        val finallyFinalImageData = finalImageData
        // A write failure is only logged, and the flow is told the image was captured either way.
        try {
            FileOutputStream(filePath.path).use { outputStream ->
                outputStream.write(finallyFinalImageData ?: jpegData)
            }
        } catch (exception: IOException) {
            Timber.e("Failed saving image")
        }

        currentFlow.onImageCaptured()
    }

    /**
     * Ends the storage poll before the flow is notified.
     */
    fun onVideoCaptured(isSuccess: Boolean, fileName: String?) {
        storageThresholdDisposable.rxDispose()

        currentFlow.onVideoCaptured()
    }

    /**
     * Replaces any earlier flow and registers it as a lifecycle observer before the permission
     * request. The flow itself starts only when permissionHasGranted is called.
     */
    fun start(intent: Intent) {
        currentFlow = flowFinder.findFlow(intent)

        view.activityLifecycle.addObserver(currentFlow)

        view.requestForPermissions(currentFlow.requiredPermissions)
    }

    /**
     * This calls the wrapper directly, whatever the preview flag says, and leaves
     * cameraRequirement as it was. A later onCameraPreviewAvailable therefore restarts the camera
     * with the old requirement.
     */
    fun stop() {
        stopCamera(CameraRequirements.None())

        storageThresholdDisposable.rxDispose()
    }

    /**
     * Starts the storage poll only when the current requirement is VideoCapture with a non-null
     * capture config.
     */
    fun startVideoRecording() {
        (cameraRequirement as? CameraRequirements.VideoCapture)?.captureConfig?.let {
            startStorageThresholdObserver(it)
        }
    }

    /**
     * A poll starts only when free space is below the threshold plus the maximum video size. For
     * example, with a 100 MB threshold and a 50 MB maximum, 120 MB free starts polling, and 160 MB
     * free does not. The poll then fires at most once, as soon as free space falls below 100 MB.
     */
    private fun startStorageThresholdObserver(videoCaptureConfig: VideoCaptureConfig) {
        storageThresholdDisposable.rxDispose()

        livenessInteractor
            .availableStorageSpace
            .let { availableStorage ->
                if (availableStorage < (videoCaptureConfig.outOfStorageThreshold + videoCaptureConfig.maxSize)) {
                    // poll the free storage every second and stop recording once it drops below the threshold
                    storageThresholdDisposable = Observable.interval(1000L,
                        1000L,
                        TimeUnit.MILLISECONDS)
                        .map { livenessInteractor.availableStorageSpace }
                        .filter { it < videoCaptureConfig.outOfStorageThreshold }
                        .take(1)
                        .subscribeOn(schedulersProvider.io)
                        .observeOn(schedulersProvider.ui)
                        .subscribe(
                            {
                                // Runs on the ui scheduler and ends the recording as not done
                                // before telling the view.
                                cameraWrapper.finishRecording(isVideoDone = false)
                                view.onStorageThresholdReached()
                            },
                            { e ->
                                Timber.e(e, "Error on available storage calculation: ${e.message}")
                            }
                        )
                }
            }
    }

    /**
     * The torch is always switched off, but finishRecording is called only while the wrapper
     * reports that it is recording.
     */
    fun stopVideoRecording(isSuccess: Boolean) {
        storageThresholdDisposable.rxDispose()

        cameraWrapper.setTorchMode(TorchMode.OFF)
        if (cameraWrapper.isRecording) {
            cameraWrapper.finishRecording(isSuccess)
        }
    }

    /**
     * Deletes every file in the capture directory whose name starts with any of the prefixes,
     * ignoring case. With no prefixes, no file matches.
     */
    fun cleanUpCaptureSession(vararg filePrefix: String) {
        val fileList = filePrefix.toList()
        view.getCapturedFilesDir().listFiles(FilenameFilter { _, name ->
            fileList.any { name.startsWith(prefix = it, ignoreCase = true) }
        })
            .map { capturedFile ->
                capturedFile.delete()
            }
    }

    /**
     * The presenter registers itself as the wrapper's listener, and the back camera is selected.
     */
    fun setUp(view: CaptureFlow, flowFinder: FlowFinder, cameraPreview: CameraSourcePreview) {
        this.view = view
        this.flowFinder = flowFinder
        this.cameraWrapper = CameraWrapper(cameraPreview, this)
        cameraWrapper.setIsFront(false)
    }

    fun getOutputFilePath(): String {
        return File(view.getCapturedFilesDir(), currentFlow.getCaptureFilename()).absolutePath
    }
}
