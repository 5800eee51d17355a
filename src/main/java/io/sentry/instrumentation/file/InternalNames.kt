@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.sentry.instrumentation.file

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias a_2<T> = io.sentry.instrumentation.file.FileIOSpanManager.FileIOCallable<T>
