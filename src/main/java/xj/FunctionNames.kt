package xj

// Kotlin function types under the names the sources use for them.
typealias l_2 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
typealias m_2 = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
