package app.io

// The image compression steps the photo screen fills in (app.hilt.CompressLambda), under the library's own names.
typealias CompressBuilder = id.zelory.compressor.constraint.Compression
typealias JpegStep = id.zelory.compressor.constraint.FormatConstraint
typealias ResizeStep = id.zelory.compressor.constraint.ResolutionConstraint
