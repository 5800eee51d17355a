/*
 * Hosts a camera capture flow whose steps are driven by an injected presenter. onCreate inflates
 * the layout, injects dependencies, hands the presenter a flow finder and the camera preview, then
 * starts it with the launching intent. The presenter calls back through CaptureFlow to swap
 * overlay screens, request permissions, set the theme and toolbar, and show dialogs. Camera
 * results (pictures, video, storage and timeout events) arrive through MediaCaptureCallback and go
 * back to the presenter. The activity ends through finishWithResult with custom codes 444, 445 and
 * 446, or RESULT_CANCELED. The camera is stopped in onPause and the texture view is set up again
 * in onResume.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.ui.BaseActivity
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.CameraRequirements
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.FlowFinderImpl
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ToolbarConfig
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.FlowFragment
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.ui.camera.util.IntentHelper
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.runOnMeasured
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.listeners.ActivityTitleSetterFragmentLifecycleCallbacks
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Acts both as the screen host the presenter drives (CaptureFlow) and as the listener for preview
 * capture results (MediaCaptureCallback).
 */
internal class LivenessFlowStartActivity : BaseActivity(), CaptureFlow, MediaCaptureCallback {
    @Inject
    internal lateinit var runtimePermissionsManager: RuntimePermissionsManager
    @Inject
    internal lateinit var presenter: CaptureFlowPresenter
    @Inject
    internal lateinit var ixsafenConfig: IxsafenConfig
    @Inject
    internal lateinit var livenessService: DocumentLivenessService
    /**
     * Created and attached on first use. Because onDestroy calls release, the feature is also
     * created at that point if no dialog was ever shown.
     */
    private val errorDialogFeature: ErrorDialogFeature by lazy {
        ErrorDialogFeature().apply { attach(this@LivenessFlowStartActivity) }
    }

    private fun showErrorMessage(
        @StringRes title: Int,
        message: String?,
        listener: ErrorDialogFeature.Listener?
    ) {
        errorDialogFeature.show(title, message, listener)
    }

    /**
     * onUploadFailure and onUploadError both go through here, so both show the network error title
     * with no button listener.
     */
    private fun showErrorMessage(message: String) {
        showErrorMessage(R.string.ixsafen_generic_error_network_title, message, null)
    }

