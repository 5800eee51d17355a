package owners

// Renamed names of kotlin-reflect and lifecycle classes, joined to the library classes.
typealias ViewModelOwners = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
