package extras

// Renamed names of lifecycle-viewmodel classes, joined to the library classes.
typealias EmptyExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
