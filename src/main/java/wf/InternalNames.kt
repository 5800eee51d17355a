@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package wf

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias c_2 = com.google.android.material.textfield.ClearTextEndIconDelegate
typealias h_2 = com.google.android.material.textfield.DropdownMenuEndIconDelegate
