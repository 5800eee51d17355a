package annotations

// Renamed names of kotlin-reflect annotation classes and Retrofit annotations, joined to the library classes.
typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
typealias AnnotationSet = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
typealias AnnotationDefaults = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion
typealias AnnotationsDefaults = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion
typealias BuiltInAnnotation = kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
typealias FormPart = retrofit2.http.Part
typealias MultipartForm = retrofit2.http.Multipart
typealias PostRequest = retrofit2.http.POST
