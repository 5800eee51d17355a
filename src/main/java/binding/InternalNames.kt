@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package binding

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ListenerFactory = androidx.databinding.CreateWeakListener
typealias WeakListener<T> = androidx.databinding.WeakListener<T>
typealias PropertyObserver = androidx.databinding.ViewDataBinding.WeakPropertyListener
