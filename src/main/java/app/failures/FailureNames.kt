package app.failures

// Renamed kotlin stdlib classes, joined to the library classes.
typealias NoBranchMatchedException = kotlin.NoWhenBranchMatchedException
