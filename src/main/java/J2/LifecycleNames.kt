package J2

// Obfuscated names of AndroidX lifecycle classes, joined to the library classes.
typealias b_2 = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
