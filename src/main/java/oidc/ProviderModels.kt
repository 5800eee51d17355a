package oidc

import app.model.LoginMethod
import com.quavatra.android.fluidhub.common.config.OpenIDProvider

/**
 * The login methods of the configured OpenID providers, in their order: each is an external sign-in whose action is
 * the provider id, titled with the provider's name; a provider restricted to an e-mail pattern carries that pattern.
 * The configuration gives no icon for a provider, so none is set.
 */
fun List<OpenIDProvider>.toProviderModels(): List<LoginMethod> =
    map { provider ->
        LoginMethod(
            icon = null,
            iconUrl = null,
            title = provider.name,
            action = provider.providerID,
            isExternal = true,
            type = provider.type,
            pattern = provider.emailPattern,
        )
    }
