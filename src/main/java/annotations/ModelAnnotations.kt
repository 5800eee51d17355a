package annotations

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

// Annotations that the API models (com.quavatra.biz.api.msc.model) put on their classes and properties. They only mark
// them; nothing in the app reads them back.


/** Marks a model class of the API. */
@Target(AnnotationTarget.CLASS)
annotation class ModelMarker

/** Marks a model property that holds a list of images. */
@Target(AnnotationTarget.PROPERTY)
annotation class ImageList

/** Marks a model property that the API has deprecated. */
@Target(AnnotationTarget.PROPERTY)
annotation class DeprecatedProperty
