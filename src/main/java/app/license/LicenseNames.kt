package app.license

/** A one-shot event for an observer (handed out once, then consumed), under the name the licence view model uses. */
typealias Event<T> = app.util.lazy.SingleUseValue<T>
