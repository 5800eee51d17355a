package El

// Obfuscated names of OkHttp classes, joined to the library classes.
typealias g_2 = okhttp3.internal.cache.DiskLruCache
