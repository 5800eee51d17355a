package y2

// Obfuscated names of emoji2 classes, joined to the library classes.
typealias i = androidx.emoji2.text.EmojiCompat
typealias p_2 = androidx.emoji2.text.FontRequestEmojiCompatConfig
