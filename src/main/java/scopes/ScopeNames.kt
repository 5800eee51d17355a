package scopes

// Renamed scope classes (kotlin-reflect's shaded compiler, Koin), joined to the library classes.
typealias ScopeHolder = org.koin.core.registry.ScopeRegistry
typealias ScopeRegistryDefaults = org.koin.core.registry.ScopeRegistry.Companion
