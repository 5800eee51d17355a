package Cl

// Obfuscated name of an OkHttp class, joined to the library class.
typealias z_2 = okhttp3.MediaType
typealias B_2 = okhttp3.OkHttpClient.Builder
typealias D_2 = okhttp3.Protocol
typealias w_2 = okhttp3.Headers
typealias t_2 = okhttp3.EventListener
