package app.cache

/** The icon cache under the name the booking screens give it (DI provider 42, `bitmapProvider`). */
typealias BitmapProvider = IconCache
