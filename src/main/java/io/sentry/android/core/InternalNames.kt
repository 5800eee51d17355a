@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.sentry.android.core

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias J_2 = io.sentry.android.core.LifecycleWatcher
