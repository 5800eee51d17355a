package Qj

// Obfuscated names of kotlin-reflect descriptor classes, joined to the library classes.
typealias D_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
typealias K_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
typealias L_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
typealias M_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
typealias U_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
typealias V_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
typealias w_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
typealias J_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
typealias B_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
typealias o_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
typealias v_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
typealias y_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
