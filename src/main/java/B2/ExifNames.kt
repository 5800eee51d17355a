package B2

// Obfuscated names of AndroidX exifinterface classes, joined to the library classes.
typealias h_2 = androidx.exifinterface.media.ExifInterface
