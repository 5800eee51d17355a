package R2

// Names of Paging classes, joined to the library classes.
typealias V0_2 = androidx.paging.PagingConfig
