/*
 * Shows the registration screen in Compose and passes it an email address and an onboarding secret
 * that the launching intent may carry in its extras. The AuthViewModel is scoped to this activity.
 * The companion's getViewModel exposes it so code that holds the activity can reach it.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register

import androidx.activity.viewModels
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.GeneratedActivityBase as ScreenBase2XActivity
import app.theme5.ButtonStyle as DesignVersion
import javax.inject.Inject
import app.auth.flow.AuthViewModel
import app.account.session.AccountSessionManager
import app.auth.flow.RegisterScreenContent

class RegistrationActivity : ScreenBase2XActivity(20) {
  @Inject
  lateinit var accountSessionManager: AccountSessionManager

  private val viewModel: AuthViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both values are null when the intent has no extras or lacks the key, and they are passed on
    // as nullable.
    val email = intent.extras?.getString(EXTRA_EMAIL_ADDRESS)
    val secret = intent.extras?.getString(EXTRA_ONBOARDING_SECRET)
    setContent {
      RegisterScreenContent(this, email, secret, 1)()
    }
  }

  /**
   * Uses the FACELIFT style for the status bar.
   */
  override fun statusBarTheme(): DesignVersion = DesignVersion.FACELIFT

  companion object {
    /** The screen's view model, for the registration flow's collectors and routes. */
    @JvmStatic
    fun getViewModel(activity: RegistrationActivity): AuthViewModel = activity.viewModel

    private const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
    private const val EXTRA_ONBOARDING_SECRET = "extra_onboarding_secret"
    const val DEFAULT_STATE = 0
  }
}
