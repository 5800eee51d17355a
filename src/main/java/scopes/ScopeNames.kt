package scopes

// Renamed kotlin-reflect (shaded compiler) scope classes, joined to the library classes.
typealias DescriptorKindFilter = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
typealias NameFilters = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Companion
typealias ResolutionScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
