package logging

// OkHttp's logging interceptor under the names the sources use for it.
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
typealias LogLevel = okhttp3.logging.HttpLoggingInterceptor.Level
