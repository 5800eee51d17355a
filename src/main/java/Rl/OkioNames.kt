package Rl

// Obfuscated names of Okio classes, joined to the library classes.
typealias l_2 = okio.ByteString
typealias h_2 = okio.Buffer
