package Cl

// Obfuscated name of an OkHttp class, joined to the library class.
typealias z_2 = okhttp3.MediaType