    /**
     * If the toolbar has no navigation icon, nothing is tinted. SRC_ATOP colours only the icon's
     * opaque pixels.
     */
    private fun changeBackArrowColor(@ColorRes colorId: Int) {
        findViewById<Toolbar>(R.id.toolbar)
            .navigationIcon
            ?.setColorFilter(ContextCompat.getColor(this, colorId), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * statusBarColor only takes effect while the window draws its own system bar backgrounds, so
     * the flag is added first.
     */
    private fun changeStatusBarColor(@ColorRes colorId: Int) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@LivenessFlowStartActivity, colorId)
        }
    }

    /**
     * The camera is released before the framework pause runs. onResume rebuilds the texture view.
     */
    override fun onPause() {
        presenter.stopCamera()
        super.onPause()
    }

    override fun onInvalidCertificateDetected(message: String) {
        // The caller receives result code 445 with the certificate message under the
        // INVALID_CERTIFICATE_MESSAGE extra. Token expiry uses 446, and stopping while in the
        // background uses 444.
        finishWithResult(445, Intent().putExtra("INVALID_CERTIFICATE_MESSAGE", message))
    }

    override fun onTokenExpired() {
        finishWithResult(446)
    }

    override fun onStopDuringExitWhenSentToBackgroundMode() {
        finishWithResult(444)
    }

    override fun captureImage() {
        // Marked as user-initiated and with no fixed size. The outcome comes back to this activity
        // through onPictureCaptured.
        findViewById<CameraSourcePreview>(R.id.cameraPreview).takePicture(fullySpecifiedValidCameraSize = null, callback = this, isNativeUserInteracted = true)
    }

    /**
     * Captured media is stored in the app's private files directory.
     */
    override val capturedFilesDir: File
        get() = filesDir

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ixsafen_activity_capture_refactored)
        // Every @Inject lateinit property is unset until this call, so reading presenter or
        // ixsafenConfig earlier throws UninitializedPropertyAccessException.
        SdkController.getInstance().getSdkComponent().inject(this)
        // The toolbar must be the action bar before any theme or toolbar config arrives, because
        // those methods do nothing while supportActionBar is null.
        setSupportActionBar(findViewById(R.id.toolbar))
        // Non-recursive: only fragments added directly to this manager get the title callbacks,
        // not their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActivityTitleSetterFragmentLifecycleCallbacks(), false)
        // The finish lambda lets flow steps end the activity with their own result code and data.
        presenter.setUp(
            overlayHolder = this,
            captureStepFinderSource = FlowFinderImpl(
                this,
                livenessService,
                { resultCode, data -> finishWithResult(resultCode, data) }
            ),
            previewHolder = findViewById(R.id.cameraPreview)
        )
        // The intent carries the config and step bundle written by createDocumentIntent.
        presenter.start(intent)
    }

    override fun onDestroy() {
        // The presenter is stopped before the dialog feature is released, so no flow step can open
        // a dialog on a released feature.
        presenter.stop()
        errorDialogFeature.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // onBackPressed returns Unit, which is never null, so the default back behaviour runs only
        // when there is no current flow.
        presenter.currentFlow?.onBackPressed() ?: super.onBackPressed()
    }

    override fun findScreenByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    /**
     * Returns true when an active flow consumed the event. False lets the caller fall back to its
     * default handling.
     */
    override fun onToolbarBackEvent(): Boolean = presenter.currentFlow?.let { currentFlow ->
        currentFlow.onBackPressed()
        true
    } ?: false

    override fun cleanUpCaptureSession(vararg filePrefix: String) = presenter.cleanUpCaptureSession(*filePrefix)

    override fun finishActivityWithResult(result: Int, extra: Intent) = finishWithResult(result, extra)

    /**
     * Routed through onBackPressed so that an active flow gets to handle the exit instead of the
     * activity finishing directly.
     */
    override fun finishActivity() = onBackPressed()

    override fun getActivityLifecycle() = lifecycle

    override fun getInjectedIxsafenConfig() = ixsafenConfig

    override fun hideLoadingProgress() = setLoading(false)

    override fun showLoadingProgress() = setLoading(true)

    override fun showMessage(@StringRes titleResId: Int, @StringRes errorMessageResId: Int, listener: ErrorDialogFeature.Listener?) {
        // The loading indicator is hidden first so it does not stay visible behind the dialog.
        setLoading(false)
        // An unknown resource id makes the lookup throw; the dialog then shows no message
        val message = try {
            resources.getResourceName(errorMessageResId)
            getString(errorMessageResId)
        } catch (ignored: Exception) {
            null
        }
        errorDialogFeature.show(titleResId, message, listener)
    }

    /**
     * The dialog's button restarts the flow by sending a back event to the current flow.
     */
    override fun showFilesNotFoundErrorDialog() = errorDialogFeature.show(
        title = R.string.ixsafen_generic_error_title,
        message = getString(R.string.ixsafen_video_confirmation_error_no_video),
        buttonResId = R.string.ixsafen_video_confirmation_button_secondary,
        listener = ErrorDialogFeature.Listener { restartFlow() }
    )

    override fun showFileUploadErrorDialog(errorType: ErrorType) {
        // Network and Generic are matched by equality, while InvalidCertificate and TokenExpired
        // are matched by type so that their fields can be read. Any other error type shows
        // nothing.
        when (errorType) {
            ErrorType.Network -> onUploadFailure()
            is ErrorType.InvalidCertificate -> onInvalidCertificateDetected(errorType.message)
            is ErrorType.TokenExpired -> onTokenExpired()
            ErrorType.Generic -> onUploadError()
            else -> {}
        }
    }

    /**
     * Returns the preview's picture size as (width, height).
     */
    override fun getCameraViewMetrics(): Pair<Int, Int> = Pair(findViewById<CameraSourcePreview>(R.id.cameraPreview).pictureWidth, findViewById<CameraSourcePreview>(R.id.cameraPreview).pictureHeight)

    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) = presenter.setMeasuredFrameRectangles(overlayMetrics)

    override fun requestForPermissions(permissions: List<String>) {
        // Keeps only the permissions not yet held. For example, if camera is held and microphone
        // is not, only microphone is requested.
        val permissionsToNotify = permissions.filter { !runtimePermissionsManager.hasPermission(it) }.toTypedArray()

        // An empty list, or one where everything is already held, skips the system prompt. The
        // content view is hidden and the presenter proceeds at once.
        if (permissionsToNotify.isEmpty()) {
            findViewById<RelativeLayout>(R.id.content).toVisible(false)
            presenter.permissionHasGranted()
        } else {
            // The answer comes back in onRequestPermissionsResult under PERMISSIONS_REQUEST_CODE.
            runtimePermissionsManager.requestPermissions(this, permissionsToNotify, PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Does nothing unless the presenter's current requirement is a video capture. Recording writes
     * to the presenter's output path, and the presenter is told recording started only after the
     * preview has begun.
     */
    override fun startVideoCapture() {
        (presenter.cameraRequirement as? CameraRequirements.VideoCapture)?.let { videoCaptureRequirements ->
            findViewById<CameraSourcePreview>(R.id.cameraPreview).startVideo(
                capturedDataListener = this,
                outputFilePath = presenter.outputFilePath,
                captureConfig = videoCaptureRequirements.captureConfig
            )
            presenter.startVideoRecording()
        }
    }

    /**
     * A user-initiated stop passes true. Cancellation and timeout pass false.
     */
    override fun stopVideoCapture() = presenter.stopVideoRecording(isUserAccepted = true)

    override fun onErrorTakingPicture(exception: CameraSource.TakePictureException) {}

    override fun onPictureCaptured(data: ByteArray, pictureWidth: Int, pictureHeight: Int) = presenter.onPictureCaptured(data, pictureWidth, pictureHeight)

    /**
     * Dismissing the storage warning sends a back event, which reaches the current flow if there
     * is one.
     */
    override fun onStorageThresholdReached() {
        errorDialogFeature.show(
            title = R.string.ixsafen_video_capture_error_storage_title,
            message = getString(R.string.ixsafen_video_capture_error_storage_detail),
            listener = ErrorDialogFeature.Listener { onBackPressed() }
        )
    }

    override fun onVideoCanceled() = presenter.stopVideoRecording(false)

    override fun onVideoCaptured(isSuccess: Boolean, fileName: String?) = presenter.onVideoCaptured(isSuccess, fileName)

    override fun onVideoTimeoutExceeded() {
        // Recording is stopped before the dialog is shown. The timeout value is read from a string
        // resource and parsed with toInt, which throws NumberFormatException if the text is not an
        // integer. It is formatted with the default locale's digits.
        presenter.stopVideoRecording(false)
        errorDialogFeature.show(
            title = R.string.ixsafen_video_capture_prompt_title_timeout,
            message = getString(
                R.string.ixsafen_doc_video_capture_prompt_detail_timeout,
                "%d".format(Locale.getDefault(), getString(R.string.ixsafen_document_video_recording_timeout).toInt())
            ),
            buttonResId = R.string.ixsafen_video_capture_prompt_button_timeout,
            listener = ErrorDialogFeature.Listener { finish() }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which restores the preview after onPause stopped the camera.
        setupTextureView()
    }

    override fun setCameraRequirements(cameraRequirements: CameraRequirements) =
        presenter.updateCameraRequirement(cameraRequirements)

    override fun showScreen(fragment: FlowFragment<*>, tag: String, inAnimation: Int?, outAnimation: Int?) {
        with(supportFragmentManager.beginTransaction()) {
            // Animations apply only when both ids are given. The pop animations are 0 because the
            // screen never enters the back stack.
            if (inAnimation != null && outAnimation != null) {
                setCustomAnimations(inAnimation, outAnimation, 0, 0)
            }
            replace(R.id.overlayContainer, fragment, tag)
            // Screens replace one another in overlayContainer and are never on the back stack, so
            // back navigation is handled by the presenter's current flow.
            disallowAddToBackStack()
            setupFragmentForAccessibility(this).commit()
        }
    }

    private fun setupFragmentForAccessibility(transaction: FragmentTransaction) = transaction.apply {
        // Once committed, the top fragment is hidden from accessibility and then made accessible again
        // on the main thread, so that accessibility services pick up the new screen
        val runnable = Runnable {
            // With no fragments, nothing happens. requireView throws if the top fragment has no
            // view at commit time.
            supportFragmentManager.fragments.lastOrNull()?.let { topFragment ->
                topFragment.requireView().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                ContextCompat.getMainExecutor(topFragment.requireContext()).execute {
                    topFragment.requireView().importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }
        runOnCommit(runnable)
    }

    /**
     * Both theme variants are no-ops when there is no action bar.
     */
    override fun setTheme(themeStyle: ThemeStyle) {
        when (themeStyle) {
            ThemeStyle.DARK -> setDarkTheme()
            ThemeStyle.LIGHT -> setLightTheme()
        }
    }

    /**
     * Transparent toolbar with white text over the camera preview, and a black status bar.
     */
    private fun setDarkTheme() {
        if (supportActionBar != null) {
            changeBackArrowColor(R.color.ixsafen_white)
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafen_transparent))
            findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(this, R.color.ixsafen_white))
            findViewById<Toolbar>(R.id.toolbar).setSubtitleTextColor(ContextCompat.getColor(this, R.color.ixsafen_light_200))
            changeStatusBarColor(R.color.ixsafen_black)
        }
    }

    /**
     * Toolbar and status bar use the primary colours, with the primary text colour for the back
     * arrow and title.
     */
    private fun setLightTheme() {
        if (supportActionBar != null) {
            changeBackArrowColor(R.color.ixsafenTextColorPrimary)
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.ixsafenColorPrimary))
            findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(this, R.color.ixsafenTextColorPrimary))
            findViewById<Toolbar>(R.id.toolbar).setSubtitleTextColor(ContextCompat.getColor(this, R.color.ixsafenTextColorSecondary))
            changeStatusBarColor(R.color.ixsafenColorPrimaryDark)
        }
    }

    override fun setToolbarConfig(toolbarConfig: ToolbarConfig) {
        supportActionBar?.apply {
            // The title and subtitle are set together in a later message on the toolbar's queue,
            // not during this call.
            findViewById<Toolbar>(R.id.toolbar).post {
                setTitle(toolbarConfig.titleResId)
                subtitle = toolbarConfig.subtitle
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. Other codes are left to the superclass.
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> with(grantResults) {
                if (runtimePermissionsManager.werePermissionsGranted(this)) {
                    findViewById<RelativeLayout>(R.id.content).toVisible(false)
                    // The texture view is set up again before the presenter continues, so the
                    // camera has a surface once access is granted.
                    setupTextureView()
                    presenter.permissionHasGranted()
                } else {
                    // Denial ends the activity with RESULT_CANCELED.
                    onPermissionsDenied()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setupTextureView() {
        // The texture view is set up through runOnMeasured, not directly in onResume.
        findViewById<CameraSourcePreview>(R.id.cameraPreview).runOnMeasured {
            findViewById<CameraSourcePreview>(R.id.cameraPreview).setupTextureView()
        }
    }

    private fun onPermissionsDenied() {
        finishWithResult(RESULT_CANCELED)
    }

    private fun onUploadFailure() {
        showErrorMessage(getString(R.string.ixsafen_generic_error_network_detail))
    }

    private fun onUploadError() {
        showErrorMessage(getString(R.string.ixsafen_generic_error_doc_capture))
    }

    /**
     * Does nothing when there is no current flow.
     */
    private fun restartFlow() {
        presenter.currentFlow?.onBackPressed()
    }

    companion object {
        /**
         * Must match the code checked in onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_CODE = 100

        /**
         * The config is written into the intent first, then the step bundle. onCreate passes this
         * intent to presenter.start.
         */
        fun createDocumentIntent(
            context: Context,
            ixsafenConfig: IxsafenConfig,
            captureStepDataBundle: CaptureStepDataBundle
        ): Intent = IntentHelper.putCaptureStepDataBundle(
            IntentHelper.putIxsafenConfig(Intent(context, LivenessFlowStartActivity::class.java), ixsafenConfig),
            captureStepDataBundle
        )
    }
}
