package z2

// Obfuscated names of emoji2 classes, joined to the library classes.
typealias b_2 = androidx.emoji2.text.flatbuffer.MetadataList
