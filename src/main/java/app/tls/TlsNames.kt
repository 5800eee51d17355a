package app.tls

// OkHttp types under the names the sources use for them.
typealias OkHttpClientBuilder = okhttp3.OkHttpClient.Builder
typealias CipherSuite = okhttp3.CipherSuite
typealias TlsVersion = okhttp3.TlsVersion
typealias TlsHandshake = okhttp3.Handshake
