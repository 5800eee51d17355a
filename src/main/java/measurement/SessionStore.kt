package measurement

/** The measurements store under the name MainActivity imports. */
typealias SessionStore = metrics.SessionStore
