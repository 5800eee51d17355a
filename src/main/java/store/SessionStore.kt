package store

/** The measurements store under the name the view-model factory imports. */
typealias SessionStore = metrics.SessionStore
