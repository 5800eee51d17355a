/*
 * Supplies, by mode, the pieces MscApiClient builds lazily. Mode 0 gives the HTTP client builder:
 * the owner's own client if set, else the mode 1 builder. Mode 1 is a fresh builder with a
 * body-level logging interceptor. Any other mode gives a Retrofit builder seeded with the owner's
 * base URL and its factories in list order.
 */
package api.msc.client

import kotlin.jvm.internal.Lambda
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit.RetrofitBuilder

class ClientComponents(private val owner: MscApiClient, private val mode: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> owner.client ?: owner.loggingClient.value as OkHttpClient.Builder
            1 -> {
                val builder = OkHttpClient().newBuilder()
                // The lambda reads owner.logger on each message, so a logger set after the client
                // is built still gets lines, and a null logger drops them.
                val interceptor = HttpLoggingInterceptor { message -> owner.logger?.invoke(message) }
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(interceptor)
                builder
            }
            else -> {
                val retrofitBuilder = RetrofitBuilder()
                val baseUrl = owner.baseUrl
                retrofitBuilder.baseUrl(baseUrl)
                val converters = owner.converterFactories
                val converterIterator = converters.iterator()
                while (converterIterator.hasNext()) retrofitBuilder.addConverterFactory(converterIterator.next())
                val callAdapters = owner.callAdapterFactories
                val callAdapterIterator = callAdapters.iterator()
                while (callAdapterIterator.hasNext()) retrofitBuilder.addCallAdapterFactory(callAdapterIterator.next())
                retrofitBuilder
            }
        }
    }

}
