package paging

// Renamed names of Paging classes, joined to the library classes.
typealias LoadType = androidx.paging.LoadType
