package descriptorsimpl

// Renamed names of kotlin-reflect descriptor classes, joined to the library classes.
typealias AliasConstructorDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
typealias AliasDescriptorBase = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
typealias ClassDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
typealias FunctionDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
typealias SourcedDeclaration = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithSource
