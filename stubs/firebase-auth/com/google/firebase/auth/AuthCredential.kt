/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * Credentials, providers and email-action settings as the app builds them (app/auth4/AuthRepository.kt,
 * app/auth6/FirebaseAuthService.kt, app/auth6/FirebasePendingAuthCredential.kt).
 */
package com.google.firebase.auth

/** A credential for one provider; linked to or re-checked against the signed-in account. */
abstract class AuthCredential internal constructor(internal val provider: String)

/** An email and password (provider "password"). */
class EmailAuthCredential internal constructor(internal val email: String, internal val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID)

/** A provider's word that [email] signed in with it (a provider sign-in's, handed on by a collision). */
class OAuthCredential internal constructor(provider: String, internal val email: String) : AuthCredential(provider)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

/**
 * A sign-in with an OAuth/OpenID provider. The stand-in has no identity provider to send the user to: it signs in the
 * local account of the provider's "login_hint" (an email), as if the provider had confirmed that user.
 */
class OAuthProvider private constructor(
    val providerId: String,
    internal val scopes: List<String>,
    internal val customParameters: Map<String, String>,
) {
    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()
        private val customParameters = LinkedHashMap<String, String>()

        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = scopes.toList() }

        fun addCustomParameter(name: String, value: String): Builder = apply { customParameters[name] = value }

        fun build(): OAuthProvider = OAuthProvider(providerId, scopes, customParameters.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}

/** Where an email-action link leads: [url] gets the action's mode and code as query parameters. */
class ActionCodeSettings private constructor(
    val url: String,
    val canHandleCodeInApp: Boolean,
    val androidPackageName: String?,
    val androidInstallApp: Boolean,
    val androidMinimumVersion: String?,
    val dynamicLinkDomain: String?,
) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false
        private var androidPackageName: String? = null
        private var installIfNotAvailable = false
        private var minimumVersion: String? = null
        private var dynamicLinkDomain: String? = null

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean): Builder = apply { handleCodeInApp = status }

        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?): Builder =
            apply {
                androidPackageName = packageName
                this.installIfNotAvailable = installIfNotAvailable
                this.minimumVersion = minimumVersion
            }

        fun setDynamicLinkDomain(domain: String): Builder = apply { dynamicLinkDomain = domain }

        fun build(): ActionCodeSettings = ActionCodeSettings(
            url ?: throw IllegalArgumentException("Cannot build ActionCodeSettings with null URL. Call #setUrl(String) before calling build()"),
            handleCodeInApp,
            androidPackageName,
            installIfNotAvailable,
            minimumVersion,
            dynamicLinkDomain,
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
