/*
 * Builds an OkHttp client builder that caches responses on disk, adds two interceptors, sets
 * 60-second connect and read timeouts, and pins certificates when any pins are given. Each HostPin
 * becomes one pinner entry, and pins that include subdomains get a "**." prefix on the hostname.
 * The caller gets the builder rather than a built client, so it can still change settings before
 * calling build().
 */
package app.net.pinning

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object PinnedClientFactory {
    private val CONNECT_TIMEOUT: java.time.Duration = java.time.Duration.ofSeconds(60)
    private val READ_TIMEOUT: java.time.Duration = java.time.Duration.ofSeconds(60)

    fun buildClient(cacheDir: File, certificatePins: List<HostPin>): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // The cache limit is 10 × 1024 × 1024 = 10,485,760 bytes.
            cache(Cache(cacheDir, 10L * 1024 * 1024))

            interceptors().add(RequestHeaderInterceptor(0))
            interceptors().add(MspIdInterceptor())

            connectTimeout(CONNECT_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)
            readTimeout(READ_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS)

            if (certificatePins.isNotEmpty()) {
                val pinner = CertificatePinner.Builder().apply {
                    for (pin in certificatePins) {
                        val host = if (pin.includeSubdomains)
                            "**." + pin.hostname
                        else
                            pin.hostname
                        add(host, "${pin.hashType}/${pin.hash}")
                    }
                }.build()
                certificatePinner(pinner)
            }
        }
    }
}
