package S2

// Obfuscated names of paging-compose classes, joined to the library classes.
typealias b_2<T> = androidx.paging.compose.LazyPagingItems<T>
