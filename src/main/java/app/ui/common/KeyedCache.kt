package app.ui.common

import app.cache.KeyedLruCache

/** The app's shared KeyedLruCache (created on first use), under the name app/sync/ClickHandler calls it by. */
fun keyedCache(): KeyedLruCache = KeyedLruCache.lazyInstance.value
