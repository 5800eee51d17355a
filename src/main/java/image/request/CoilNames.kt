package image.request

// Renamed names of Coil classes, joined to the library classes.
typealias Options = coil.request.Options
