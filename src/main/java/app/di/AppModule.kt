/*
 * Dagger module whose companion supplies app-wide objects: a session store, the Application, an
 * authentication provider chosen by configuration, and an OkHttp builder carrying certificate pins
 * from the web service config. Each provider is a static function that takes a module instance,
 * the configuration or other provided objects.
 */
package app.di

import android.app.Application
import app.auth.anonymous.AnonymousAuthProvider
import app.auth.di.AuthModule
import app.auth.result.AuthProvider
import app.auth6.FirebaseAuthService
import app.auth7.AuthRepositoryImpl
import app.clock.LiteRuntimeException
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.Module
import app.net.di.NetworkModule
import app.net.pinning.HostPin
import app.net.pinning.PinnedClientFactory
import app.prefs.guest.GuestModePrefs
import metrics.SessionStore
import okhttp3.OkHttpClient
import com.quavatra.android.fluidhub.common.config.AuthenticationProviderType
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema

@Module
abstract class AppModule {
    companion object {
        /**
         * Creates a new SessionStore on every call.
         */
        @JvmStatic
        fun provideSessionStore(module: AuthModule): SessionStore {
            return SessionStore()
        }

        // Android context + services
        @JvmStatic
        fun provideApplication(module: ApplicationContextModule): Application {
            // Resolves the Application from the module's app context.
            return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)
        }

        /**
         * Picks the AuthProvider from schema.users.authentication.type: the Firebase and
         * password-grant providers receive the guest-mode prefs, Anonymous needs none, and any
         * other type throws LiteRuntimeException.
         */
        @JvmStatic
        fun createAuthProvider(
            module: AuthModule,
            schema: ConfigurationSchema,
            sensitiveSharedPreferences: GuestModePrefs,
        ): AuthProvider {
            return when (schema.users.authentication.type) {
                AuthenticationProviderType.Firebase -> FirebaseAuthService(sensitiveSharedPreferences)
                AuthenticationProviderType.Anonymous -> AnonymousAuthProvider()
                // The password-grant repository receives both the users section and the full
                // schema.
                AuthenticationProviderType.OauthPasswordGrant -> AuthRepositoryImpl(
                    schema.users,
                    schema,
                    sensitiveSharedPreferences
                )

                else -> throw LiteRuntimeException()
            }
        }

        /**
         * Maps the configured pinned hosts to HostPin values and passes them, with the app cache
         * directory, to PinnedClientFactory to get the builder.
         */
        @JvmStatic
        fun provideCertificatePinner(
            module: NetworkModule,
            config: ConfigurationSchema,
            app: Application
        ): OkHttpClient.Builder {
            val backend = config.webservice

            // Hosts without pinning configuration yield an empty pin list
            val pins = backend.pinnedHosts
                ?.map { pinned ->
                    HostPin(
                        hostname = pinned.hostname,
                        includeSubdomains = pinned.includeSubdomains,
                        hashType = pinned.hashType,
                        hash = pinned.publicKeyHash
                    )
                }
                ?: emptyList()

            // Each pin keeps its hostname, subdomain flag and hash type, and publicKeyHash is
            // stored as hash.
            return PinnedClientFactory.buildClient(app.cacheDir, pins)
        }
    }
}
