package viewmodelextras

// Renamed names of lifecycle-viewmodel classes, joined to the library classes.
typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
