package json

/** Marks a model property whose JSON value is a byte array (Base64 text, read by the API's ByteArrayAdapter). */
@Target(AnnotationTarget.PROPERTY)
annotation class ByteArrayFormat
