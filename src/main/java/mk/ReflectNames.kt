package mk

// Obfuscated names of kotlin-reflect internal classes, joined to the library classes.
typealias j_2 = kotlin.reflect.jvm.internal.impl.name.StandardClassIds
typealias b_2 = kotlin.reflect.jvm.internal.impl.name.ClassId
typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
typealias g_2 = kotlin.reflect.jvm.internal.impl.name.Name
typealias i = kotlin.reflect.jvm.internal.impl.name.SpecialNames
