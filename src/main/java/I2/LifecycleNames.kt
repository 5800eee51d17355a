package I2

// Renamed name of a lifecycle-viewmodel object, joined to the library object.
typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
typealias a_2 = androidx.lifecycle.viewmodel.CreationExtras.Empty
