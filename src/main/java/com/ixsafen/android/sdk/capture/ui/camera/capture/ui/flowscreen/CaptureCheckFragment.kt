/*
 * Shows the check screen of a capture flow: the chosen overlay, an optional step indicator and a
 * check mark container placed under the visible capture area. The config is read in onCreate, the
 * overlay is attached in onCreateView, and the indicator and accessibility focus are set in
 * onViewCreated. The check mark is positioned and shown when the overlay reports its metrics.
 * newInstance puts the step tag and config into the fragment's arguments.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.camera.OverlayMetrics
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.ui.widget.FlowStepsIndicatorView
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus
import com.ixsafen.android.sdk.capture.utils.toGone
import com.ixsafen.android.sdk.capture.utils.toVisible
import com.ixsafen.android.sdk.capture.utils.vibrateForSuccess

internal class CaptureCheckFragment : BaseCaptureFragment() {

    override lateinit var overlayContainer: FrameLayout
        private set

    /**
     * The arguments must hold a Check config, since it is assigned only then and is read in both
     * onCreateView and onViewCreated.
     */
    private lateinit var screenConfig: ScreenConfig.Check

    override val layoutId = R.layout.ixsafen_fragment_flow_capture_check

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenConfig<ScreenConfig.Check>()?.let {
            screenConfig = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = super.onCreateView(inflater, container, savedInstanceState)!!.apply {
        // Assigned before attachOverlay, which clears and fills this container.
        overlayContainer = findViewById(R.id.frameOverlayContainer)
        attachOverlay(screenConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(screenConfig) {
            // With progress present, the indicator is shown with the step number and total;
            // without it, the indicator is hidden. Both toVisible and toGone receive false.
            flowProgress?.let { flowProgress ->
                requireView().findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).apply {
                    toVisible(false)
                    setStep(flowProgress.stepNumber, flowProgress.totalSteps)
                }
            } ?: requireView().findViewById<FlowStepsIndicatorView>(R.id.flowStepsIndicator).toGone(false)
        }
        requireView().findViewById<View>(R.id.checkMarkBg).setDefaultAccessibilityFocus()
    }

    override fun onOverlayMetrics(overlayMetrics: OverlayMetrics) {
        // The check mark container's top margin comes from the bottom edge of the visible capture
        // rect plus the outer margin, and the container is then made visible.
        setBottomContainerMargin(requireView().findViewById<RelativeLayout>(R.id.checkMarkContainer), overlayMetrics.visibleCaptureRect.bottom)

        requireView().findViewById<RelativeLayout>(R.id.checkMarkContainer).toVisible()
    }

    fun vibrate() = vibrateForSuccess(requireContext())

    companion object {

        fun newInstance(stepTag: String, config: ScreenConfig.Check): CaptureCheckFragment {
            val fragment = CaptureCheckFragment()
            fragment.arguments = fragment.newBundle(stepTag, config)
            return fragment
        }
    }
}
