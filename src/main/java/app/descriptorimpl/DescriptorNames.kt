package app.descriptorimpl

// Renamed names of kotlin-reflect descriptor classes, joined to the library classes.
typealias DeclarationDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
typealias FunctionDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
typealias VariableDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
