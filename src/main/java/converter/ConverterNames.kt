package converter

// The Moshi converter of Retrofit under the name the sources use for it.
typealias JsonConverterFactory = retrofit2.converter.moshi.MoshiConverterFactory
