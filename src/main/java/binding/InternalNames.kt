@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package binding

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias ListenerFactory = androidx.databinding.CreateWeakListener
typealias WeakListener<T> = androidx.databinding.WeakListener<T>
typealias PropertyObserver = androidx.databinding.ViewDataBinding.WeakPropertyListener
