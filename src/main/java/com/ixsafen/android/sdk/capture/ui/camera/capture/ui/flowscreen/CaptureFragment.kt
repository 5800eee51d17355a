/*
 * Runs one document capture step on screen. onCreate gets a ScreenConfig.Capture through
 * getScreenConfig; onCreateView attaches the overlay and hands the fragment to the injected
 * presenter, and onViewCreated sets up the texts, action button, step indicator and info bubble
 * from that config. When the overlay reports its metrics, the edge-detection frame is placed
 * around the visible capture rectangle and the bottom container and bubbles are offset to match.
 * Document-detection camera frames go to the presenter's native detector, and processing results
 * decide whether the glare bubble is shown. The step and overlay listeners are held weakly and
 * cleared in onDestroy.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectionResults
import com.ixsafen.android.sdk.capture.edge_detector.EdgeDetectorFrame
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.ui.camera.CameraFrame
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.BaseFlow
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.camera.util.ValidationBubblesOffsetDelegate
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus
import com.ixsafen.android.sdk.capture.utils.toGone
import com.ixsafen.android.sdk.capture.utils.toInvisible
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble
import java.lang.ref.WeakReference
import javax.inject.Inject

internal class CaptureFragment : BaseCaptureFragment(), CaptureFragmentPresenter.View, BaseFlow.CameraFrameListener {

    @Inject
    internal lateinit var presenter: CaptureFragmentPresenter

    override lateinit var overlayContainer: FrameLayout

    /**
     * Assigned only when getScreenConfig returns a config, yet onCreateView and onViewCreated read
     * it without a check, so both rely on the config being present.
     */
    private lateinit var screenConfig: ScreenConfig.Capture
    private lateinit var bubblesOffsetDelegate: ValidationBubblesOffsetDelegate
    /**
     * A weak reference, so this fragment never keeps the listener alive; once get() returns null,
     * clicks and captureCurrentFrame do nothing.
     */
    private var captureActionListener: WeakReference<CaptureStepActionListener>? = null
    private var overlayDrawnLayoutListener: WeakReference<OverlayView.Listener>? = null

    /**
     * Stays true when no config was found; when false, the bubble is set to gone and
     * showInfoBubble and hideInfoBubble return at once.
     */
    private var infoBubbleSupport: Boolean = true

    /**
     * Passed to presenter.setup in onCreateView; it stays 0 without a config.
     */
    private var actionButtonDisplayDelay: Long = 0L

    override val layoutId = R.layout.ixsafen_fragment_flow_capture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkController.getInstance().getSdkComponent().inject(this)
        // Both observers follow the fragment's lifecycle, not the view's, so they outlive a view
        // that is destroyed and recreated.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(presenter.autocaptureHelper)
        getScreenConfig<ScreenConfig.Capture>()?.let {
            screenConfig = it
            infoBubbleSupport = it.infoBubbleSupport
            actionButtonDisplayDelay = it.actionButtonDisplayDelayMs
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // super.onCreateView returns a nullable View, and the !! throws if the base layout was not
        // inflated.
        overlayContainer = view!!.findViewById(R.id.frameOverlayContainer)

        // The overlay is attached before presenter.setup, so it is already in the container when
        // the presenter starts using this view.
        attachOverlay(screenConfig)
        val autoCaptureMode = screenConfig.autoCaptureMode
        presenter.setup(this, autoCaptureMode, screenConfig.metaData, actionButtonDisplayDelay)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bubblesOffsetDelegate = ValidationBubblesOffsetDelegate(
            view = view,
            bubbleIds = listOf(R.id.infoMessageBubble),
            captureType = CaptureType.DOCUMENT
        )
        // The delegate follows the view's lifecycle, so a recreated view gets a fresh delegate
        // bound to its own bubble.
        viewLifecycleOwner.lifecycle.addObserver(bubblesOffsetDelegate)
        // The button stays invisible until the presenter calls showCaptureActionButton.
        findViewById<Button>(R.id.btnCaptureAction)
            .toInvisible(animated = false)

        findViewById<TextView>(R.id.secondaryText)
            .toInvisible(animated = false)

        // Invisible keeps the bubble's layout space for later showing; gone removes it, because it
        // will never appear.
        if (infoBubbleSupport) {
            findViewById<CaptureValidationBubble>(R.id.infoMessageBubble)
                .toInvisible(animated = false)
        } else {
            findViewById<CaptureValidationBubble>(R.id.infoMessageBubble)
                .toGone(animated = false)
        }

        findViewById<TextView>(R.id.mainText).apply {
            setText(presenter.getMainTextResId(screenConfig))
        }

        // Secondary text is shown only when the presenter returns a resource id; on null the view
        // is set to gone.
        presenter.getSecondaryTextResId(screenConfig)?.let {
            findViewById<TextView>(R.id.secondaryText).apply {
                setText(it)
            }
            findViewById<TextView>(R.id.secondaryText)
                .toVisible(animated = false)
        } ?: findViewById<TextView>(R.id.secondaryText)
            .toGone(animated = false)

        findViewById<Button>(R.id.btnCaptureAction).apply {
            text = this@CaptureFragment.getString(screenConfig.buttonStringResId)
            setOnClickListener {
                val listener = captureActionListener?.get()
                // The step id comes from the arguments, and the !! throws if the key is missing.
                listener?.onCaptureStepAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
            }
        }

        // Without flowProgress the indicator is set to gone; otherwise, for example, step 2 of 3
        // is displayed.
        screenConfig.flowProgress?.let {
            findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toVisible(animated = false)
            findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).setStep(
                current = it.stepNumber,
                total = it.totalSteps
            )
        } ?: run {
            findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toGone(animated = false)
        }

        // A nullable lookup, so a layout without the edge-detection frame simply skips the
        // accessibility focus.
        val edgeDetector: EdgeDetectorFrame? = findViewById(R.id.edgeDetectionFrame)
        if (edgeDetector != null) {
            edgeDetector.setDefaultAccessibilityFocus()
        }
    }

    private fun showInfoBubble(content: CaptureValidationBubble.Content) {
        if (!infoBubbleSupport) return
        findViewById<CaptureValidationBubble>(R.id.infoMessageBubble).setContent(content)
        findViewById<CaptureValidationBubble>(R.id.infoMessageBubble).setVisibilityCommand(
            CaptureValidationBubble.VisibilityCommand.Visible(
                CaptureValidationBubble.FocusType.AnnounceContent()
            )
        )
    }

    private fun hideInfoBubble() {
        if (!infoBubbleSupport) return
        findViewById<CaptureValidationBubble>(R.id.infoMessageBubble)
            .setVisibilityCommand(CaptureValidationBubble.VisibilityCommand.Invisible)
    }

    /**
     * For example, with a rect from (100,200) to (500,450) and a stroke of 4, the frame gets size
     * 408x258 and margins left 96, top 196, right 96 and bottom 0, so the stroke sits outside the
     * rect on every side.
     */
    private fun updateEdgeDetectionViewPosition(rect: RectF) {
        val strokeWidth =
            resources.getDimensionPixelOffset(R.dimen.ixsafen_capture_frame_stroke_width)
        val edgeDetectionFrame = findViewById<EdgeDetectorFrame>(R.id.edgeDetectionFrame)

        val layoutParams = RelativeLayout.LayoutParams(
            rect.width().toInt() + 2 * strokeWidth,
            rect.height().toInt() + 2 * strokeWidth
        )

        layoutParams.setMargins(
            rect.left.toInt() - strokeWidth,
            rect.top.toInt() - strokeWidth,
            rect.left.toInt() - strokeWidth,
            0
        )

        edgeDetectionFrame.layoutParams = layoutParams

        edgeDetectionFrame.toVisible()
    }

    /**
     * The outer listener gets the metrics first; then the bottom container is placed below the
     * rect's bottom edge and only then made visible, so it never shows at a stale position.
     */
    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
        overlayDrawnLayoutListener?.get()?.onOverlayMetrics(overlayMetrics)

        overlayMetrics.visibleCaptureRect.run {
            val bottomContainer =
                findViewById<LinearLayout>(R.id.bottomInfoContainer)
            setBottomContainerMargin(bottomContainer, bottom)
            updateEdgeDetectionViewPosition(this)
            findViewById<LinearLayout>(R.id.bottomInfoContainer).toVisible(animated = false)
        }

        bubblesOffsetDelegate.onCaptureRegionSet(overlayMetrics.visibleCaptureRect)
    }

    override fun onImageProcessingResult(documentProcessingResults: DocumentProcessingResults) {
        val glareResults = documentProcessingResults.glareResults
        val barcodeResults = documentProcessingResults.barcodeResults
        // Glare counts only if the glare check ran in this pass.
        val isGlarePresent = glareResults.wasExecuted && glareResults.hasGlare
        // The barcode case holds when the check ran, some edges were detected, and no barcode was
        // found.
        val isBarcodePresent =
            barcodeResults.wasExecuted
                && documentProcessingResults.edgeDetectionResults.hasAny()
                && !barcodeResults.hasBarcode
        // If only the barcode case holds, nothing is shown and the bubble is not hidden, so it
        // keeps its current state.
        if (isGlarePresent || isBarcodePresent) {
            if (glareResults.hasGlare) {
                showInfoBubble(
                    CaptureValidationBubble.Content.Info(
                        titleRes = R.string.ixsafen_doc_capture_alert_glare_title,
                        message = R.string.ixsafen_doc_capture_alert_glare_detail
                    )
                )
            }
        } else {
            hideInfoBubble()
        }
    }

    override fun onNewCameraFrame(frame: CameraFrame) {
        // Other frame kinds are ignored.
        when (frame) {
            is DocumentDetectionFrame -> presenter.nativeDetector.frameData.d(frame)
            else -> {
                // Do nothing
            }
        }
    }

    override fun captureCurrentFrame() {
        // Does the same as a click on the action button, but is triggered from the presenter's
        // side.
        captureActionListener?.get()?.onCaptureStepAction(arguments?.getString("KEY_FLOW_STEP_ID")!!)
    }

    override fun clearEdges() {
        // Passes a freshly constructed results object, which replaces whatever edges were last
        // drawn.
        findViewById<EdgeDetectorFrame>(R.id.edgeDetectionFrame)
            .update(EdgeDetectionResults())
    }

    // region Actions

    internal fun setCaptureActionListener(listener: CaptureStepActionListener) {
        this.captureActionListener = WeakReference(listener)
    }

    internal fun setOverlayDrawnLayoutListener(overlayDrawnLayoutListener: OverlayView.Listener) {
        this.overlayDrawnLayoutListener = WeakReference(overlayDrawnLayoutListener)
    }

    // endregion

    override fun showCaptureActionButton() {
        findViewById<Button>(R.id.btnCaptureAction).toVisible()
        // post defers the focus to a later pass of the UI thread, after the visibility change was
        // started.
        findViewById<Button>(R.id.btnCaptureAction)
            .post { findViewById<Button>(R.id.btnCaptureAction).setDefaultAccessibilityFocus() }
    }

    override fun onDestroy() {
        // The weak references are cleared before super.onDestroy.
        captureActionListener?.clear()
        overlayDrawnLayoutListener?.clear()
        super.onDestroy()
    }

    companion object {

        /**
         * newBundle stores the tag and config in the arguments; onCreate reads the config back
         * through getScreenConfig.
         */
        fun newInstance(stepTag: String, config: ScreenConfig.Capture) =
            CaptureFragment().apply { arguments = newBundle(stepTag, config) }
    }
}
