package F3

// Obfuscated names of Coil classes, joined to the library classes.
typealias d_2 = coil.decode.BitmapFactoryDecoder
typealias f_2 = coil.decode.DecodeResult
typealias q_2 = coil.decode.ResourceMetadata
