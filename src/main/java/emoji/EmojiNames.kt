package emoji

// Renamed names of emoji2 classes, joined to the library classes.
typealias GlyphMatch = androidx.emoji2.text.TypefaceEmojiRasterizer
