package faults

// Renamed kotlin stdlib classes, joined to the library classes.
typealias UnmatchedBranchException = kotlin.NoWhenBranchMatchedException
