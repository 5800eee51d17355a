package Nj

// Obfuscated names of kotlin-reflect descriptor classes, joined to the library classes.
typealias A_2 = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias C_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias H_2 = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
typealias I_2 = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
typealias L_2 = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
typealias P = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
typealias T_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias X_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias n_2<R, D> = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor<R, D>
typealias p_2 = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
typealias q_2 = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
typealias v_2 = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias W_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
typealias d_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
typealias i = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias k_2 = kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
typealias l_2 = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
