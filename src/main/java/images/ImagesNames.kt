package images

// The icon cache (TSP icons and pins) under the booking map's name.
typealias BitmapProvider = app.cache.IconCache
