package app.emoji

// Names of emoji2 classes, joined to the library classes.
typealias EmojiMetadata = androidx.emoji2.text.TypefaceEmojiRasterizer
typealias EmojiSpan = androidx.emoji2.text.TypefaceEmojiSpan
