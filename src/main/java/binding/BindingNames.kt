package binding

// Renamed names of data-binding runtime classes, joined to the library classes.
typealias DataBinding = androidx.databinding.ViewDataBinding
