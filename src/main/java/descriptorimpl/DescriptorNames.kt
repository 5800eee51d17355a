package descriptorimpl

// Renamed names of kotlin-reflect descriptor classes, joined to the library classes.
typealias CompositePackageProvider = kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
typealias FunctionDescriptorBase = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
typealias ModuleImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
typealias PropertyAccessor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
typealias SimpleFunction = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
typealias ReceiverParameter = kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
typealias TypeAliasBase = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
typealias TypeAliasConstructor = kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
typealias ValueDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
typealias ValueParameter = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
