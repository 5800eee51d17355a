package app.constants

// Renamed names of kotlin-reflect constant value classes, joined to the library classes.
typealias AnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
typealias ArrayValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
typealias ByteValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
typealias CharValue = kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
typealias EnumValue = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
typealias ErrorValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue
typealias IntValue = kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
typealias KClassValue = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
typealias LongValue = kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
typealias ShortValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
typealias StringValue = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
typealias TypedArrayValue = kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
typealias ConstantValue<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
