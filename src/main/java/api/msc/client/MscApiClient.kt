/*
 * Turns a service interface into a live implementation. The constructor fixes the converters and
 * normalizes the base URL. The client and Retrofit builders are lazy ClientComponents that read
 * this object's fields on first use, and createService joins them.
 */
package api.msc.client

import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit.RetrofitBuilder
import retrofit2.converter.scalars.ScalarsConverterFactory

class MscApiClient(
    baseUrl: String,
    internal val client: OkHttpClient.Builder?
) {
    companion object {
        @JvmField
        val INITIAL_INDEX = 0

        init {
            // Creates a lazy base URL lookup that is not stored.
            lazy(ClientDefaults.BASE_URL_PROVIDER)
        }
    }

    /**
     * Evaluated on the first createService call, so it keeps baseUrl as it is then; later changes
     * to baseUrl do not reach it.
     */
    internal val retrofitBuilder: Lazy<Any> = lazy(ClientComponents(this, 2))
    internal val defaultClient: Lazy<Any> = lazy(ClientComponents(this, 0))
    internal val converterFactories: List<Converter.Factory>
    internal val callFactory: Call.Factory? = null

    internal val loggingClient: Lazy<Any> = lazy(ClientComponents(this, 1))
    internal val callAdapterFactories: List<CallAdapter.Factory>

    /** Receives the HTTP log lines of the default client's logging interceptor; none when null. */
    var logger: ((String) -> Unit)? = null

    var baseUrl = baseUrl

    init {
        val callAdapter = ScalarsConverterFactory.create()
        val moshi = AppStateProvider.state.build()
        val converter = MoshiConverterFactory.create(moshi)

        // Scalars comes before Moshi, so string and primitive bodies convert as text, not JSON.
        val array = arrayOf<Converter.Factory>(callAdapter, converter)
        converterFactories = array.asList()
        callAdapterFactories = emptyList()

        val linkedHashMap = LinkedHashMap<Any, Any>()
        // For example, "/msc/v6" becomes "/msc/v6/", while a URL already ending in "/" stays
        // unchanged.
        if (!this.baseUrl.endsWith("/", false)) {
            this.baseUrl = this.baseUrl + "/"
        }
    }

    fun createService(serviceClass: Class<*>): Any {
        // Each call builds a new OkHttpClient from the shared builder and sets it on the same
        // Retrofit builder.
        val builder: Call.Factory = callFactory ?: run {
            val client = defaultClient.value as OkHttpClient.Builder
            client.build()
        }
        val retrofit = retrofitBuilder.value as RetrofitBuilder
        retrofit.callFactory(builder)
        return retrofit.build().create(serviceClass)
    }
}
