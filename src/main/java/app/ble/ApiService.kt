/*
 * Holds the server URL, Gson and OkHttp client, and builds apiService lazily through LazyFactory
 * on first access.
 */
package app.ble

import com.google.gson.Gson
import factories.LazyFactory
import okhttp3.OkHttpClient

internal class ApiService(val serverUrl: String, val gson: Gson, val client: OkHttpClient) {

    val apiService = lazy(LazyFactory(this, 17))

}
