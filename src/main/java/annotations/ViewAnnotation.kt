package annotations

/** Marks a custom view of the legacy UI (ImageSlider). It only marks it; nothing reads it back. */
@Target(AnnotationTarget.CLASS)
annotation class ViewAnnotation
