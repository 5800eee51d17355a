package bytes

// Renamed names of Okio classes, joined to the library classes.
typealias BufferedSource = okio.BufferedSource
typealias ByteStrings = okio.ByteString
