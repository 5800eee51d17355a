package app.duration

// The two reasons an account is unusable that SessionStateManager hands to InvalidUser (session states
// SingletonDelta and SingletonGamma). Which parcelable singleton stands for which state is not visible from the
// callers; the order follows their declaration.
typealias DeltaInvalidUserReason = ParcelableOne
typealias GammaInvalidUserReason = ParcelableTwo
