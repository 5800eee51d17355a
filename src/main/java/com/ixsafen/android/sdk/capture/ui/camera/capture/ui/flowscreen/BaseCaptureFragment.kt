/*
 * Chooses, inflates and mounts the camera overlay for a capture screen, and offers layout helpers
 * that subclasses use once the overlay's geometry is known. attachOverlay reads the screen
 * config's document data, findOverlay maps capture type, document type, format and country to a
 * layout resource, and inflateOverlayView inflates that layout into the overlayContainer each
 * subclass supplies. The inflated OverlayView is kept in overlayView and given this fragment as
 * its listener, and onDestroyView clears that listener before the view is torn down.
 * setBottomContainerMargin and showOverlay position other views from overlay measurements.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.ixsafen.android.sdk.capture.DocumentFormat
import com.ixsafen.android.sdk.capture.DocumentFormat.FOLDED
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.DocumentType.DRIVING_LICENCE
import com.ixsafen.android.sdk.capture.DocumentType.NATIONAL_IDENTITY_CARD
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.ui.CaptureType
import com.ixsafen.android.sdk.capture.ui.CaptureType.DOCUMENT
import com.ixsafen.android.sdk.capture.ui.CaptureType.FACE
import com.ixsafen.android.sdk.capture.ui.CaptureType.VIDEO
import com.ixsafen.android.sdk.capture.ui.camera.OverlayView
import com.ixsafen.android.sdk.capture.ui.camera.capture.flow.ScreenConfig
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.CountryCode.DE
import com.ixsafen.android.sdk.capture.utils.CountryCode.FR
import com.ixsafen.android.sdk.capture.utils.CountryCode.IT
import com.ixsafen.android.sdk.capture.utils.CountryCode.ZA
import com.ixsafen.android.sdk.capture.utils.changeLayoutParams
import com.ixsafen.android.sdk.capture.utils.dimen
import com.ixsafen.android.sdk.capture.utils.toVisible
import compat.ColorCompat
import kotlin.math.roundToInt

internal abstract class BaseCaptureFragment : FlowFragment(), OverlayView.Listener  {

    /**
     * Parent that receives the overlay; it must be assigned before attachOverlay runs, since
     * attachOverlay clears it and adds the new overlay to it.
     */
    abstract val overlayContainer: ViewGroup

    /**
     * Null until attachOverlay has run; kept so onDestroyView can clear the listener the overlay
     * was given.
     */
    private var overlayView: OverlayView? = null

    fun attachOverlay(config: ScreenConfig) {
        // Clearing first means a second call to attachOverlay replaces the overlay rather than
        // stacking another one on top.
        overlayContainer.removeAllViews()

        val captureType = config.documentData.captureType
        // documentType must be set even for face or video capture, because a null value throws
        // here at the !! assertion.
        val documentType = config.documentData.documentType!!
        val documentFormat = config.documentData.documentFormat
        val countryCode = config.documentData.countryCode
        overlayView = inflateOverlayView(captureType, documentType, documentFormat, countryCode).apply {
            setUp(config.documentData.captureType, this@BaseCaptureFragment)
            // Fills the area outside the overlay with the camera blur colour, with false passed as
            // the second argument.
            setColorOutsideOverlay(ColorCompat.getColor(requireContext(), R.color.ixsafen_camera_blur), false)
            overlayContainer.addView(this)
        }
    }

    override fun onDestroyView() {
        overlayView?.setListener(null)
        super.onDestroyView()
    }

    private fun inflateOverlayView(
        captureType: CaptureType,
        documentType: DocumentType,
        documentFormat: DocumentFormat?,
        documentCountryCode: CountryCode?,
    ): OverlayView = layoutInflater.inflate(
        findOverlay(captureType, documentType, documentFormat, documentCountryCode),
        overlayContainer,
        false
    ) as OverlayView

    private fun findOverlay(
        captureType: CaptureType,
        docType: DocumentType,
        docFormat: DocumentFormat?,
        countryCode: CountryCode?,
    ) = when (captureType) {
        DOCUMENT -> {
            val foldedDl = isFoldedDrivingLicense(docFormat, docType)
            val foldedId = isFoldedId(docFormat, docType)
            // Branches are checked in order, so a passport or visa always gets the passport layout
            // whatever its format or country. A folded driving licence from FR gets the French
            // layout, while a folded one from IT falls through to the generic document layout.
            when {
                docType in listOf(DocumentType.PASSPORT, DocumentType.VISA) ->
                    R.layout.ixsafen_view_overlay_passport
                foldedDl && FR == countryCode -> R.layout.ixsafen_view_overlay_french_dl
                foldedDl && DE == countryCode -> R.layout.ixsafen_view_overlay_german_dl
                // && binds tighter than ||, so this matches a folded national identity card from
                // IT or from ZA, and both use the Italian layout.
                foldedId && IT == countryCode || foldedId && ZA == countryCode ->
                    R.layout.ixsafen_view_overlay_italian_id
                else -> R.layout.ixsafen_view_overlay_document
            }
        }
        FACE -> R.layout.ixsafen_view_overlay_face
        VIDEO -> R.layout.ixsafen_view_overlay_video
    }

    private fun isFoldedDrivingLicense(docFormat: DocumentFormat?, docType: DocumentType) =
        FOLDED == docFormat && DRIVING_LICENCE == docType

    private fun isFoldedId(docFormat: DocumentFormat?, docType: DocumentType) =
        FOLDED == docFormat && NATIONAL_IDENTITY_CARD == docType

    // Moves the container below the given position by setting its top margin
    fun setBottomContainerMargin(containerView: View, margin: Float) {
        // For a margin of 400.4 and an outer margin resource of 16, the top margin becomes 416.4,
        // which rounds to 416.
        val finalMargin = (margin + requireContext().dimen(R.dimen.ixsafen_capture_instructions_outer_margin)).roundToInt()
        containerView.changeLayoutParams {
            // The cast requires the container's parent to be a RelativeLayout; only the top margin
            // changes and the other three are kept.
            val params = it as RelativeLayout.LayoutParams
            params.setMargins(params.leftMargin, finalMargin, params.rightMargin, params.bottomMargin)
        }
    }

    fun ImageView.showOverlay(@DrawableRes overlayDrawableResId: Int, rect: RectF) {
        // Sizes the image to the rect, truncating fractions, and offsets it by the rect's left and
        // top. The left offset is reused as the right margin and the bottom margin is zero. A rect
        // from (10.7, 50.2) to (110.9, 150.0) gives a 100 by 99 view with margins 10, 50, 10 and
        // 0.
        layoutParams = RelativeLayout.LayoutParams(rect.width().toInt(), rect.height().toInt()).apply {
            setMargins(rect.left.toInt(), rect.top.toInt(), rect.left.toInt(), 0)
        }
        setImageResource(overlayDrawableResId)
        toVisible()
    }
}
