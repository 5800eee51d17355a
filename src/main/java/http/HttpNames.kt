package http

// OkHttp types under the names the sources use for them.
typealias CallFactory = okhttp3.Call.Factory
typealias Call = okhttp3.Call
typealias Callback = okhttp3.Callback
typealias Response = okhttp3.Response
typealias Headers = okhttp3.Headers
typealias HttpUrl = okhttp3.HttpUrl
typealias HttpClient = okhttp3.OkHttpClient.Builder
