package app.di

import android.app.Application
import app.auth.anonymous.AnonymousAuthProvider
import app.auth.di.AuthModule
import app.auth.result.AuthProvider
import app.auth6.FirebaseAuthService
import app.auth7.AuthRepositoryImpl
import app.clock.LiteRuntimeException
import app.context.findApplication
import app.inject.Module
import app.net.di.NetworkModule
import app.net.pinning.HostPin
import app.net.pinning.PinnedClientFactory
import app.prefs.guest.GuestModePrefs
import app.session.SessionStore
import app.startup.PackageHelper
import app.tls.OkHttpClientBuilder
import com.quavatra.android.fluidhub.common.config.AuthenticationProviderType
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema

abstract class AppModule : Module {
    companion object {
        @JvmStatic
        fun provideSessionStore(module: AuthModule): SessionStore {
            // Each call builds a new SessionStore.
            return SessionStore()
        }

        // Android context + services
        @JvmStatic
        fun provideApplication(packageHelper: PackageHelper): Application {
            // Resolves the Application from the helper's app context.
            return findApplication(packageHelper.appContext)
        }

        @JvmStatic
        fun createAuthProvider(
            module: AuthModule,
            schema: ConfigurationSchema,
            sensitiveSharedPreferences: GuestModePrefs,
        ): AuthProvider {
            // The provider follows the configured authentication type; any type not listed here
            // throws LiteRuntimeException.
            return when (schema.users.authentication.type) {
                AuthenticationProviderType.Firebase -> FirebaseAuthService(sensitiveSharedPreferences)
                AuthenticationProviderType.Anonymous -> AnonymousAuthProvider()
                // Password grant gets the users section as well as the whole schema.
                AuthenticationProviderType.OauthPasswordGrant -> AuthRepositoryImpl(
                    schema.users,
                    schema,
                    sensitiveSharedPreferences
                )

                else -> throw LiteRuntimeException()
            }
        }

        @JvmStatic
        fun provideCertificatePinner(
            module: NetworkModule,
            config: ConfigurationSchema,
            app: Application
        ): OkHttpClientBuilder {
            val backend = config.webservice

            // Hosts without pinning configuration yield an empty pin list
            val pins = backend.pinnedHosts
                ?.map { pinned ->
                    HostPin(
                        hostname = pinned.hostname,
                        includeSubdomains = pinned.includeSubdomains,
                        hashType = pinned.hashType,
                        publicKeyHash = pinned.publicKeyHash
                    )
                }
                ?: emptyList()

            // The client is built with the app cache directory and the pins, which may be empty.
            return PinnedClientFactory.buildClient(app.cacheDir, pins)
        }
    }
}
