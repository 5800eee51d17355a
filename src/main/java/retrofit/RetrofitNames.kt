package retrofit

// Retrofit types under the names the sources use for them.
typealias RetrofitBuilder = retrofit2.Retrofit.Builder
typealias CallAdapterFactory = retrofit2.CallAdapter.Factory
typealias ConverterFactory = retrofit2.Converter.Factory
