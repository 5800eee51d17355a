package date.range

/** The booking view model's name for a start/end time interval (same start, end and overlaps). */
typealias TimeInterval2 = TimeInterval
