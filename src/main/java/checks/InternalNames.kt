@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package checks

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias SizeChecks = com.google.common.collect.CollectPreconditions
