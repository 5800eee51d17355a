package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import ui.binding.MaterialButtonBindingBase as ActivityDriverLicenseVerificationStatusBinding
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import app.ui.model.DriverLicenseStatusData
import util.fadeIn
import util.fadeOut
import app.ui.license.InjectableActivity
import ui.state.BaseViewModel

// 1 is the variant id expected by the shared base class
class DriverLicenseVerificationStatusActivity : InjectableActivity(1) {

  override val layoutId: Int
    get() = R.layout.activity_driver_license_verification_status

  override val messageView: TextView?
    get() = null

  override val toolbar: Toolbar
    get() = (binding as ActivityDriverLicenseVerificationStatusBinding).toolbar

  /**
   * Back navigation goes through the view model rather than finishing directly.
   */
  override fun onBackPressed() {
    viewModel.goBack()
  }

  /**
   * Overridden so the base class's toolbar setup is not applied.
   */
  override fun setupToolbar(
      toolbar: Toolbar,
      showBackArrow: Boolean
  ) {
    // The toolbar is left as laid out on this screen
  }

  override fun bindViewModel(boundViewModel: BaseViewModel) {
    val statusViewModel = viewModel
    // Polling is launched in viewModelScope, so it stops when the view model is cleared.
    statusViewModel.viewModelScope.launch { statusViewModel.startPolling() }
    // Updates are tied to this activity's lifecycle and are only delivered while it is started.
    statusViewModel.drivingLicenseLiveData.observe(this) { licenseState ->
      showLicenseState(licenseState)
    }
  }

  /**
   * Shows the licence's verification status: status text and description (hidden when empty, in
   * the status colour when one is given) and the retry button, which starts the verification again.
   * No status (no licence) leaves the views as they are.
   */
  private fun showLicenseState(licenseState: Any?) {
    val data = licenseState as DriverLicenseStatusData? ?: return
    val binding = binding as ActivityDriverLicenseVerificationStatusBinding
    val colorRes = data.statusTextColorRes
    for ((view, text) in listOf(binding.subtitleView to data.statusText, binding.titleView to data.statusDescription)) {
      if (text.isNullOrEmpty()) fadeOut(view, false) else fadeIn(view, false)
      view.text = text
      if (colorRes != null) view.setTextColor(ContextCompat.getColor(this, colorRes))
    }
    if (data.retryButtonVisible) fadeIn(binding.materialButton, false) else fadeOut(binding.materialButton, false)
    binding.materialButton.setOnClickListener { viewModel.startVerification() }
  }

  companion object {
    const val INITIAL_STATE = 0
  }
}
