/*
 * Handles an incoming deep-link intent. It takes the first path segment as the route and turns
 * each query parameter into an Int, a Boolean or a String. It then navigates to the matching
 * screen and closes itself.
 */
package com.quavatra.android.fluidhub.deeplink

import android.os.Bundle
import app.base.GeneratedActivityBase
import oidc.toProviderModels
import app.deeplink.LinkRoute as DeepLinkRoute
import app.theme5.ButtonStyle
import app.ui.event.ConfirmEmail
import app.ui.event.SignUp
import app.ui.event.Unauthenticated
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.getFirstMatchingOidcLoginMethod

/**
 * Entry point for deeplinks.
 */
class DeeplinkHandlerActivity : GeneratedActivityBase(15) {

  override fun statusBarTheme(): ButtonStyle =
    ButtonStyle.FACELIFT

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val uri = intent.data
    val path = uri?.pathSegments?.firstOrNull()
    // Each value is typed by its text. For example, "5" becomes 5, "true" becomes true, and other
    // text stays a String. The toString() calls below turn these back into text.
    val params = uri?.queryParameterNames.orEmpty().associateWith { key ->
      uri?.getQueryParameter(key)?.let { value ->
        value.toIntOrNull() ?: when (value) {
          "false" -> false
          "true" -> true
          else -> value
        }
      }
    }
    // A missing or unknown route matches no branch and falls through to finish() without
    // navigating.
    when (path) {
      DeepLinkRoute.ConfirmEmail.route -> {
        val token = params["secret"]?.toString()
        // A missing secret or email ends the activity without navigating.
        if (token == null) {
          finish()
          return
        }
        val email = params["email"]?.toString()
        if (email == null) {
          finish()
          return
        }
        navigator.navigate(ConfirmEmail(email, token))
      }
      DeepLinkRoute.Invite.route -> {
        val inviteSecret = params["secret"]?.toString()
        if (inviteSecret == null) {
          finish()
          return
        }
        val email = params["email"]?.toString()
        if (email == null) {
          finish()
          return
        }
        // If the email matches an OIDC login method from the flavor config, the user goes to the
        // login screen with the invite secret. Otherwise the user goes to sign-up.
        val providers = FlavorConfig.get().users.authentication.firebaseProvider?.identityProviders?.toProviderModels().orEmpty()
        if (providers.getFirstMatchingOidcLoginMethod(email) != null) {
          navigator.navigate(Unauthenticated(false, email, inviteSecret))
        } else {
          navigator.navigate(SignUp(email, inviteSecret))
        }
      }
    }
    finish()
  }

}
