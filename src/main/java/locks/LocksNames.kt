package locks

// The mapper of a backend lock to the lock list's item, under the booking map's name.
typealias LockStateMapper = app.mapper.LockMapper
