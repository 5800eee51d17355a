package app.text

// Names of Compose text classes, joined to the library classes.
typealias DefaultCharsets = kotlin.text.Charsets
