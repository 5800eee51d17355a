@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package wf

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias c_2 = com.google.android.material.textfield.ClearTextEndIconDelegate
typealias h_2 = com.google.android.material.textfield.DropdownMenuEndIconDelegate
