package app.net.di

import apiclient.ApiClient
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The module of the HTTP client and the backend's web service interfaces. The application
 * component (app.di2.AppComponent) holds the one instance as `networkModule`; the certificate
 * pinner is app.di.AppModule.provideCertificatePinner, which takes this instance first.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /** The web service interface [service] (a Retrofit interface) on the shared API client. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provideService(apiClient: ApiClient, service: Class<T>): T =
        apiClient.createService(service) as T
}
