package m6

/**
 * The element types of ConsentViewModel's LiveData fields, named where the view model declares them.
 * Event is the app's one-shot value (the same join as app.license.Event). For the other three the
 * tree gives no declaration and its users disagree (ConsentsScreen reads all of them as Boolean
 * flags, FetchByKey posts an error object into errorLiveData, the action bag posts consent copies
 * into statusLiveData): they stay untyped here rather than typed by a guess.
 */
typealias Event<T> = app.util.lazy.SingleUseValue<T>

typealias TrackProgress = Any

typealias ConsentViewModelState = Any

typealias UpdateUserResultState = Any
