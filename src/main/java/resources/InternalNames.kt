@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package resources

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ArchiveEntry = okio.internal.ZipEntry
typealias ClassLoaderFiles = okio.internal.ResourceFileSystem
typealias DirectoryRecord = okio.internal.EocdRecord
