@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l3

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias F_2 = androidx.transition.ViewUtilsApi19.Api29Impl
