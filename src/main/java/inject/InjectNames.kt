package inject

// Dagger's provider under the name the dependency factories use for it.
typealias Module = dagger.internal.Provider<Any?>
