@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.sentry.android.core

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias J_2 = io.sentry.android.core.LifecycleWatcher
