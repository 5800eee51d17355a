package androidx.lifecycle

// Lifecycle types under the names the sources use for them.
typealias s_2 = androidx.lifecycle.HasDefaultViewModelProviderFactory
typealias H_2 = androidx.lifecycle.LifecycleEventObserver
