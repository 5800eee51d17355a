package app.model

// Other names under which files refer to the classes of this package.
typealias CachedLocation = LatLng2
typealias LatLng = LatLng2
/** The booking screens name the provider icon (the encoded image bytes) ProductIcon. */
typealias ProductIcon = ImageBitmap

// Renamed kotlin-reflect (shaded compiler) type-system classes, joined to the library classes.
typealias ArgumentList = kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
typealias CaptureStatus = kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
typealias CapturedTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias KotlinTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
typealias SimpleTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
typealias TypeArgumentListMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
typealias TypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
typealias TypeVariance = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
