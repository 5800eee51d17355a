@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package resources

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias ArchiveEntry = okio.internal.ZipEntry
typealias ClassLoaderFiles = okio.internal.ResourceFileSystem
typealias DirectoryRecord = okio.internal.EocdRecord
