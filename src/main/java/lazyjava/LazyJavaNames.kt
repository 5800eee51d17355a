package lazyjava

// Names of kotlin-reflect classes, joined to the library classes.
typealias ResolverComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
typealias ResolverSettings = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings
typealias TypeParameterResolver = kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
typealias LazyTypeParameterResolver = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
typealias PackageFragment = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
