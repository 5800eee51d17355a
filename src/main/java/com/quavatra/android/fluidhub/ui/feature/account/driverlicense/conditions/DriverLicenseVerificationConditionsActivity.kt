/*
 * Shows the driver licence verification conditions through a view binding, giving the
 * InjectableActivity base the binding's title view and toolbar and forwarding back presses and the
 * switch state to the view model.
 */
package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ui.binding.AbstractToolbarBinding as ActivityDriverLicenseVerificationConditionsBinding
import com.quavatra.android.fluidhub.R
import app.ui.license.InjectableActivity

// 0 is the variant id expected by the shared base class
class DriverLicenseVerificationConditionsActivity : InjectableActivity(0) {

  override val messageView: TextView
    get() = (binding as ActivityDriverLicenseVerificationConditionsBinding).titleView

  override val toolbar: Toolbar
    get() = (binding as ActivityDriverLicenseVerificationConditionsBinding).toolbar

  override fun onBackPressed() {
    // The system default back handling is not called; the view model decides what going back
    // means.
    viewModel.goBack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (binding as ActivityDriverLicenseVerificationConditionsBinding).switchView.run {
      // Reset before the listener is attached, so this reset never reaches setTapped; each later
      // toggle passes its new state.
      isChecked = false
      setOnCheckedChangeListener { _, checked ->
        viewModel.setTapped(checked)
      }
    }
  }

  override val layoutId: Int
    get() = R.layout.activity_driver_license_verification_conditions

  companion object {
    const val INITIAL_STATE = 0
  }
}
