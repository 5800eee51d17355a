package model

// Other names under which files refer to classes of other packages.

/** The provider icon as its encoded image bytes (BookingTicketViewModel builds it from Tsp.icon). */
typealias TspIcon = app.model.ImageBitmap
