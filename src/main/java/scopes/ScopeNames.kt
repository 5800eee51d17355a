package scopes

// Renamed scope classes (kotlin-reflect's shaded compiler, Koin), joined to the library classes.
typealias DescriptorKindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
typealias NameFilters = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion
typealias ResolutionScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
typealias ScopeHolder = org.koin.core.registry.ScopeRegistry
typealias ScopeRegistryDefaults = org.koin.core.registry.ScopeRegistry.Companion
