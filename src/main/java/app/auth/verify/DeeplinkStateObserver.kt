/*
 * Drives the email-link screen in two stages chosen by kind. With kind 0 it takes the
 * VerifyViewModel, hands it the activity's link handler, marks it VERIFYING, launches verification
 * in viewModelScope and registers a kind-1 instance on the view model's state LiveData. Any other
 * kind receives each VerifyStatus and swaps the activity's fragment container: PW_RESET shows the
 * password reset fragment, the five other listed statuses show PaymentPriceListDelegate, and any
 * other status is ignored.
 */
package app.auth.verify

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.delegate.PaymentPriceListDelegate
import app.delegate.VerifyStatus
import app.fragment5.VerifyFragment as PasswordResetFragment
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.firebase.FirebaseDeeplinkHandlerActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.launch

class DeeplinkStateObserver(val activity: FirebaseDeeplinkHandlerActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(any: Any?) {

        when (kind) {

            0 -> {
                val viewModel = any as VerifyViewModel

                val deeplinkHandler = activity.linkHandler

                // Assigned before the coroutine starts because later steps such as
                // deeplinkTokenCoroutine read this lateinit field from the view model.
                viewModel.deeplinkHandler = deeplinkHandler

                viewModel.updateState(VerifyStatus.VERIFYING)

                viewModel.viewModelScope.launch {
                    verifyDeeplinkCoroutine(
                        deeplinkHandler,
                        viewModel
                    )
                }

                // Since viewModelScope runs on the main thread, the launched work may already have
                // changed state by this point; LiveData still delivers the latest value to the new
                // observer once the activity is started.
                viewModel.state.observe(activity, Observer(DeeplinkStateObserver(activity, 1)))
            }

            else -> {
                val result = any as VerifyStatus

                when (result) {
                    VerifyStatus.PW_RESET -> {
                        replaceFragment(
                            activity.supportFragmentManager,
                            2131296678,
                            PasswordResetFragment(),
                            null
                        )
                    }
                    VerifyStatus.VERIFYING,
                    VerifyStatus.PW_RESET_SUCCESS,
                    VerifyStatus.PW_RESET_FAIL,
                    VerifyStatus.VERIFY_SUCCESS,
                    VerifyStatus.VERIFY_FAIL -> {
                        replaceFragment(
                            activity.supportFragmentManager,
                            2131296678,
                            PaymentPriceListDelegate(),
                            null
                        )
                    }
                    else -> return
                }
            }
        }
    }
}

/** Puts [fragment] into the container [containerId] in place of what it shows. */
private fun replaceFragment(manager: FragmentManager, containerId: Int, fragment: Fragment, tag: String?) {
    manager.beginTransaction().replace(containerId, fragment, tag).commit()
}
