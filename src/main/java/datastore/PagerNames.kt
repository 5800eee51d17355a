package datastore

// Names of Compose pager classes, joined to the library classes.
typealias DataStoreHolder = androidx.compose.foundation.pager.PagerState
