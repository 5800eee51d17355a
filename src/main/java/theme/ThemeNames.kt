package theme

/** The status bar style of a themed screen (DEFAULT, TRANSPARENT, FACELIFT) under the name some screens give it. */
typealias ThemeVariant = app.theme5.ButtonStyle
