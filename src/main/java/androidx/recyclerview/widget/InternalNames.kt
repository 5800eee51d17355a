@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.recyclerview.widget

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias F_2 = androidx.recyclerview.widget.GapWorker.Task
typealias v_2 = androidx.recyclerview.widget.DiffUtil.Diagonal
