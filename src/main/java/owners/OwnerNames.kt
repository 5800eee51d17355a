package owners

// Renamed names of kotlin-reflect and lifecycle classes, joined to the library classes.
typealias OwnerDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias ViewModelOwners = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
