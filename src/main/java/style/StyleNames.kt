package style

// Other names under which files refer to classes of other packages.

/** The status bar style of a themed screen (DEFAULT, TRANSPARENT, FACELIFT; ThemedActivity.statusBarTheme()). */
typealias ScreenStyle = app.theme5.ButtonStyle
