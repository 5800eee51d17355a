/*
 * Routes a single View click to one of many screen-specific actions, chosen by the integer kind
 * given at construction. The target is cast to the type that kind expects, so one listener class
 * can serve the main activity, transit and ticket views, capture screens and text-field helpers. A
 * kind that does not match the target's type is not caught when the listener is built; the cast
 * throws ClassCastException only when the click happens. Kinds outside 0 to 27 fall through to the
 * password toggle branch.
 */
package app.navigation

import android.view.View
import androidx.lifecycle.viewModelScope
import app.fragment3.ImagePreviewFragment
import app.fragment3.VideoFragment
import app.click.ClickHandlers
import app.textfield.ClearTextHandler
import app.textfield.IconClickHandler
import app.textfield.PasswordToggleHandler
import app.transit.TransitServicesFragment
import app.ui.event.Help
import app.ui.item.WorkflowProductView
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.confirm.AVCConfirmationFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro.AVCIntroFragment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.nofacedetected.AVCNoFaceDetectedFragment
import com.ixsafen.android.sdk.capture.ui.BulletedMessageFragment
import com.ixsafen.android.sdk.capture.ui.MessageFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureFragment
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureInfoFragment
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessIntroFragment
import com.ixsafen.android.sdk.capture.ui.camera.liveness.intro.error.LoadingErrorState
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSourcePreview
import com.ixsafen.android.sdk.capture.ui.finalscreen.FinalScreenFragment
import com.ixsafen.android.sdk.capture.ui.nfc.permission.NfcPermissionFragment
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcCanEntryFragment
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanBottomDialog
import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanFragment
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.verifyAddress.PoaVerifyAddressFragment
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment
import kotlinx.coroutines.launch

// kind selects which target type and click action is used
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as MainActivity).finish()
            1 -> (target as TransitServicesFragment).dismiss()
            // The holder is reset even when view is null, and in that case the wrapped listener is
            // never called.
            2 -> { ClickHandlers.clickHandlerHolder = null; view?.let { (target as android.view.View.OnClickListener).onClick(it) } }
            // Kind 3 passes the target and the clicked view to a static method on
            // LoadingErrorState.
            3 -> LoadingErrorState.b(target as LoadingErrorState, view)
            4 -> {
                val productView = target as WorkflowProductView
                try {
                    // A null ticket offer makes the click do nothing. Otherwise the offer's phone
                    // number becomes a tel URI (a number 0123 gives tel:0123), which ACTION_DIAL
                    // opens in the dialer without placing the call.
                    val ticketOffer = productView.ticketView.ticketOffer
                    if (ticketOffer != null) {
                        val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:${ticketOffer.phoneNumber}"))
                        // A null view makes this throw. That exception, like a missing dialer app,
                        // is caught below.
                        view!!.context.startActivity(intent)
                    }
                } catch (t: Exception) {
                    // Any exception in the dial attempt falls back to a short toast with the
                    // default customer service number string. The toast appears only when a view
                    // with a context is available.
                    if (view != null && view.context != null) {
                        android.widget.Toast.makeText(view.context, app.availability3.AppHelpers.resources!!.getString(com.bcn.wemobilite.R.string.default_customer_service_number), android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Kinds 5, 9 to 11 and 13 to 24 likewise pass the target and the clicked view to a
            // static method on the target's own class. Kind 12 calls the fragment's next-click
            // method directly.
            5 -> FinalScreenFragment.l(target as FinalScreenFragment, view)
            // Both the image preview and video screens cast their delegated view model to
            // TripDetailPage, so the click works only while the delegate yields that type. The
            // click then navigates to Help.
            6 -> { val f = target as ImagePreviewFragment; (f.viewModelDelegate.value as app.authorization.images.TripDetailPage).navigate(Help) }
            7 -> { val f = target as VideoFragment; (f.viewModelDelegate.value as app.authorization.images.TripDetailPage).navigate(Help) }
            8 -> (target as com.google.android.material.datepicker.p_2).p()
            9 -> AVCConfirmationFragment.k(target as AVCConfirmationFragment, view)
            10 -> AVCIntroFragment.l(target as AVCIntroFragment, view)
            11 -> AVCNoFaceDetectedFragment.k(target as AVCNoFaceDetectedFragment, view)
            12 -> (target as BulletedMessageFragment).`onNextClicked$ixsafen_capture_sdk_core_release`(view)
            13 -> MessageFragment.k(target as MessageFragment, view)
            14 -> CaptureFragment.k(target as CaptureFragment, view)
            15 -> CaptureInfoFragment.n(target as CaptureInfoFragment, view)
            16 -> LivenessIntroFragment.k(target as LivenessIntroFragment, view)
            17 -> CameraSourcePreview.a(target as CameraSourcePreview, view)
            18 -> NfcPermissionFragment.k(target as NfcPermissionFragment, view)
            19 -> NfcCanEntryFragment.k(target as NfcCanEntryFragment, view)
            20 -> NfcScanBottomDialog.b(target as NfcScanBottomDialog, view)
            21 -> NfcScanFragment.k(target as NfcScanFragment, view)
            22 -> PoaVerifyAddressFragment.k(target as PoaVerifyAddressFragment, view)
            23 -> RestrictedDocumentSelectionFragment.k(target as RestrictedDocumentSelectionFragment, view)
            24 -> WelcomeFragment.l(target as WelcomeFragment, view)
            25 -> {
                val activity = target as DriverLicenseVerificationStatusActivity
                val viewModel = activity.viewModel()
                // The verification runs in the view model's own scope, so it outlives this click.
                // It is cancelled only when the view model is cleared, not when the activity
                // stops.
                viewModel.viewModelScope.launch { viewModel.startVerification() }
            }
            26 -> {
                val holder = target as ClearTextHandler
                val editText = holder.editText
                // With no edit text attached the click is ignored. Otherwise the text is emptied
                // in place and the holder's state is recomputed afterwards.
                if (editText != null) { editText.text?.clear(); holder.refreshState() }
            }
            27 -> (target as IconClickHandler).onIconClicked()
            else -> {
                // This branch serves kind 28 and any other value not listed above.
                val holder = target as PasswordToggleHandler
                val editText = holder.inputView
                if (editText != null) {
                    // The selection end is read before the toggle because swapping the
                    // transformation method can move the cursor. It is -1 when there is no
                    // selection, and then the cursor is left where the toggle puts it.
                    val cursorPos = editText.selectionEnd
                    // A masked field is unmasked by removing the transformation. Any other state,
                    // including a null method, is masked with the shared
                    // PasswordTransformationMethod instance.
                    if (holder.inputView?.transformationMethod is android.text.method.PasswordTransformationMethod) holder.inputView!!.transformationMethod = null
                    else holder.inputView!!.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
                    if (cursorPos >= 0) holder.inputView!!.setSelection(cursorPos)
                    holder.refreshState()
                }
            }
        }
    }
}
