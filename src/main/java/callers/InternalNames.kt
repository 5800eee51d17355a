/*
 * Aliases kotlin-reflect's internal caller classes under plain names; the Suppress annotation is
 * what lets this file name internal library types, and the aliases only refer to them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package callers

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias BoundFieldGetter = kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundInstance
/**
 * Setter twin of BoundFieldGetter: the BoundInstance variant of the field-setter class.
 */
typealias BoundFieldSetter = kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundInstance
typealias BoundInlineUnboxCaller = kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Bound
typealias BoundInstanceCaller = kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundInstance
typealias BoundJvmStaticCaller = kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundJvmStaticInObject
typealias BoundJvmStaticFieldGetter = kotlin.reflect.jvm.internal.calls.CallerImpl.FieldGetter.BoundJvmStaticInObject
typealias BoundJvmStaticFieldSetter = kotlin.reflect.jvm.internal.calls.CallerImpl.FieldSetter.BoundJvmStaticInObject
typealias BoundStaticCaller = kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic
/**
 * Caller keeps the type parameter T that the library declares.
 */
typealias Caller<T> = kotlin.reflect.jvm.internal.calls.Caller<T>
typealias ThrowingCaller = kotlin.reflect.jvm.internal.calls.ThrowingCaller
/**
 * Unbound partner of BoundInlineUnboxCaller, from the same inline-class class.
 */
typealias UnboundInlineUnboxCaller = kotlin.reflect.jvm.internal.calls.InternalUnderlyingValOfInlineClass.Unbound
