package Gl

// Obfuscated names of OkHttp classes, joined to the library classes.
typealias l_2 = okhttp3.internal.connection.RealConnection
