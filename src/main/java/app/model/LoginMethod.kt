package app.model

import com.quavatra.android.fluidhub.common.config.Type

/**
 * A way to sign in offered on the login screen: e-mail and password (action "password") or an external OpenID
 * provider (action = its provider id). A provider of type RestrictedToEmailPattern is used for e-mail addresses that
 * match [pattern].
 */
data class LoginMethod(
    val icon: Int?,
    val iconUrl: String?,
    val title: String,
    val action: String,
    val isExternal: Boolean,
    val type: Type,
    val pattern: String? = null
)
