@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.sentry.android.replay.capture

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias h_2 = io.sentry.android.replay.capture.BaseCaptureStrategy
typealias k_2 = io.sentry.android.replay.capture.BufferCaptureStrategy
typealias t_2 = io.sentry.android.replay.capture.SessionCaptureStrategy
