package Ek

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias b_2 = kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
typealias e_2 = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
typealias f_2 = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
typealias i = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
typealias m_2 = kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
