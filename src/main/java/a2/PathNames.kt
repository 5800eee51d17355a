package a2

// Obfuscated name of an androidx.core graphics class, joined to the library class.
typealias j_2 = androidx.core.graphics.PathParser.PathDataNode
