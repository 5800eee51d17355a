package descriptors

// Renamed kotlin-reflect (shaded compiler) descriptor classes, joined to the library classes.
typealias AnnotatedDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
typealias CallableCopyBuilder<D> = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor.CopyBuilder<D>
typealias CallableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias CallableMemberDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassHandle = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias ClassLike = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias ConstructorDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
typealias DeclarationDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias DeclarationDescriptorVisitor<R, D> = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor<R, D>
typealias DeclarationOwner = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias DescriptorVisibilities = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
typealias DescriptorVisibility = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
typealias FunctionDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias FunctionInfo = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias MemberKind = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
typealias MemberModality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias MemberVisibility = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
typealias Modality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias ModuleInfo = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias PackageFragmentDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
typealias PartProvider = kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider
typealias ScopesHolder<T> = kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass<T>
typealias SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias SourceInfo = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
typealias ValueParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
typealias VariableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor
typealias Visibilities = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
