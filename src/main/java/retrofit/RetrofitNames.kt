package retrofit

// Retrofit types under the names the sources use for them.
typealias RetrofitBuilder = retrofit2.Retrofit.Builder
