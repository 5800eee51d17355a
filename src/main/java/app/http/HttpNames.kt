package app.http

// Renamed Retrofit classes, joined to the library classes.
typealias CallAdapter<R, T> = retrofit2.CallAdapter<R, T>
typealias Converter<F, T> = retrofit2.Converter<F, T>
typealias HttpCall<T> = retrofit2.Call<T>
