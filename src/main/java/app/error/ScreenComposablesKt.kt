/*
 * Collects unrelated top-level functions: Compose UI functions for location, search, chips, terms,
 * empty states, tickets, lazy lists and grids, phone numbers and titles; mapping of Kotlin
 * reflection types and class descriptors to JVM internal names; builders of Sentry-instrumented
 * FileOutputStream wrappers; and two walks of a layout node's modifier chain for semantics nodes.
 * Each UI function casts the Composer to t_2, opens a group with e0 and folds the caller's changed
 * bits into a dirty mask of 3-bit slots, one slot per parameter. The skippable functions skip
 * their body when every slot reads as unchanged and G() allows it. Parents pass shifted slices of
 * their dirty mask to children so the children can skip without comparing again, and the scope
 * returned at the end gets a lambda holding the call's arguments in its d. mapType recurses on
 * rewritten types, calls computeInternalName for class types and reports leaf results to its
 * writeGenericType callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("ScreenComposables")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import B0.E_2
import B0.t_2
import kotlin.jvm.functions.Function3
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import D5.I0_2
import D5.U0_2
import D5.p0_2
import D5.w0_2
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import O0.p_2
import O2.N_2
import P2.B_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import Rk.G_2
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import android.content.Context
import android.text.TextUtils
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FilterChip
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.ProductParkingDetails
import com.quavatra.biz.api.msc.model.Spendings
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.messaging.r_2
import androidx.compose.foundation.layout.PaddingValues
import layout.m0_2
import layout.t0
import app.adapter.k_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import io.sentry.ISpan
import io.sentry.Sentry
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import androidx.compose.foundation.text.KeyboardOptions
import kotlin.collections.joinToString
import kotlin.collections.plus
import kotlin.collections.single
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.SuspendFunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import kotlin.reflect.jvm.internal.impl.types.ExpandedTypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import app.actions.F_2
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.content2.A0_2
import androidx.compose.material.Colors
import app.compose.content2.f2_2
import app.compose.content2.j_2
import app.compose.content2.o1_2
import androidx.compose.material.Typography
import app.compose.content2.x_2

@JvmField
var weakReference: WeakReference<*>? = null

@JvmField
var sharedInstance: A4.f_2? = null

/**
 * Builds a draggable modifier over state.f. Bit 8 of mask forces reverseDirection to false
 * whatever the caller passed: mask 8 with reverseDirection true still yields false. isAnimating is
 * true while state.l holds a non-null value; it is read once, when the modifier is built, so a
 * modifier built earlier keeps the value seen by that call.
 */
fun anchoredDraggableModifier(
    modifier: p_2?,
    state: x_2,
    orientation: Orientation?,
    enabled: Boolean,
    reverseDirection: Boolean,
    mask: Int
): p_2 {
    val reverse = if ((mask and 8) != 0) false else reverseDirection
    val isAnimating = state.l.value != null
    return modifier.draggable(state.f, orientation, enabled, null, isAnimating, p0_2(state, null, 1), reverse)
}

/**
 * Suspends until state.b has run the j_2 block toward targetValue, with velocity carried inside
 * the block. MutatePriority.Default is the lowest value of that library enum, so this run is
 * submitted at the least preferred priority.
 */
suspend fun animateTo(state: x_2, targetValue: Any?, velocity: Float) {
    val block = j_2(state, velocity, null)
    state.b(targetValue, MutatePriority.Default, block)
}

/**
 * Same as the three-argument overload, except that the starting velocity is read from state.k.o()
 * at the moment of the call instead of being supplied by the caller.
 */
suspend fun animateTo(state: x_2, targetValue: Any?) {
    animateTo(state, targetValue, state.k.o())
}

/**
 * Reads LocalContext through the composer and resolves id against that Context with s1.a_2.a.a,
 * returning that Long as is. composer must be a t_2; any other Composer, or null, fails the cast.
 * EmptyStateView, IconTextButton and CloseButton call it while composing.
 */
fun colorResource(id: Int, composer: Composer?): Long {
    val context = (composer as t_2).l(LocalContext) as Context
    return s1.a_2.a.a(context, id)
}

/**
 * Builds a slash-separated internal name by walking the containers upward. Each enclosing class
 * adds a "$" segment, and the package fragment supplies the prefix with dots turned into slashes.
 * typeMappingConfiguration is handed down unchanged at each level. Example: class C inside B
 * inside A in package p.q gives "p/q/A$B$C" after three recursive calls.
 */
fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: k_2): String {
    val container = klass.l_3()
    var name = klass.name
    if (name != null) {
        // A null name, or one whose b flag is set, is replaced by SpecialNames.c before the simple name is
        // taken.
        if (name.b) {
            name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
        }
    } else {
        name = SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME
    }
    // c() gives the string form of the name after substitution, so a nameless class contributes
    // the SpecialNames safe identifier as its segment instead of failing.
    val simpleName = name.c()
    if (container is PackageFragmentDescriptor) {
        // Any PackageFragmentDescriptor that reaches this point must be a
        // PackageFragmentDescriptorImpl, because its e field supplies the package name used for
        // the prefix.
        val fqName = (container as PackageFragmentDescriptorImpl).e
        // When fqName.d() is true no prefix is added and the bare simple name is returned;
        // otherwise package p.q with simple name C gives "p/q/C".
        return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + simpleName else simpleName
    }
    val containingClass = container as? ClassDescriptor
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    // Nested classes recurse up their containers and are joined with '$', e.g. "a/b/Outer$Inner".
    // A container that is neither PackageFragmentDescriptor nor ClassDescriptor throws IllegalArgumentException.
    return computeInternalName(containingClass, typeMappingConfiguration) + "\$" + simpleName
}

/**
 * Delegates to f_2.d, which takes the target file, the raw stream and the append flag, and wraps
 * the result in a new f_2 stream.
 */
@Throws(FileNotFoundException::class)
fun wrapFileOutputStream(file: File?, stream: FileOutputStream?, append: Boolean): io.sentry.instrumentation.file.f_2 {
    return io.sentry.instrumentation.file.f_2(io.sentry.instrumentation.file.f_2.d(file, stream, append))
}

/**
 * Overwrite variant: append is fixed at false, and the file and stream are passed to f_2.d in the
 * same way as in the three-argument overload.
 */
@Throws(FileNotFoundException::class)
fun wrapFileOutputStream(stream: FileOutputStream?, file: File?): io.sentry.instrumentation.file.f_2 {
    return io.sentry.instrumentation.file.f_2(io.sentry.instrumentation.file.f_2.d(file, stream, false))
}

/**
 * The parent span is chosen by io.sentry.util.e_2.a between two lookups on Sentry.b().
 */
fun wrapFileOutputStream(stream: FileOutputStream?, descriptor: FileDescriptor?): io.sentry.instrumentation.file.f_2 {
    val parentSpan: ISpan? = if (io.sentry.util.e_2.a) {
        Sentry.b().k()
    } else {
        Sentry.b().a()
    }
    // A child span named "file.write" is started only when a parent span was found. With no
    // parent, span is null and the wrapper is built without a span.
    val span = parentSpan?.r("file.write")
    val options = Sentry.b().u()
    // The file slot is null because only a descriptor is known; the descriptor goes to the f_2
    // constructor separately, next to the init data.
    val initData = L4.f_2(null, span, stream, options)
    return io.sentry.instrumentation.file.f_2(initData, descriptor)
}

@Throws(FileNotFoundException::class)
fun wrapFileOutputStream(stream: FileOutputStream?, path: String?): io.sentry.instrumentation.file.f_2 {
    // A null path gives a null File rather than a File built from some default, and append is
    // fixed at false, as in the File-based overload.
    return io.sentry.instrumentation.file.f_2(
        io.sentry.instrumentation.file.f_2.d(if (path != null) File(path) else null, stream, false)
    )
}

fun enumEntries(entries: Array<Enum<*>>): rj.b_2 {
    return rj.b_2(entries)
}

// Walks the node chain for the first semantics node that merges its descendants.
fun findMergingSemanticsNode(layoutNode: F_2): SemanticsModifierNode? {
    // Starts at the node held in q0.f. The scan runs only when bit 8 of head.d_3 is set; otherwise
    // found stays null and null is returned without visiting any node.
    val head = layoutNode.q0.f as Modifier.Node
    var node: Modifier.Node? = head
    var found: Modifier.Node? = null
    if ((head.d_3 and 8) != 0) {
        // Outer loop: follows the chain through f and inspects only nodes whose c has bit 8. It
        // stops at the first node whose d_3 lacks bit 8, so no node after that one is visited.
        outer@ while (node != null) {
            if ((node.c and 8) != 0) {
                var current: Modifier.Node? = node
                // The stack is created only when a DelegatingNode has two or more qualifying
                // delegates, with room for 16 entries at first; a chain without branching never
                // allocates one.
                var stack: MutableVector? = null
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        // Only a SemanticsModifierNode whose w0() is true ends the search; other SemanticsModifierNode nodes are passed
                        // over. Null is returned when none qualifies.
                        if (current.w0()) {
                            found = current
                            break@outer
                        }
                    } else if ((current.c and 8) != 0 && current is DelegatingNode) {
                        // Walks the delegate list through f. The first delegate with bit 8 of c
                        // becomes current directly; from the second one on, current (if still set)
                        // and each further delegate are pushed. Example: delegates A and B both
                        // qualify, so current becomes A, then A and B are pushed and count ends at
                        // 2; the pop below returns B first, so B's subtree is searched before A's.
                        var delegate: Modifier.Node? = current.g0
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 8) != 0) {
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        // A single matching delegate is descended into at once. Otherwise the next
                        // node comes from stack.pop(), and the inner loop ends when that
                        // yields null.
                        if (count == 1) {
                            continue
                        }
                    }
                    current = stack.pop()
                }
            }
            if ((node.d_3 and 8) == 0) {
                break
            }
            node = node.f
        }
    }
    // The cast only narrows the type: found is assigned solely in the SemanticsModifierNode
    // branch, so it is either null or already of that type.
    return found as SemanticsModifierNode?
}

/**
 * Linear interpolation: fraction 0 gives start, 1 gives stop, and values outside 0..1 extrapolate.
 * lerp(10f, 20f, 0.25f) is 0.25*20 + 0.75*10 = 12.5, and lerp(10f, 20f, 2f) is 2*20 - 1*10 = 30.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return fraction * stop + (1.0f - fraction) * start
}

/**
 * Maps a KotlinType to the JVM type value built through k_2 and e_2. The cases are tried in order:
 * suspend function rewrite, primitive, primitive array or mapped built-in, intersection, error
 * class, Array, alias expansion of classes, annotation KClass, plain class, type parameter and
 * type alias. Primitive, mapped built-in, KClass and plain class results are reported to
 * writeGenericType.c with the original type and the mode in force. The error class and the array
 * wrapper are returned without a report, and recursive calls report their own leaves.
 */
fun mapType(kotlinType: KotlinType, mode: TypeMappingMode, writeGenericType: Function3<Any?, Any?, Any?, Any?>): Any? {
    val defaultConfiguration = k_2.d
    // A suspend function type is rebuilt as an ordinary function type and mapped again. The
    // original parameter types are kept, one more parameter is appended whose type is built on the
    // FAKE_CONTINUATION class with the original return type as its single argument, and the return
    // slot gets o() of the built-ins. Example: a suspend type over (Int) returning String becomes
    // one over (Int, FAKE_CONTINUATION of String).
    if (FunctionTypesKt.isSuspendFunctionType(kotlinType)) {
        FunctionTypesKt.isSuspendFunctionType(kotlinType)
        val builtIns = om.d_2.o0(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = FunctionTypesKt.getReceiverTypeFromFunctionType(kotlinType)
        val contextReceiverTypes = FunctionTypesKt.getContextReceiverTypesFromFunctionType(kotlinType)
        val parameterTypes = (FunctionTypesKt.getValueParameterTypesFromFunctionType(kotlinType) as Iterable<TypeProjection>).map { it.b() }
        val attributes = TypeAttributes.c
        val functionConstructor = SuspendFunctionTypesKt.FAKE_CONTINUATION_CLASS_DESCRIPTOR.y()
        FunctionTypesKt.getReturnTypeFromFunctionType(kotlinType)
        val returnType = (kotlinType.n().single() as TypeProjection).b()
        val arguments = parameterTypes.plus(
            KotlinTypeFactory.r(attributes, functionConstructor, com.google.firebase.messaging.e_2.V(om.d_2.U(returnType)), false)
        )
        val nullableAnyType = om.d_2.o0(kotlinType).o()
        // The rebuilt type keeps the original annotations, receiver and context receivers, and Q_3
        // applies kotlinType.s() to it before the recursive call with the same mode and writer.
        return mapType(
            FunctionTypesKt.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes, arguments, nullableAnyType, false)
                .Q_3(kotlinType.s()),
            mode,
            writeGenericType
        )
    }
    // Resolves a SimpleType: S first; when S gives null, W0 is applied to the flexible form from
    // R. Only the primitive, array and built-in checks below use this simple type's constructor;
    // the intersection, error and class checks read kotlinType's own constructor.
    var simpleType: SimpleType? = om.d_2.S(kotlinType)
    if (simpleType == null) {
        val flexibleType = om.d_2.R(kotlinType)
        if (flexibleType != null) {
            simpleType = om.d_2.W0(flexibleType)
            if (simpleType == null) {
                simpleType = om.d_2.S(kotlinType)!!
            }
        } else {
            simpleType = om.d_2.S(kotlinType)!!
        }
    }
    val typeConstructor = om.d_2.p1(simpleType)
    var primitiveOrArrayType: Any? = null
    // G0 on the constructor gates the whole primitive, primitive-array and built-in block. When it
    // is false the mapping goes straight to the intersection and descriptor checks, with
    // primitiveOrArrayType still null.
    if (om.d_2.G0(typeConstructor)) {
        // Each step of this block checks again that the constructor is a TypeConstructor, and
        // otherwise throws IllegalArgumentException whose message names the constructor and its
        // class.
        if ((typeConstructor as Any) !is TypeConstructor) {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor).append(", ")
            throw IllegalArgumentException(
                androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeConstructor.javaClass, builder).toString()
            )
        }
        // getPrimitiveType is non-null only for the eight primitive classes, and the when covers
        // all eight, mapping each one to its fk.p_2 constant.
        val primitiveType = KotlinBuiltIns.getPrimitiveType(typeConstructor.j() as ClassDescriptor)
        if (primitiveType != null) {
            val jvmType: fk.o_2 = when (primitiveType) {
                PrimitiveType.BOOLEAN -> fk.p_2.a
                PrimitiveType.CHAR -> fk.p_2.b
                PrimitiveType.BYTE -> fk.p_2.c
                PrimitiveType.SHORT -> fk.p_2.d
                PrimitiveType.INT -> fk.p_2.e
                PrimitiveType.FLOAT -> fk.p_2.f
                PrimitiveType.LONG -> fk.p_2.g
                PrimitiveType.DOUBLE -> fk.p_2.h
            }
            // The primitive counts as nullable when P0 holds for kotlinType or when the type
            // carries the enhanced-nullability annotation; the flag goes with the fk.p_2 constant
            // to e_2.y.
            val isNullable = om.d_2.P0(kotlinType) || om.d_2.A0(kotlinType, JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
            primitiveOrArrayType = com.google.firebase.messaging.e_2.y(jvmType, isNullable)
        } else {
            if ((typeConstructor as Any) !is TypeConstructor) {
                val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor).append(", ")
                throw IllegalArgumentException(
                    androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeConstructor.javaClass, builder).toString()
                )
            }
            // A primitive array becomes "[" followed by the d() form of its element type: an
            // IntArray gives "[" plus uk.c_2.b(INT).d().
            val arrayElementType = KotlinBuiltIns.getPrimitiveArrayType(typeConstructor.j() as ClassDescriptor)
            if (arrayElementType != null) {
                primitiveOrArrayType = k_2.c("[" + uk.c_2.b(arrayElementType).d())
            } else {
                if ((typeConstructor as Any) !is TypeConstructor) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor).append(", ")
                    throw IllegalArgumentException(
                        androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeConstructor.javaClass, builder).toString()
                    )
                }
                val classifier = typeConstructor.j()
                // Only classes under the kotlin package are looked up in JavaToKotlinClassMap. The
                // Java counterpart is used when mode.g is set, or when the class id matches no
                // entry's a in mutabilityMappings. If neither holds, primitiveOrArrayType stays
                // null and the type falls through to the plain class path further down.
                if (classifier != null && KotlinBuiltIns.isUnderKotlinPackage(classifier)) {
                    if ((typeConstructor as Any) !is TypeConstructor) {
                        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(typeConstructor).append(", ")
                        throw IllegalArgumentException(
                            androidx.recyclerview.widget.i.q(kotlin.jvm.internal.z_2.a, typeConstructor.javaClass, builder).toString()
                        )
                    }
                    val fqName = tk.d_2.h(typeConstructor.j() as ClassDescriptor)
                    val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
                    if (classId != null &&
                        (mode.g || (JavaToKotlinClassMap.INSTANCE.mutabilityMappings as Iterable<*>).none { (it as JavaToKotlinClassMap.PlatformMutabilityMapping).a == classId })
                    ) {
                        primitiveOrArrayType = k_2.d(uk.b_2.b(classId).e())
                    }
                }
            }
        }
    }
    // The value found above goes through e_2.y once more, now with mode.a, before it is reported
    // and returned; for a primitive this is a second e_2.y call, after the nullability one.
    if (primitiveOrArrayType != null) {
        val result = com.google.firebase.messaging.e_2.y(primitiveOrArrayType, mode.a)
        writeGenericType.c(kotlinType, result, mode)
        return result
    }
    val constructor = kotlinType.q()
    // An intersection type is mapped through its alternative type after i1. One without an
    // alternative raises AssertionError listing the component types.
    if (constructor is IntersectionTypeConstructor) {
        val alternativeType = constructor.a
        if (alternativeType == null) {
            val types = constructor.b
            throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " +
                    types.joinToString(null, null, null, null, 63)
            )
        }
        return mapType(om.d_2.i1(alternativeType), mode, writeGenericType)
    }
    // A constructor with no descriptor cannot be mapped and raises UnsupportedOperationException
    // naming the type.
    val descriptor = constructor.j()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    // Descriptors accepted by ErrorUtils.f map to "error/NonExistentClass" and are not reported to
    // writeGenericType.
    if (ErrorUtils.isError(descriptor)) {
        val errorType = k_2.d("error/NonExistentClass")
        descriptor as ClassDescriptor
        return errorType
    }
    val isClass = descriptor is ClassDescriptor
    val isForAnnotationParameter = mode.c
    // A Kotlin Array needs exactly one type argument; any other count throws. An element projected
    // with in maps to java/lang/Object. Otherwise the element is mapped recursively, which reports
    // the element to the writer, and the result is "[" plus k_2.h of that element; the array
    // itself is not reported.
    if (isClass && KotlinBuiltIns.isArray(kotlinType)) {
        if (kotlinType.n().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val argument = kotlinType.n()[0] as TypeProjection
        val elementType = argument.b()
        val elementAsmType: Any? = if (argument.a() == Variance.IN_VARIANCE) {
            k_2.d("java/lang/Object")
        } else {
            val variance = argument.a()
            // Outside annotation parameters the element mode follows the projection: invariant
            // uses mode.i, other projections use mode.f, and each falls back to mode when it is
            // null. Inside annotation parameters (mode.c) the caller's mode is kept. Example:
            // Array<String> maps String under mode.i.
            val elementMode = if (!isForAnnotationParameter) {
                when (variance) {
                    Variance.IN_VARIANCE -> mode.h ?: mode
                    Variance.INVARIANT -> mode.i ?: mode
                    else -> mode.f ?: mode
                }
            } else {
                mode
            }
            mapType(elementType, elementMode, writeGenericType)
        }
        return k_2.c("[" + k_2.h(elementAsmType as fk.p_2))
    }
    if (isClass) {
        // When pk.h_2.b accepts the descriptor and mode.b is false, the expanded type is computed
        // with a fresh HashSet. It is mapped under a new TypeMappingMode built from mode's values,
        // with true in the second position and false in the tenth. If the expansion gives null,
        // the class is mapped as usual below.
        if (pk.h_2.b(descriptor) && !mode.b) {
            val expandedType = ExpandedTypeUtilsKt.computeExpandedTypeInner(SimpleClassicTypeSystemContext.INSTANCE, kotlinType, HashSet<Any?>()) as KotlinType?
            if (expandedType != null) {
                return mapType(
                    expandedType,
                    TypeMappingMode(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
                    writeGenericType
                )
            }
        }
        // Inside annotation parameters, the StandardNames.FqNames.P class maps to java/lang/Class.
        if (isForAnnotationParameter && KotlinBuiltIns.classFqNameEquals(descriptor as ClassDescriptor, StandardNames.FqNames.kClass)) {
            val classType = k_2.d("java/lang/Class")
            writeGenericType.c(kotlinType, classType, mode)
            return classType
        }
        var classDescriptor = descriptor as ClassDescriptor
        classDescriptor.a()
        // An enum entry maps to its enum class: the entry's container replaces it before the name
        // is computed, so every entry of enum E gives E's internal name.
        if (classDescriptor.d() == ClassKind.ENUM_ENTRY) {
            classDescriptor = classDescriptor.l_3() as ClassDescriptor
        }
        val original = classDescriptor.a()
        // Internal names here always use the fixed configuration k_2.d, not one from the caller;
        // the result is reported to writeGenericType before it is returned.
        val asmType = k_2.d(computeInternalName(original, defaultConfiguration))
        writeGenericType.c(kotlinType, asmType, mode)
        return asmType
    }
    if (descriptor is TypeParameterDescriptor) {
        val upperBound = om.d_2.u0(descriptor)
        // A type parameter maps to its upper bound; when kotlinType.s() is true the bound is
        // passed through TypeUtils.h with true. Mk.c_2.a replaces the caller's writeGenericType for the
        // bound.
        return mapType(if (kotlinType.s()) TypeUtils.h(upperBound, true) else upperBound, mode, FunctionsKt.getDO_NOTHING_3())
    }
    // Any other descriptor is accepted only when it is an TypeAliasDescriptor and mode.j is set. Everything
    // else throws UnsupportedOperationException.
    if (descriptor !is TypeAliasDescriptor || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    // An alias that reaches this point must be a DeserializedTypeAliasDescriptor; o1() gives the
    // type that is mapped next, with the same mode and writer.
    return mapType((descriptor as DeserializedTypeAliasDescriptor).o1(), mode, writeGenericType)
}

/**
 * Returns a fixed label from N_2.n when spendings is for the current month of the current year.
 * Otherwise it returns the full month name in the default locale, a space and the year; month 3
 * under an English default locale gives "March", a space and spendings.year. Month and year are
 * compared separately, so the same month in another year takes the long form.
 */
fun formatSpendingsPeriod(spendings: Spendings): String {
    val now = LocalDateTime.now()
    val label: String
    if (now.month.value == spendings.month && now.year == spendings.year) {
        label = N_2.n(db.c_2.b, 2131888265, "getString(...)")
    } else {
        val month = spendings.month
        // withMonth swaps only the month of today's date to obtain a Month value; a
        // spendings.month outside 1..12 makes withMonth throw DateTimeException.
        val displayName = LocalDate.now().withMonth(month).month
            .getDisplayName(TextStyle.FULL, Locale.getDefault())
        label = displayName + " " + spendings.year
    }
    return label
}

/**
 * Skippable wrapper that hands state, viewModel and onFavoriteClick to LocationPanelContent;
 * modifier and showHeader only feed the dirty mask and the restart lambda.
 */
fun LocationPanel(
    modifier: p_2?,
    showHeader: Boolean,
    state: cm.b_2,
    viewModel: L6.b_2?,
    onFavoriteClick: Zb.e_2?,
    composer: Composer?,
    changed: Int
) {
    var headerShown = showHeader
    val composerImpl = composer as t_2
    composerImpl.e0(794086032)
    // Each parameter owns a 3-bit slot: modifier at 0xe, then 0x70, 0x380, 0x1c00 and 0xe000.
    // Where the caller left a slot at zero, the value is compared: a different value sets twice
    // the slot's same-value bit, and an equal one sets that bit. showHeader's slot is set to 0x30
    // without any comparison, so it never blocks the skip on its own.
    var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(state)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(viewModel)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onFavoriteClick)) 16384 else 8192)
    }
    // Example: with all values equal, dirty is 2 | 0x30 | 128 | 1024 | 8192 = 9394, and 9394 &
    // 0xb6db = 9362, so the body is skipped when G() allows it. If state differs, its slot holds
    // 256 instead of 128; dirty becomes 9522, the masked value is 9234 and the body runs.
    if ((0xb6db and dirty) == 9362 && composerImpl.G()) {
        composerImpl.V()
    } else {
        composerImpl.c0(-475240971)
        // Shifting right by 6 moves the state, viewModel and onFavoriteClick slots (bits 7 to 15)
        // to bits 1 to 9, which are the callee's slots for the same three values; 0x3fe keeps
        // those bits and drops bit 0.
        LocationPanelContent(state, viewModel, onFavoriteClick, composerImpl, (dirty shr 6) and 0x3fe)
        headerShown = false
        composerImpl.s(false)
    }
    // w() closes the restart group and returns its scope, or null. When a scope exists, its d gets
    // a G4.m_2 holding this call's arguments and changed, with headerShown as this pass left it.
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = G4.m_2(modifier, headerShown, state, viewModel, onFavoriteClick, changed, 7)
    }
}

fun LocationPanelContent(
    state: cm.b_2,
    viewModel: L6.b_2?,
    onFavoriteClick: Zb.e_2?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-128952380)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(viewModel)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onFavoriteClick)) 256 else 128)
    }
    // Skips when state, viewModel and onFavoriteClick all read as same: 146 is 0x92, the
    // same-value bits of slots 0 to 2.
    if ((dirty and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val modifierCompanion = Modifier.a
        val boxModifier = androidx.compose.foundation.layout.d_2.b(modifierCompanion, 0f, 220f, 1)
        val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.a, false)
        // Node emission keeps a fixed order: read the composite key hash P and the locals map n(),
        // materialize the modifier, check the applier, open the node with g0(), then create it
        // with m(nodeConstructor) while inserting (O true) or reuse the existing one with p0().
        // The policy, locals and modifier are then written through Updater, and the key hash only
        // on insert or when the stored value differs. Each g0() needs a matching s(true) after the
        // children.
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(boxModifier)
        val nodeConstructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Exactly one branch runs, each inside its own group key, so switching state from loading
        // to details does not reuse the slots of the earlier branch. h9.l_2.a shows a progress
        // indicator aligned by Alignment.e, h9.j_2 shows LocationDetails, and h9.k_2.a and
        // h9.m_2.a each show MessageView with their own pair of strings. Any other state leaves
        // the box empty.
        if (state.equals(h9.l_2.a)) {
            composerImpl.c0(-938882667)
            CircularProgressIndicator(boxScope.a(modifierCompanion, androidx.compose.ui.Alignment.e), 0L, 0f, composerImpl, 0, 6)
            composerImpl.s(false)
        } else if (state is h9.j_2) {
            composerImpl.c0(-938668891)
            // The changed word for LocationDetails keeps viewModel's slot (0x70) and
            // onFavoriteClick's slot (0x380) in place, and sets the state slot to 8 instead of
            // passing on the caller's bits.
            LocationDetails(state, viewModel, onFavoriteClick, composerImpl, (dirty and 0x380) or ((dirty and 0x70) or 8))
            composerImpl.s(false)
        } else if (state.equals(h9.k_2.a)) {
            composerImpl.c0(-938374949)
            MessageView(
                com.google.firebase.components.i.K(2131887114, composerImpl),
                com.google.firebase.components.i.K(2131887113, composerImpl),
                composerImpl,
                0
            )
            composerImpl.s(false)
        } else if (state.equals(h9.m_2.a)) {
            composerImpl.c0(-938045481)
            MessageView(
                com.google.firebase.components.i.K(2131887116, composerImpl),
                com.google.firebase.components.i.K(2131887115, composerImpl),
                composerImpl,
                0
            )
            composerImpl.s(false)
        } else {
            composerImpl.c0(-937772247)
            composerImpl.s(false)
        }
        // Closes the box node opened with g0() above; the restart scope is read after it.
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = Xc.a_2(state, viewModel, onFavoriteClick, changed, 14)
    }
}

/**
 * Has no dirty-mask check, so every call emits all of its content again. An outer column holds a
 * padded inner column (name text and the cj.a_2.f element for the coordinate), then
 * LocationActions between two r_2.F calls, then the address element whose action is ad.c_2(18,
 * viewModel, state).
 */
fun LocationDetails(
    state: h9.j_2,
    viewModel: L6.b_2?,
    onFavoriteClick: Zb.e_2?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-615174637)
    val modifierCompanion = Modifier.a
    val columnArrangement = Arrangement.c
    val startAlignment = androidx.compose.ui.Alignment.e0
    val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 0)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.n()
    val materialized = composerImpl.materialize(modifierCompanion)
    val nodeConstructor = n1.j_2.b
    // hasApplier is computed once and reused for the inner node, because both nodes are emitted
    // through the same composer and its applier.
    val hasApplier = composerImpl.a is Applier<*>
    if (!hasApplier) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    val setMeasurePolicy = n1.j_2.g
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    val setLocalMap = n1.j_2.f
    Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    val setModifier = n1.j_2.d
    Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
    val paddedModifier = modifierCompanion.padding(
        com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)
    )
    val headerPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 0)
    val headerKeyHash = composerImpl.P
    val headerLocalMap = composerImpl.n()
    val headerMaterialized = composerImpl.materialize(paddedModifier)
    if (!hasApplier) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(headerPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(headerLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.Q() != headerKeyHash) {
        N_2.v(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(headerMaterialized, setModifier)
    val location = state.b
    Text(
        location.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
        Ll.l_2.D((composerImpl.l(LocalTypography) as Typography).j), composerImpl, 0, 3120, 55294
    )
    cj.a_2.f(O4.c_2.E(location.coordinate), true, composerImpl, 56, 0)
    // Closes the inner header column; the outer column stays open until the final s(true).
    composerImpl.s(true)
    r_2.F(null, 0L, 0f, 0f, composerImpl, 0, 15)
    val actionLocation = state.b
    val canFavorite = state.d
    // The changed word for LocationActions keeps viewModel in slot 1 (0x70) and fills the location
    // slot with 0x200. Shifting left 6 moves onFavoriteClick from slot 2 (bits 7 to 9) to slot 4
    // (bits 13 to 15), its position in LocationActions.
    LocationActions(
        state.a, viewModel, actionLocation, canFavorite, onFavoriteClick, composerImpl,
        (changed and 0x70) or 0x200 or ((changed shl 6) and 0xe000)
    )
    r_2.F(null, 0L, 0f, 0f, composerImpl, 0, 15)
    com.google.android.gms.common.api.internal.q_2.g(
        modifierCompanion.fillMaxWidth(1f).padding(16f),
        location.address,
        ad.c_2(18, viewModel, state),
        composerImpl,
        70
    )
    composerImpl.s(true)
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = Xc.a_2(state, viewModel, onFavoriteClick, changed, 15)
    }
}

fun SearchContent(
    modifier: p_2?,
    searchInput: String,
    isLoading: Boolean,
    onBack: Function0<*>?,
    onSearchInputChange: Function1<*, *>?,
    onClear: Function0<*>?,
    onCurrentLocationClick: Function0<*>?,
    historyItems: List<*>,
    searchResults: List<*>?,
    favoriteSuggestions: k9.a_2,
    onFavoriteSelected: Function1<*, *>?,
    onEditFavorites: Function0<*>?,
    onHistorySelected: Function1<*, *>?,
    onSuggestionSelected: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1962013933)
    val modifierCompanion = Modifier.a
    // Bit 0 of defaults replaces the modifier with Modifier.a. The restart lambda receives the
    // resolved value.
    val resolvedModifier: p_2? = if ((defaults and 1) != 0) {
        modifierCompanion
    } else {
        modifier
    }
    val keyboardController = composerImpl.l(LocalSoftwareKeyboardController) as SoftwareKeyboardController
    composerImpl.c0(1893799450)
    // invalid decides whether the stored noResults flag is computed again. For isLoading's slot
    // (0x380), a caller mark of 0x100 (different) invalidates at once, 0x80 (same) or 0x180
    // (static) never does, and 0 (unknown) falls back to comparing with h(isLoading).
    // searchInput's slot works the same way with 0x20, 0x10 and 0x30, and searchResults is always
    // compared with g().
    val invalid = (((((changed and 0x380) xor 0x180) > 256) && composerImpl.h(isLoading)) || (changed and 0x180) == 256) or
        (((((changed and 0x70) xor 0x30) > 32) && composerImpl.g(searchInput)) || (changed and 0x30) == 32) or
        composerImpl.g(searchResults)
    var noResults = composerImpl.Q()
    if (invalid || noResults === Composer.a) {
        // noResults is true only when loading is over, the input is non-empty and the results list
        // exists but is empty. Example: isLoading false, input "ab" and an empty list give true
        // and show NoResultsView; a null list or isLoading true give false and show the list.
        noResults = !isLoading && searchInput.length > 0 && searchResults != null && searchResults.isEmpty()
        composerImpl.m0(noResults)
    }
    val showNoResults = noResults as Boolean
    composerImpl.s(false)
    val columnPolicy = columnMeasurePolicy(Arrangement.c, androidx.compose.ui.Alignment.e0, composerImpl, 0)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.n()
    val materialized = composerImpl.materialize(resolvedModifier)
    val nodeConstructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    // changed and 0x7fff0 forwards the slots of searchInput through onClear (bits 4 to 18) as they
    // are, because q_2.k takes those five values at the same positions after its null first
    // argument. Bit 0 and the modifier slot are cleared.
    com.google.android.gms.common.api.internal.q_2.k(
        null, searchInput, isLoading, onBack, onSearchInputChange, onClear, composerImpl,
        changed and 0x7fff0, 1
    )
    if (showNoResults) {
        composerImpl.c0(580752879)
        NoResultsView(0, composerImpl)
        composerImpl.s(false)
    } else {
        composerImpl.c0(580916001)
        val listModifier = androidx.compose.foundation.a_2.a(
            modifierCompanion,
            (composerImpl.l(LocalColors) as Colors).a(),
            RectangleShape
        ).L(Modifier.fillMaxSize())
        val padding = 12f
        // The list fills the screen over the Colors.a() background with 12f padding on every side.
        // 384 marks the padding slot as static (0x180). defaults 250 sets bits 1, 3, 4, 5, 6 and
        // 7, so LazyColumnLayout supplies its own state, reverse flag, vertical arrangement,
        // horizontal alignment, fling behavior and scroll flag in place of the nulls and falses
        // passed here.
        LazyColumnLayout(
            listModifier, null, m0_2(padding, padding, padding, padding), false, null, null, null, false,
            j9.e_2(
                searchInput, historyItems, favoriteSuggestions, onCurrentLocationClick, onFavoriteSelected,
                onEditFavorites, onHistorySelected, onSuggestionSelected, keyboardController, searchResults
            ),
            composerImpl, 384, 250
        )
        composerImpl.s(false)
    }
    composerImpl.s(true)
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = j9.f_2(
            resolvedModifier, searchInput, isLoading, onBack, onSearchInputChange, onClear, onCurrentLocationClick,
            historyItems, searchResults, favoriteSuggestions, onFavoriteSelected, onEditFavorites, onHistorySelected,
            onSuggestionSelected, changed, changed1, defaults
        )
    }
}

/**
 * Has no skip check, so the chip is built on every call: a FilterChip selected when community.e is
 * true, using Color.i as the first color of A0_2.b and a selected color that depends on the system
 * dark theme.
 */
fun CommunityChip(community: vc.b_2, onClick: Function1<*, *>?, composer: Composer?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1383365332)
    val transparent = Color.i
    val selectedColor: Long
    // In dark theme the color comes from A4.k_2.b with its own group key; otherwise group
    // 892031648 wraps a read of Colors.f(). The two groups keep the slot table aligned when the
    // theme changes between calls.
    if (isSystemInDarkTheme(composerImpl)) {
        selectedColor = A4.k_2.b(composerImpl, 892028929, 2131034353, composerImpl, false)
    } else {
        composerImpl.c0(892031648)
        selectedColor = (composerImpl.l(LocalColors) as Colors).f()
        composerImpl.s(false)
    }
    val chipColors = A0_2.b(transparent, 0L, 0L, selectedColor, composerImpl, 446)
    composerImpl.c0(892033484)
    // A selected community (community.e) gets no border. Otherwise the border is 1f wide, and its
    // color is derived with Color.b at 0.24 from the theme color e().
    val border = if (community.e) {
        null
    } else {
        BorderStroke(1f, Color.b(0.24f, (composerImpl.l(LocalColors) as Colors).e()))
    }
    composerImpl.s(false)
    // ad.c_2(24, onClick, community) builds the click handler on each call, while the label
    // content lambda is remembered under key -830897715 with community captured.
    val clickHandler = ad.c_2(24, onClick, community)
    val label = rememberComposableLambda(-830897715, composerImpl, Cc.o_2(community, 18))
    FilterChip(
        community.e, clickHandler, null, false, null, null, border, chipColors, null, null, null, label,
        composerImpl, 16777216, 48, 1852
    )
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = W9.a_2(community, onClick, changed, 24)
    }
}

fun TermsSection(
    termsLink: String?,
    termsAccepted: Boolean,
    onTermsAcceptedChanged: Function1<*, *>,
    hasDriversLicense: Boolean,
    onHasDriversLicenseChanged: Function1<*, *>,
    termsLabel: String?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1919670745)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(termsLink)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(termsAccepted)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onTermsAcceptedChanged)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.h(hasDriversLicense)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onHasDriversLicenseChanged)) 16384 else 8192)
    }
    var label = termsLabel
    if ((0x70000 and changed) == 0) {
        // termsLabel (slot 0x70000) is compared only when its default bit 0x20 is clear. With the
        // default in use the slot gets 65536, the same-value mark, because the value is replaced
        // in the defaults step anyway.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.g(termsLabel)) 131072 else 65536)
    }
    // Skips only when all six slots read as same and skipping is allowed: 74898 is 0x12492, the
    // same-value bit of each slot.
    if ((dirty and 0x5b6db) == 74898 && composerImpl.G()) {
        composerImpl.V()
    } else {
        // X() opens the defaults group. When bit 0 of changed is set and E() is false, V() skips
        // it and label keeps the value passed in; otherwise a set bit 0x20 of defaults makes label
        // a fixed resource text. t() closes the group before any node is emitted.
        composerImpl.X()
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
        } else if ((defaults and 0x20) != 0) {
            label = com.google.firebase.components.i.K(2131888340, composerImpl)
        }
        composerImpl.t()
        val modifierCompanion = Modifier.a
        val columnPolicy = columnMeasurePolicy(Arrangement.c, androidx.compose.ui.Alignment.e0, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(modifierCompanion)
        val nodeConstructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val titleModifier = modifierCompanion.fillMaxWidth(1f).padding(0f, 24f, 0f, 0f, 13
        )
        val title = com.google.firebase.components.i.K(2131888341, composerImpl)
        val titleStyle = (composerImpl.l(LocalTypography) as Typography).f
        Text(
            title, titleModifier, (composerImpl.l(LocalColors) as Colors).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65528
        )
        // The card content lambda is remembered under key 709931374 and captures label, termsLink,
        // both boolean values and both callbacks; the title Text above stays outside the card.
        val cardModifier = A4.k_2.e(modifierCompanion, 12f, composerImpl, modifierCompanion, 1f)
        val cardContent = rememberComposableLambda(
            709931374, composerImpl,
            kc.a_2(label, termsLink, termsAccepted, onTermsAcceptedChanged, hasDriversLicense, onHasDriversLicenseChanged)
        )
        com.google.firebase.components.i.c(cardModifier, null, 0L, null, 0f, cardContent, composerImpl, 1572870, 62)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        // The restart lambda receives label after default resolution, not the termsLabel argument,
        // together with the original changed and defaults.
        scope.d = D5.J_2(
            termsLink, termsAccepted, onTermsAcceptedChanged, hasDriversLicense, onHasDriversLicenseChanged, label,
            changed, defaults
        )
    }
}

/**
 * Runs block once on a fresh o1_2 builder and only then reads builder.a to build the f2_2, so the
 * entries passed are those present when block returns.
 */
fun buildRegistry(block: Function1<o1_2, *>): f2_2 {
    val builder = o1_2()
    block.invoke(builder)
    val entries = builder.a
    return f2_2(entries)
}

/**
 * With no parameters, only changed == 0 allows the skip; any nonzero bit, such as the force bit 1,
 * emits the view again. A full-size column over Colors.a(), centered by Arrangement.e and
 * Alignment.f0, holds a Spacer from d0.u_2.b with 3f and then a padded inner column from d0.u_2.b
 * with 10f that shows the w0_2.w image and the message text.
 */
fun NoResultsView(changed: Int, composer: Composer?) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1025215010)
    if (changed == 0 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val modifierCompanion = Modifier.a
        val fillMaxSize = Modifier.fillMaxSize()
        val localColors = LocalColors
        val backgroundModifier = androidx.compose.foundation.a_2.a(
            fillMaxSize, (composerImpl.l(localColors) as Colors).a(), RectangleShape
        )
        val centerArrangement = Arrangement.e
        val centerAlignment = androidx.compose.ui.Alignment.f0
        val columnPolicy = columnMeasurePolicy(centerArrangement, centerAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(backgroundModifier)
        val nodeConstructor = n1.j_2.b
        val hasApplier = composerImpl.a is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = n1.j_2.g
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = n1.j_2.f
        Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = n1.j_2.d
        Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
        Spacer(d0.u_2.b(modifierCompanion, 3f), composerImpl)
        val contentModifier = d0.u_2.b(modifierCompanion, 10f).fillMaxWidth(1f)
        val padding = 12f
        val paddedModifier = contentModifier.padding(padding)
        val innerPolicy = columnMeasurePolicy(Arrangement.c, centerAlignment, composerImpl, 48)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.n()
        val innerMaterialized = composerImpl.materialize(paddedModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(innerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != innerKeyHash) {
            N_2.v(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(innerMaterialized, setModifier)
        w0_2.w(
            modifierCompanion.fillMaxWidth(1f), null, null, 2131165705, null, null, null,
            null, null, 0f, null, null, composerImpl, 6, 0, 4086
        )
        val message = A4.k_2.i(modifierCompanion, padding, composerImpl, 2131888445, composerImpl)
        val messageStyle = (composerImpl.l(LocalTypography) as Typography).f
        Text(
            message, null, (composerImpl.l(localColors) as Colors).e(), 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0,
            false, 0, 0, null, messageStyle, composerImpl, 0, 0, 65018
        )
        // The two s(true) calls close the inner column and then the outer one, matching the two
        // g0() calls above in reverse order.
        composerImpl.s(true)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = O6.b_2(changed, 26)
    }
}

/**
 * No skip check: FlowRow is emitted on every call at full width with Arrangement.g(8f) between
 * items, and its content is a remembered lambda over the suggestions and the three callbacks.
 */
fun FavoriteSuggestionsRow(
    favoriteSuggestions: k9.a_2,
    onManageClick: Function0<*>?,
    onSuggestionClick: Function1<*, *>?,
    onEditClick: Function0<*>?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(1735754326)
    FlowRow(
        Modifier.a.fillMaxWidth(1f), Arrangement.g(8f), null, 0, 0, null,
        rememberComposableLambda(-1844796655, composerImpl, j9.a_2(favoriteSuggestions, onManageClick, onEditClick, onSuggestionClick)),
        composerImpl, 1572918, 60
    )
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = f6.b_2(changed, 6, favoriteSuggestions, onManageClick, onSuggestionClick, onEditClick)
    }
}

fun EmptyStateView(
    modifier: p_2,
    titleRes: Int,
    messageRes: Int,
    onButtonClick: i9.a_2?,
    composer: Composer?,
    changed: Int
) {
    var title = titleRes
    var message = messageRes
    val composerImpl = composer as t_2
    composerImpl.e0(1132893239)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // titleRes and messageRes are never compared: their slots get 0x10 and 0x80, the same-value
    // marks, so only modifier and onButtonClick can prevent the skip below.
    if ((changed and 0x70) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(onButtonClick)) 2048 else 1024)
    }
    // 1170 is 0x492, the same-value bit of slots 0 to 3; bit 0 and the remaining masked bits must
    // be clear.
    if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
        composerImpl.V()
    } else {
        composerImpl.X()
        val resolvedDirty: Int
        // When defaults are computed, title and message are set to fixed resource ids whatever was
        // passed; only the skip path through V() keeps the caller's values. Both paths clear the
        // bits of slots 1 and 2 (0x3f0) from resolvedDirty.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
            resolvedDirty = dirty and 0x3f0.inv()
        } else {
            title = 2131887106
            resolvedDirty = dirty and 0x3f0.inv()
            message = 2131887105
        }
        composerImpl.t()
        val modifierCompanion = Modifier.a
        val columnPolicy = columnMeasurePolicy(Arrangement.c, androidx.compose.ui.Alignment.e0, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(modifierCompanion)
        val nodeConstructor = n1.j_2.b
        val hasApplier = composerImpl.a is Applier<*>
        if (!hasApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = n1.j_2.g
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = n1.j_2.f
        Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = n1.j_2.d
        Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
        val contentModifier = d0.u_2.b(modifier, 1f)
        val contentPolicy = columnMeasurePolicy(Arrangement.e, androidx.compose.ui.Alignment.f0, composerImpl, 54)
        val contentKeyHash = composerImpl.P
        val contentLocalMap = composerImpl.n()
        val contentMaterialized = composerImpl.materialize(contentModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(contentPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(contentLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != contentKeyHash) {
            N_2.v(contentKeyHash, composerImpl, contentKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(contentMaterialized, setModifier)
        w0_2.w(null, null, null, 2131165696, null, null, null, null, null, 0f, null, null, composerImpl, 0, 0, 4087)
        val titleText = com.google.firebase.components.i.K(title, composerImpl)
        val localTypography = LocalTypography
        Text(
            titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Ll.l_2.D((composerImpl.l(localTypography) as Typography).j), composerImpl, 0, 0, 65534
        )
        Text(
            com.google.firebase.components.i.K(message, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, (composerImpl.l(localTypography) as Typography).j, composerImpl, 0, 0, 65534
        )
        composerImpl.s(true)
        r_2.F(null, colorResource(2131035110, composerImpl), 0f, 0f, composerImpl, 0, 13)
        val buttonBoxModifier = modifierCompanion.padding(16f, 10f)
        val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocalMap = composerImpl.n()
        val boxMaterialized = composerImpl.materialize(buttonBoxModifier)
        if (!hasApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
            N_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Shifting left 18 moves onButtonClick from slot 3 (bits 10 to 12) to slot 9 (bits 28 to
        // 30), matching its tenth-argument position; 0x6000 marks slot 4, the constant true, as
        // static.
        w0_2.b.h(
            boxScope.a(modifierCompanion.fillMaxWidth(1f), androidx.compose.ui.Alignment.e),
            com.google.firebase.components.i.K(2131886317, composerImpl), false, false, true, 0L, null, null, null,
            onButtonClick, composerImpl, ((resolvedDirty shl 18) and 0x70000000) or 0x6000, 8, 492
        )
        // Closes the button box and then the outer column; the content column was closed by the
        // earlier s(true).
        composerImpl.s(true)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = E7.d_2(modifier, title, message, onButtonClick, changed, 1)
    }
}

/**
 * No skip check: every call emits a full-width card with 12f rounded corners on the Colors.a()
 * background, and its content lambda, remembered under key 1006672495, captures all thirteen
 * display values and callbacks.
 */
fun TicketCard(
    isExpanded: Boolean,
    onToggle: Function0<*>,
    qrCode: ByteArray?,
    headline: String?,
    items: List<*>?,
    validFrom: OffsetDateTime?,
    subtitle: String?,
    detail: String?,
    secondaryDetail: String?,
    footnote: String?,
    validUntil: OffsetDateTime?,
    purchasedAt: OffsetDateTime?,
    onShowDetails: Function0<*>?,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-101616180)
    val cardModifier = Modifier.a.fillMaxWidth(1f)
    val background = (composerImpl.l(LocalColors) as Colors).a()
    com.google.firebase.components.i.c(
        cardModifier, RoundedCornerShape(12f), background, null, 0f,
        rememberComposableLambda(
            1006672495, composerImpl,
            v8.q_2(
                qrCode, headline, onToggle, isExpanded, onShowDetails, items, validFrom, subtitle, detail,
                secondaryDetail, footnote, validUntil, purchasedAt
            )
        ),
        composerImpl, 1769478, 24
    )
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = v8.e_2(
            isExpanded, onToggle, qrCode, headline, items, validFrom, subtitle, detail, secondaryDetail, footnote,
            validUntil, purchasedAt, onShowDetails, changed, changed1
        )
    }
}

fun LazyColumnLayout(
    modifier: p_2?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-740714857)
    val modifierDefault = defaults and 1
    // Each defaults bit matches a parameter index: 1 modifier, 2 state, 4 contentPadding, 8
    // reverseLayout, 0x10 verticalArrangement, 0x20 horizontalAlignment, 0x40 flingBehavior and
    // 0x80 userScrollEnabled. A defaulted modifier, padding, reverse flag, alignment or scroll
    // flag is marked static outright, while a defaulted state, arrangement or fling is marked same
    // without comparing, since its real value is produced below.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(contentPadding)) 256 else 128)
    }
    val reverseDefault = defaults and 8
    if (reverseDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(reverseLayout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.g(verticalArrangement)) 16384 else 8192)
    }
    val alignmentDefault = defaults and 0x20
    var alignment = horizontalAlignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(horizontalAlignment)) 131072 else 65536)
    }
    var fling = flingBehavior
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288)
    }
    val scrollDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
    }
    val resolvedModifier: p_2?
    val resolvedState: LazyListState?
    val arrangement: Arrangement.Vertical?
    var reverse: Boolean
    // 38347922 is 0x2492492, the same-value bit of all nine slots, with bit 0 required to be
    // clear.
    if ((dirty and 0x2492493) == 38347922 && composerImpl.G()) {
        composerImpl.V()
        resolvedModifier = modifier
        resolvedState = state
        arrangement = verticalArrangement
        reverse = reverseLayout
    } else {
        composerImpl.X()
        // On the skip-defaults path (force bit set, E() false) the caller's values are kept, and
        // the slots of a defaulted state, arrangement or fling are cleared so they no longer claim
        // same when forwarded.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            resolvedModifier = modifier
            resolvedState = state
            arrangement = verticalArrangement
            dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
            reverse = reverseLayout
        } else {
            resolvedModifier = if (modifierDefault != 0) {
                Modifier.a
            } else {
                modifier
            }
            reverse = false
            if ((defaults and 2) != 0) {
                // A defaulted state is remembered by rememberLazyListState starting at index 0
                // with offset 0; 3 is the defaults mask passed on to that call.
                resolvedState = rememberLazyListState(0, 0, 3, composerImpl)
                dirty = dirty and 0x70.inv()
            } else {
                resolvedState = state
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = m0_2(zero, zero, zero, zero)
            }
            if (reverseDefault == 0) {
                reverse = reverseLayout
            }
            if ((defaults and 0x10) != 0) {
                // Takes Arrangement.c when not reversed and Arrangement.d when reversed. Moving this above
                // the reverse resolution would pick the arrangement from the unresolved false.
                arrangement = if (!reverse) {
                    Arrangement.c
                } else {
                    Arrangement.d
                }
                dirty = dirty and 0xe000.inv()
            } else {
                arrangement = verticalArrangement
            }
            if (alignmentDefault != 0) {
                alignment = androidx.compose.ui.Alignment.e0
            }
            if ((defaults and 0x40) != 0) {
                // The default fling is remembered and built again only when the spline decay spec
                // fails g() or the slot is empty; its dirty slot is then cleared.
                val decaySpec = rememberSplineBasedDecay(composerImpl)
                val decayChanged = composerImpl.g(decaySpec)
                var rememberedFling = composerImpl.Q()
                if (decayChanged || rememberedFling === Composer.a) {
                    rememberedFling = a0.q_2(decaySpec)
                    composerImpl.m0(rememberedFling)
                }
                fling = rememberedFling as a0.q_2
                dirty = dirty and 0x380000.inv()
            }
            if (scrollDefault != 0) {
                scrollEnabled = true
            }
        }
        composerImpl.t()
        // Remaps the bits to cm.b_2.j's argument order: modifier, state, padding and reverse keep
        // slots 0 to 3, and 0x6000 marks slot 4, the constant true, as static. Fling and scroll
        // move down one slot through shifted, alignment moves from slot 5 to 8 (shift left 9) and
        // arrangement from slot 4 to 9 (shift left 15). The second word carries content from slot
        // 8 to its own slot 2, argument 12.
        val shifted = dirty shr 3
        cm.b_2.j(
            resolvedModifier, resolvedState, padding, reverse, true, fling, scrollEnabled, 0, alignment, arrangement,
            null, null, content, composerImpl,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (shifted and 0x380000) or ((dirty shl 9) and 0xe000000) or
                ((dirty shl 15) and 0x70000000),
            (dirty shr 18) and 0x380, 3200
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = e0.b_2(
            resolvedModifier, resolvedState, padding, reverse, arrangement, alignment, fling, scrollEnabled, content,
            changed, defaults, 0
        )
    }
}

fun LazyVerticalGridLayout(
    modifier: p_2,
    state: LazyGridState,
    columns: f0.c_2?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    content: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-649686062)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The columns slot picks its comparison by bit 0x200 of changed: g() when that bit is
        // clear, i() when it is set.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.g(columns) else composerImpl.i(columns)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(contentPadding)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(reverseLayout)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.g(flingBehavior)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(verticalArrangement)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.g(horizontalArrangement)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (composerImpl.i(content)) 4 else 2)
    } else {
        changed1
    }
    // 306783378 is 0x12492492, the same-value bit of all ten slots in changed, and content's slot
    // in dirty1 must read 2 as well.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.G()) {
        composerImpl.V()
    } else {
        composerImpl.X()
        val empty = Composer.a
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
        }
        composerImpl.t()
        val shifted = dirty shr 3
        val stateBits = shifted and 0xe
        // providerBits puts state's slot at slot 0 and content's slot from dirty1 at slot 1, yet
        // only the state slot is checked. Content is read through latestContent, a State refreshed
        // on each composition, so a new content lambda reaches the derived item provider without
        // building it again.
        val providerBits = stateBits or ((dirty1 shl 3) and 0x70)
        val latestContent = rememberUpdatedState(content, composerImpl)
        val providerInvalid = ((((providerBits and 0xe) xor 6) > 4) && composerImpl.g(state)) || (providerBits and 6) == 4
        var itemProvider = composerImpl.Q()
        if (providerInvalid || itemProvider === empty) {
            val policy = referentialEqualityPolicy()
            // Both derived states use referential equality, so readers are notified only when the
            // computed object is a different instance. The interval content follows latestContent,
            // and the item provider follows the interval content and state.
            val intervalContentState = derivedStateOf(policy, B_2(latestContent, 2))
            val itemProviderState = derivedStateOf(policy, ad.c_2(12, intervalContentState, state))
            // The stored provider wraps itemProviderState under the property name "value", so each
            // later call reads the current derived value and not the one present at creation.
            itemProvider = Wk.i(0, 2, androidx.compose.runtime.State<Any?>::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;")
            composerImpl.m0(itemProvider)
        }
        val itemProviderLambda = itemProvider as Ej.l_2
        val shifted9 = dirty shr 9
        val semanticsBits = stateBits or (shifted9 and 0x70)
        // semanticsBits pairs state's slot (slot 0) with reverseLayout's slot, moved from slot 4
        // to slot 1 by shifting right 9; f0.x_2 is built again when either reports a change.
        val semanticsStateChanged = ((((semanticsBits and 0xe) xor 6) > 4) && composerImpl.g(state)) || (semanticsBits and 6) == 4
        val semanticsInvalid = (((((semanticsBits and 0x70) xor 0x30) > 32) && composerImpl.h(reverseLayout)) ||
            (semanticsBits and 0x30) == 32) or semanticsStateChanged
        var semanticsState = composerImpl.Q()
        if (semanticsInvalid || semanticsState === empty) {
            semanticsState = f0.x_2(state)
            composerImpl.m0(semanticsState)
        }
        val gridSemanticsState = semanticsState as f0.x_2
        // The coroutine scope is created only once: when the slot is empty,
        // androidx.recyclerview.widget.i.e stores a new composition scope, and later passes reuse
        // it and read its a.
        val rememberedScope = composerImpl.Q()
        val coroutineScope = (
            (if (rememberedScope === empty) androidx.recyclerview.widget.i.e(createCompositionCoroutineScope(composerImpl), composerImpl) else rememberedScope) as E_2
            ).a
        val graphicsContext = composerImpl.l(LocalGraphicsContext) as GraphicsContext
        // policyBits keeps dirty's slots 1 to 5 in place, and adds horizontalArrangement at slot 6
        // (from slot 9 by shifting right 9) and verticalArrangement at slot 7 (from slot 8 by
        // shifting right 3). Each term tests one slot the same way: unknown compares, different
        // invalidates, same or static does not. Example: reverseLayout marked different sets
        // 0x4000, so (policyBits and 0x6000) == 16384 and a new Fc.n_2 policy is built.
        val policyBits = (dirty and 0x7fff0) or (shifted9 and 0x380000) or (shifted and 0x1c00000)
        val policyStateChanged = ((((policyBits and 0x70) xor 0x30) > 32) && composerImpl.g(state)) || (policyBits and 0x30) == 32
        val policyInvalid = ((((((policyBits and 0x380) xor 0x180) > 256) && composerImpl.g(columns)) || (policyBits and 0x180) == 256) or
            policyStateChanged or
            (((((policyBits and 0x1c00) xor 0xc00) > 2048) && composerImpl.g(contentPadding)) || (policyBits and 0xc00) == 2048) or
            (((((0xe000 and policyBits) xor 0x6000) > 16384) && composerImpl.h(reverseLayout)) || (policyBits and 0x6000) == 16384) or
            (((((0x70000 and policyBits) xor 0x30000) > 131072) && composerImpl.h(true)) || (policyBits and 0x30000) == 131072) or
            (((((policyBits and 0x380000) xor 0x180000) > 1048576) && composerImpl.g(horizontalArrangement)) || (policyBits and 0x180000) == 1048576))
        // graphicsContext is compared on every pass, so a new LocalGraphicsContext value also
        // builds the measure policy again, even when every slot reads as same.
        val measureInvalid = (((((0x1c00000 and policyBits) xor 0xc00000) > 8388608) && composerImpl.g(verticalArrangement)) ||
            (policyBits and 0xc00000) == 8388608) or policyInvalid or composerImpl.g(graphicsContext)
        var measurePolicy = composerImpl.Q()
        if (measureInvalid || measurePolicy === empty) {
            val policy = Fc.n_2(
                state, contentPadding, reverseLayout, itemProviderLambda, columns, verticalArrangement,
                horizontalArrangement, coroutineScope as Wk.c_2, graphicsContext
            )
            composerImpl.m0(policy)
            measurePolicy = policy
        }
        val measure = measurePolicy as Function2<*, *, *>
        val orientation = Orientation.Vertical
        // The modifier chain is built in this order: the caller's modifier, state.i, state.j, the
        // lazy layout wrapper from c_2.a, d.c_2.G with beyondBounds and state.l, state.k.i_2, and
        // last scrollingContainer with flingBehavior and state.d_3.
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.L(state.i).L(state.j), itemProviderLambda, gridSemanticsState, orientation, userScrollEnabled,
            reverseLayout
        )
        // beyondBoundsInvalid looks only at state's slot, so f0.d_2 is built again only when state
        // reads as changed or unknown and unequal.
        val beyondBoundsInvalid = (((stateBits xor 6) > 4) && composerImpl.g(state)) || (shifted and 6) == 4
        var beyondBoundsState = composerImpl.Q()
        if (beyondBoundsInvalid || beyondBoundsState === empty) {
            beyondBoundsState = f0.d_2(state)
            composerImpl.m0(beyondBoundsState)
        }
        val beyondBounds = beyondBoundsState as f0.d_2
        val layoutDirection = composerImpl.l(LocalLayoutDirection) as LayoutDirection
        db.e_2.i(
            itemProviderLambda,
            d.c_2.G(
                    layoutModifier, beyondBounds, state.l, reverseLayout, layoutDirection, orientation,
                    userScrollEnabled, composerImpl, (shifted and 0x1c00) or 0x200 or (shifted and 0x380000)
                ).L(state.k.i_2).scrollingContainer(
                state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.d_3, null, composerImpl, 64
            ),
            state.m, measure, composerImpl, 0
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = f0.e_2(
            modifier, state, columns, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
            verticalArrangement, horizontalArrangement, content, changed, changed1
        )
    }
}

fun LazyRowLayout(
    modifier: p_2?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1724297413)
    val modifierDefault = defaults and 1
    var baseDirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        baseDirty = baseDirty or (if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16)
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    if (paddingDefault != 0) {
        baseDirty = baseDirty or 0x180
    } else if ((changed and 0x180) == 0) {
        baseDirty = baseDirty or (if (composerImpl.g(contentPadding)) 256 else 128)
    }
    val reverseDefault = defaults and 8
    if (reverseDefault != 0) {
        baseDirty = baseDirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        baseDirty = baseDirty or (if (composerImpl.h(reverseLayout)) 2048 else 1024)
    }
    var arrangement = horizontalArrangement
    if ((changed and 0x6000) == 0) {
        baseDirty = baseDirty or (if ((defaults and 0x10) == 0 && composerImpl.g(horizontalArrangement)) 16384 else 8192)
    }
    // verticalAlignment's slot (0x30000) is marked static without any check. Whenever defaults are
    // computed, alignment is set to Alignment.Z whatever was passed, so the caller's value is kept
    // only on the skip and skip-defaults paths.
    var dirty = baseDirty or 0x30000
    var fling = flingBehavior
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288)
    }
    val scrollDefault = defaults and 0x80
    var scrollEnabled = userScrollEnabled
    if (scrollDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
    }
    val resolvedModifier: p_2?
    val resolvedState: LazyListState?
    var reverse: Boolean
    val alignment: androidx.compose.ui.Alignment.Vertical?
    if ((dirty and 0x2492493) == 38347922 && composerImpl.G()) {
        composerImpl.V()
        resolvedModifier = modifier
        resolvedState = state
        reverse = reverseLayout
        alignment = verticalAlignment
    } else {
        composerImpl.X()
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            resolvedModifier = modifier
            resolvedState = state
            alignment = verticalAlignment
            reverse = reverseLayout
        } else {
            resolvedModifier = if (modifierDefault != 0) {
                Modifier.a
            } else {
                modifier
            }
            reverse = false
            if ((defaults and 2) != 0) {
                resolvedState = rememberLazyListState(0, 0, 3, composerImpl)
                dirty = dirty and 0x70.inv()
            } else {
                resolvedState = state
            }
            if (paddingDefault != 0) {
                val zero = 0f
                padding = m0_2(zero, zero, zero, zero)
            }
            if (reverseDefault == 0) {
                reverse = reverseLayout
            }
            if ((defaults and 0x10) != 0) {
                // The default horizontal arrangement depends on the reverse flag resolved just
                // above: Arrangement.a when it is false, Arrangement.b when it is true.
                arrangement = if (!reverse) {
                    Arrangement.a
                } else {
                    Arrangement.b
                }
                dirty = dirty and 0xe000.inv()
            }
            alignment = androidx.compose.ui.Alignment.Z
            if ((defaults and 0x40) != 0) {
                val decaySpec = rememberSplineBasedDecay(composerImpl)
                val decayChanged = composerImpl.g(decaySpec)
                var rememberedFling = composerImpl.Q()
                if (decayChanged || rememberedFling === Composer.a) {
                    rememberedFling = a0.q_2(decaySpec)
                    composerImpl.m0(rememberedFling)
                }
                fling = rememberedFling as a0.q_2
                dirty = dirty and 0x380000.inv()
            }
            if (scrollDefault != 0) {
                scrollEnabled = true
            }
        }
        composerImpl.t()
        val shifted = dirty shr 3
        // The first word is remapped as in LazyColumnLayout, but the fifth argument is false and
        // the second word differs: alignment moves from slot 5 to slot 0 (shift right 15),
        // arrangement from slot 4 to slot 1 (shift right 9) and content from slot 8 to slot 2
        // (shift right 18), matching arguments 10, 11 and 12.
        cm.b_2.j(
            resolvedModifier, resolvedState, padding, reverse, false, fling, scrollEnabled, 0, null, null, alignment,
            arrangement, content, composerImpl,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (0x70000 and shifted) or (shifted and 0x380000),
            ((dirty shr 15) and 0xe) or ((dirty shr 9) and 0x70) or ((dirty shr 18) and 0x380), 896
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = e0.b_2(
            resolvedModifier, resolvedState, padding, reverse, arrangement, alignment, fling, scrollEnabled, content,
            changed, defaults, 1
        )
    }
}

fun MessageView(title: String?, message: String?, composer: Composer?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(429306883)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(message)) 32 else 16)
    }
    // 18 is 0x12, the same-value bits of slots 0 and 1. Example: title changed and message equal
    // give dirty 4 | 16 = 20, and 20 & 0x5b = 16, so the texts are drawn again; both equal give 2
    // | 16 = 18, and the body is skipped when G() allows it.
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val paddedModifier = Modifier.a.padding(
            com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)
        )
        val columnPolicy = columnMeasurePolicy(Arrangement.c, androidx.compose.ui.Alignment.e0, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(paddedModifier)
        val nodeConstructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val localTypography = LocalTypography
        val titleStyle = Ll.l_2.D((composerImpl.l(localTypography) as Typography).j)
        Text(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
            dirty and 0xe, 0, 65534
        )
        // The optional message sits inside group 41391302 whether or not it is null, so the slot
        // layout stays the same in both cases.
        composerImpl.c0(41391302)
        if (message != null) {
            val messageStyle = (composerImpl.l(localTypography) as Typography).g
            Text(
                message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle,
                composerImpl, 0, 0, 65534
            )
        }
        composerImpl.s(false)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = Ba.l_2(title, changed, 4, message)
    }
}

/**
 * Parameters come in the order iconRes, changed, composer, text, onClick, but the dirty slots
 * follow iconRes, text and onClick at 0xe, 0x70 and 0x380. The button has a CircleShape and a 1f
 * border colored through colorResource, and its content lambda is remembered with iconRes and
 * text.
 */
fun IconTextButton(iconRes: Int, changed: Int, composer: Composer?, text: String, onClick: Function0<*>?) {
    val composerImpl = composer as t_2
    composerImpl.e0(-196317103)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.e(iconRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.V()
    } else {
        // Shifting right 6 moves onClick from slot 2 to slot 0, its position as the first argument
        // of A_2.i.
        A_2.i(
            onClick, null, false, null, CircleShape, BorderStroke(1f, colorResource(2131034353, composerImpl)), null, null,
            rememberComposableLambda(1734117443, composerImpl, g5.e_2(iconRes, text, 1)), composerImpl,
            ((dirty shr 6) and 0xe) or 0x30000000, 414
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = J8.a_2(iconRes, text, onClick, changed, 2)
    }
}

/**
 * No skip check. Emits a full-width row whose only child is a Text weighted 1f with fill, showing
 * item.c formatted by D4.b_2.g with the pattern "MMMM yyyy" and the default locale read at each
 * composition.
 */
fun MonthHeader(item: A4.l_2, composer: Composer?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(905954925)
    val modifierCompanion = Modifier.a
    val rowModifier = modifierCompanion.fillMaxWidth(1f)
    val centerAlignment = androidx.compose.ui.Alignment.c0
    val rowPolicy = rowMeasurePolicy(Arrangement.a, centerAlignment, composerImpl, 48)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.n()
    val materialized = composerImpl.materialize(rowModifier)
    val nodeConstructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    val paddedModifier = modifierCompanion.padding(0f, 12f, 0f, 6f, 5)
    val weightedModifier = t0.a.a(paddedModifier, 1f, true)
    val locale = Locale.getDefault()
    val date = item.c
    Text(
        D4.b_2.g(date, D4.a_2.h("MMMM yyyy", locale)), weightedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
        0, false, 0, 0, null, (composerImpl.l(LocalTypography) as Typography).f, composerImpl, 0, 0, 65532
    )
    composerImpl.s(true)
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = Y9.e_2(changed, 8, item)
    }
}

fun ParkingDetailsCard(
    modifier: p_2?,
    details: ProductParkingDetails,
    title: String?,
    onClick: Function0<*>?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1537274645)
    val modifierCompanion = Modifier.a
    composerImpl.c0(-1947258185)
    // The location label is computed again only when details fails g() or the slot is empty: the
    // location name (null when location is null) and entryDoorName go through lj.k_2.i0 and are
    // joined by d.f_2.C with ", ".
    val detailsChanged = composerImpl.g(details)
    var locationLabel = composerImpl.Q()
    val empty = Composer.a
    if (detailsChanged || locationLabel === empty) {
        val location = details.location
        locationLabel = d.f_2.C(", ", lj.k_2.i0(arrayOf(location?.name, details.entryDoorName)))
        composerImpl.m0(locationLabel)
    }
    val locationText = locationLabel as String
    // hours, minutes and seconds start as "00" and the separator as ":"; each is stored in its own
    // keyed slot on first composition and never written again here, so the card receives these
    // values on every pass.
    var rememberedHours = o0.f_2.e(-1947253852, composerImpl, false)
    if (rememberedHours === empty) {
        composerImpl.m0("00")
        rememberedHours = "00"
    }
    val hours = rememberedHours as String
    var rememberedMinutes = o0.f_2.e(-1947250044, composerImpl, false)
    if (rememberedMinutes === empty) {
        composerImpl.m0("00")
        rememberedMinutes = "00"
    }
    val minutes = rememberedMinutes as String
    var rememberedSeconds = o0.f_2.e(-1947246236, composerImpl, false)
    if (rememberedSeconds === empty) {
        composerImpl.m0("00")
        rememberedSeconds = "00"
    }
    val seconds = rememberedSeconds as String
    var rememberedSeparator = o0.f_2.e(-1947242308, composerImpl, false)
    if (rememberedSeparator === empty) {
        rememberedSeparator = ":"
        composerImpl.m0(":")
    }
    val separator = rememberedSeparator as String
    composerImpl.s(false)
    com.google.firebase.components.i.c(
        modifierCompanion.fillMaxWidth(1f), RoundedCornerShape(8f), 0L, null, 0f,
        rememberComposableLambda(1165719182, composerImpl, Sc.f_2(title, locationText, details, onClick, hours, separator, minutes, seconds)),
        composerImpl, 1572864, 60
    )
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = f6.b_2(modifierCompanion, details, title, onClick, changed)
    }
}

fun PhoneNumberField(
    field: Field,
    completePhoneNumberValue: String,
    onValueChange: Function1<*, *>?,
    onShowCountryPicker: Function1<*, *>,
    showError: Boolean,
    enabled: Boolean,
    keyboardActions: KeyboardOptions?,
    phoneUtil: b5.a_2,
    readOnly: Boolean,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-2075092436)
    var isReadOnly = readOnly
    // Bit 0x100 of defaults matches readOnly's index 8; when it is set, readOnly becomes false.
    if ((defaults and 0x100) != 0) {
        isReadOnly = false
    }
    val label = N_2.n(db.c_2.b, 2131886251, "getString(...)")
    // countryState and nationalNumberState come from a.a_2.L with an empty input array, each
    // started by y6.h_2 over phoneUtil and completePhoneNumberValue, with last argument 0 for the
    // country and 1 for the number.
    val countryState = a.a_2.L(
        arrayOf<Any>(), null, null, y6.h_2(phoneUtil, completePhoneNumberValue, 0), composerImpl, 8, 6
    ) as MutableState<Any?>
    composerImpl.c0(-287850893)
    var rememberedCountryLabel = composerImpl.Q()
    val empty = Composer.a
    val policy = structuralEqualityPolicy()
    // The country label is computed only when its slot is empty: the country held at that time
    // goes through util.a and then util.b, and the result fills the single format argument of the
    // resource text.
    if (rememberedCountryLabel === empty) {
        val formatArgs = arrayOfNulls<Any>(1)
        val country = countryState.value as String
        val util = phoneUtil as U6.a_2
        formatArgs[0] = util.b(util.a(country))
        rememberedCountryLabel = mutableStateOf(A4.k_2.j(db.c_2.b, formatArgs, 1, 2131886252, "getString(...)"), policy)
        composerImpl.m0(rememberedCountryLabel)
    }
    val countryLabelState = rememberedCountryLabel as MutableState<Any?>
    var rememberedExample = o0.f_2.e(-287843687, composerImpl, false)
    if (rememberedExample === empty) {
        val country = countryState.value as String
        val util = phoneUtil as U6.a_2
        val region = util.a(country)
        val numberUtil = util.e()
        // The code is upper-cased with Locale.ROOT so the result does not depend on the device
        // locale; a code that numberUtil.k rejects is logged as a warning and leaves no example
        // number.
        val regionCode = region.uppercase(Locale.ROOT)
        val numberType = ci.g_2.FIXED_LINE
        val isValidRegion = numberUtil.k(regionCode)
        val logger: Logger = ci.i.h
        val exampleNumber: ci.o_2?
        if (!isValidRegion) {
            logger.log(Level.WARNING, "Invalid or unknown region code provided: " + regionCode)
            exampleNumber = null
        } else {
            val description = ci.i.f(numberUtil.c(regionCode), numberType)
            // An example exists only when description.e is true; numberUtil.p parses description.f
            // for the region code, and a ci.d_2 error is logged as SEVERE and treated as no
            // example. With no example the state holds an empty string, otherwise the string form
            // of exampleNumber.c.
            exampleNumber = try {
                if (description.e) {
                    numberUtil.p(description.f, regionCode)
                } else {
                    null
                }
            } catch (parseError: ci.d_2) {
                logger.log(Level.SEVERE, parseError.toString())
                null
            }
        }
        rememberedExample = mutableStateOf(if (exampleNumber == null) "" else "${exampleNumber.c}", policy)
        composerImpl.m0(rememberedExample)
    }
    val exampleNumberState = rememberedExample as MutableState<Any?>
    composerImpl.s(false)
    val nationalNumberState = a.a_2.L(
        arrayOf<Any>(), null, null, y6.h_2(phoneUtil, completePhoneNumberValue, 1), composerImpl, 8, 6
    ) as MutableState<Any?>
    composerImpl.c0(-287831401)
    var rememberedHighlight = composerImpl.Q()
    if (rememberedHighlight === empty) {
        rememberedHighlight = mutableStateOf(false, policy)
        composerImpl.m0(rememberedHighlight)
    }
    val highlightState = rememberedHighlight as MutableState<Any?>
    composerImpl.s(false)
    // The picker builder and picker are created again on every composition and are not remembered;
    // only the country callback they are given is remembered.
    val pickerBuilder = n0.t_2(false)
    pickerBuilder.b = composerImpl.l(LocalContext) as Context
    composerImpl.c0(-287826872)
    val countryChanged = composerImpl.g(countryState)
    val callbackBits = (changed and 0x380) xor 0x180
    // The country callback is built again when countryState or nationalNumberState fail g(), or
    // when onValueChange's slot (0x380) reads as different, or as unknown with an unequal value.
    // callbackBits is reused for the number callback below.
    val countryCallbackInvalid = countryChanged or
        (((callbackBits > 256) && composerImpl.g(onValueChange)) || (changed and 0x180) == 256) or
        composerImpl.g(nationalNumberState)
    var rememberedCountryCallback = composerImpl.Q()
    if (countryCallbackInvalid || rememberedCountryCallback === empty) {
        rememberedCountryCallback = l0.f_2(onValueChange, countryState, nationalNumberState, 2)
        composerImpl.m0(rememberedCountryCallback)
    }
    val onCountrySelected = rememberedCountryCallback as Function1<*, *>
    composerImpl.s(false)
    pickerBuilder.c = com.ixsafen.android.sdk.capture.ui.camera.util.b_2(11, onCountrySelected)
    val picker = Cg.g_2(pickerBuilder)
    composerImpl.c0(-287820989)
    var rememberedExpanded = composerImpl.Q()
    if (rememberedExpanded === empty) {
        rememberedExpanded = mutableStateOf(false, policy)
        composerImpl.m0(rememberedExpanded)
    }
    val expandedState = rememberedExpanded as MutableState<Any?>
    val rememberedIndex = o0.f_2.e(-287818401, composerImpl, false)
    // selectedIndexState starts at 0, created through A4.k_2.c only when its slot is empty.
    val selectedIndexState = (if (rememberedIndex === empty) A4.k_2.c(0, policy, composerImpl) else rememberedIndex) as MutableState<Any?>
    composerImpl.s(false)
    val modifierCompanion = Modifier.a
    val spacing = 16f
    val rowModifier = modifierCompanion.padding(0f, 0f, 0f, spacing, 7)
    val topAlignment = androidx.compose.ui.Alignment.Z
    val rowPolicy = rowMeasurePolicy(Arrangement.a, topAlignment, composerImpl, 48)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.n()
    val materialized = composerImpl.materialize(rowModifier)
    val nodeConstructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    val rowScope = t0.a
    // The row splits its width by weight: picker 3f, number field 6f and trailing element 1f, so
    // they take 3/10, 6/10 and 1/10 of the width; the number field adds 16f of start padding
    // inside its own share.
    val pickerModifier = rowScope.a(modifierCompanion, 3f, true).fillMaxWidth(1f)
    val isExpanded = expandedState.value as Boolean
    val onExpandedChange = y6.e_2(onShowCountryPicker, picker, expandedState, 0)
    val selectedIndex: Int? = (selectedIndexState.value as Number).toInt()
    composerImpl.c0(746019295)
    var rememberedIndexCallback = composerImpl.Q()
    if (rememberedIndexCallback === empty) {
        rememberedIndexCallback = y6.f_2(0, selectedIndexState)
        composerImpl.m0(rememberedIndexCallback)
    }
    val onIndexChange = rememberedIndexCallback as Function1<*, *>
    composerImpl.s(false)
    val countries = com.google.firebase.messaging.e_2.V(countryState.value as String)
    val countryLabel = countryLabelState.value as String
    val required = field.required
    // readOnly sits in slot 8 of changed (bits 25 to 27); shifting right 24 moves it to slot 0 of
    // the callee's second changed word, since isReadOnly is the eleventh argument of both I0_2.d
    // and I0_2.e.
    val readOnlyBits = (changed shr 24) and 0xe
    I0_2.d(
        pickerModifier, isExpanded, onExpandedChange, selectedIndex, onIndexChange, null, null, false, countries,
        countryLabel, isReadOnly, false, false, required, null, false, composerImpl, 24576, readOnlyBits, 55520
    )
    val numberModifier = rowScope.a(modifierCompanion, 6f, true).padding(spacing, 0f, 0f, 0f, 14)
    val nationalNumber = nationalNumberState.value as String
    val zero = 0f
    composerImpl.c0(746035200)
    val numberCallbackInvalid = composerImpl.g(nationalNumberState) or
        (((callbackBits > 256) && composerImpl.g(onValueChange)) || (changed and 0x180) == 256) or
        composerImpl.g(countryState)
    var rememberedNumberCallback = composerImpl.Q()
    if (numberCallbackInvalid || rememberedNumberCallback === empty) {
        rememberedNumberCallback = l0.f_2(onValueChange, nationalNumberState, countryState, 1)
        composerImpl.m0(rememberedNumberCallback)
    }
    val onNumberChange = rememberedNumberCallback as Function1<*, *>
    composerImpl.s(false)
    // The error shows only when showError is true and x6.i.g rejects completePhoneNumberValue for
    // field; the field label passes through x6.i.d together with field.required.
    I0_2.e(
        numberModifier, nationalNumber, zero, onNumberChange, null,
        showError && !x6.i.g(field, completePhoneNumberValue, phoneUtil),
        x6.i.d(label, field.required), null, exampleNumberState.value as String, false, isReadOnly, false, true,
        P0.i.PhoneNumberNational, keyboardActions, true, highlightState.value as Boolean, null, null, null,
        composerImpl, 384, 0x30db0 or readOnlyBits or ((changed shr 6) and 0xe000), 918160
    )
    // The trailing action appears only when x6.i.e(field) holds and the number is non-empty;
    // otherwise a Spacer with the same 1f weight keeps the 3:6:1 split of the row.
    if (x6.i.e(field) && completePhoneNumberValue.length > 0) {
        composerImpl.c0(1653056475)
        w0_2.j(
            rowScope.b(
                rowScope.a(modifierCompanion, 1f, true).padding(0f, 8f, 0f, 0f, 13),
                androidx.compose.ui.Alignment.c0
            ),
            N1.g_2(phoneUtil, onValueChange, countryState, nationalNumberState, highlightState, 3),
            composerImpl,
            0
        )
        composerImpl.s(false)
    } else {
        composerImpl.c0(1653504828)
        Spacer(rowScope.a(modifierCompanion, 1f, true), composerImpl)
        composerImpl.s(false)
    }
    composerImpl.s(true)
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = y6.g_2(
            field, completePhoneNumberValue, onValueChange, onShowCountryPicker, showError, false, keyboardActions,
            phoneUtil, isReadOnly, changed, defaults
        )
    }
}

fun DistanceText(modifier: p_2, text: String?, composer: Composer?, changed: Int) {
    var displayText = text
    val composerImpl = composer as t_2
    composerImpl.e0(-807322895)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
    }
    // A null text emits no Text at all, but the restart scope is still updated below with the
    // original arguments.
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.V()
    } else if (text != null) {
        composerImpl.c0(-356757420)
        // A text made only of digits is wrapped in a resource text with the text as its argument,
        // so "250" is formatted while "2.5" is shown as given.
        if (TextUtils.isDigitsOnly(text)) {
            composerImpl.c0(-2057866885)
            displayText = com.google.firebase.components.i.L(2131887130, arrayOf<Any?>(text), composerImpl)
            composerImpl.s(false)
        }
        composerImpl.s(false)
        // (dirty shl 3) and 0x70 moves modifier's slot 0 to slot 1, its position as the second
        // argument of Text.
        Text(
            displayText, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(LocalTypography) as Typography).g, composerImpl, (dirty shl 3) and 0x70, 0, 65532
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = U0_2(changed, 2, modifier, text)
    }
}

// Builds the semantics node for the first semantics modifier node of the layout node.
fun createSemanticsNode(layoutNode: F_2, mergingEnabled: Boolean): SemanticsNode {
    val head = layoutNode.q0.f as Modifier.Node
    var node: Modifier.Node? = head
    var found: Modifier.Node? = null
    // The walk matches findMergingSemanticsNode: nodes along f whose c has bit 8, delegates
    // searched depth-first with a stack created on demand, and a stop at the first node whose d_3
    // lacks bit 8.
    if ((head.d_3 and 8) != 0) {
        outer@ while (node != null) {
            if ((node.c and 8) != 0) {
                var current: Modifier.Node? = node
                var stack: MutableVector? = null
                while (current != null) {
                    // Unlike findMergingSemanticsNode, the first SemanticsModifierNode found is taken without
                    // checking w0().
                    if (current is SemanticsModifierNode) {
                        found = current
                        break@outer
                    }
                    if ((current.c and 8) != 0 && current is DelegatingNode) {
                        var delegate: Modifier.Node? = current.g0
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 8) != 0) {
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = stack.pop()
                }
            }
            if ((node.d_3 and 8) == 0) {
                break
            }
            node = node.f
        }
    }
    // The layout node must carry a SemanticsModifierNode node in its chain, and q() must return non-null. Otherwise
    // the !! throws NullPointerException.
    val semanticsModifierNode = found!! as SemanticsModifierNode
    val outerNode = (semanticsModifierNode as Modifier.Node).a_3
    val configuration = layoutNode.q()!!
    return SemanticsNode(outerNode, mergingEnabled, layoutNode, configuration)
}

/**
 * Emits a full-width row with padding(100f, 8f) and Arrangement.g. Two actions always appear, with
 * callbacks h9.d_2(viewModel, location) using 0 and 1, and a third appears only when canFavorite
 * is true, with isFavorite choosing both its label and its icon id. No dirty mask is computed;
 * changed only forwards onFavoriteClick's bits.
 */
fun LocationActions(
    isFavorite: Boolean,
    viewModel: L6.b_2?,
    location: LocationBase,
    canFavorite: Boolean,
    onFavoriteClick: Zb.e_2?,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-902279332)
    val rowModifier = Modifier.a.fillMaxWidth(1f).padding(100f, 8f
    )
    val rowPolicy = rowMeasurePolicy(Arrangement.g, androidx.compose.ui.Alignment.Z, composerImpl, 6)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.n()
    val materialized = composerImpl.materialize(rowModifier)
    val nodeConstructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(nodeConstructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    val actionButtons = w0_2.b
    actionButtons.g(
        null, com.google.firebase.components.i.K(2131887150, composerImpl), 2131165825, h9.d_2(viewModel, location, 0),
        null, 0L, 0L, null, 0L, composerImpl, 1073741824, 497
    )
    actionButtons.g(
        null, com.google.firebase.components.i.K(2131887142, composerImpl), 2131165824, h9.d_2(viewModel, location, 1),
        null, 0L, 0L, null, 0L, composerImpl, 1073741824, 497
    )
    composerImpl.c0(723371907)
    if (canFavorite) {
        // Shifting changed right 3 moves onFavoriteClick from slot 4 (bits 13 to 15) to slot 3,
        // its position as the fourth argument of g.
        actionButtons.g(
            null, com.google.firebase.components.i.K(if (isFavorite) 2131887139 else 2131887138, composerImpl),
            if (isFavorite) 2131165780 else 2131165779, onFavoriteClick, null, 0L, 0L, null, 0L, composerImpl,
            ((changed shr 3) and 0x1c00) or 0x40000000, 497
        )
    }
    val scope = N_2.f(composerImpl, false, true)
    if (scope != null) {
        scope.d = D5.N_2(isFavorite, viewModel, location, canFavorite, onFavoriteClick, changed)
    }
}

fun TitleWithBadge(item: y8.e_2, composer: Composer?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(106668945)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(item)) 4 else 2) or changed else changed
    // Mask 0xb covers bit 0 and slot 0; the body is skipped only when item reads as same (2) and
    // the force bit is clear.
    if ((dirty and 0xb) == 2 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val modifierCompanion = Modifier.a
        val fullWidth = modifierCompanion.fillMaxWidth(1f)
        val spacing = 12f
        val rowModifier = fullWidth.padding(8f, spacing)
        val centerAlignment = androidx.compose.ui.Alignment.c0
        val rowPolicy = rowMeasurePolicy(Arrangement.a, centerAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(rowModifier)
        val nodeConstructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val weightModifier = t0.a.a(modifierCompanion, 1f, true)
        val titleSize = ng.c_2.M(20)
        Text(
            item.a, weightModifier, 0L, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 3072, 0, 131060
        )
        composerImpl.c0(1259026449)
        // The badge appears only when item.b is non-null. Its color comes from a resource when
        // item.c is exactly true, while false or null use Color.b with 0.5f over Colors.e(). That
        // one color draws both the 1f border with 2f rounded corners and the badge text.
        if (item.b != null) {
            Spacer(modifierCompanion.width(spacing), composerImpl)
            val badgeColor: Long
            if (item.c == true) {
                badgeColor = A4.k_2.b(composerImpl, 1259031001, 2131034229, composerImpl, false)
            } else {
                composerImpl.c0(1259034205)
                badgeColor = Color.b(0.5f, (composerImpl.l(LocalColors) as Colors).e())
                composerImpl.s(false)
            }
            val badgeModifier = modifierCompanion.border(1f, badgeColor, RoundedCornerShape(2f)).padding(4f, 0f, 2
            )
            val badgeSize = ng.c_2.M(12)
            Text(
                item.b, badgeModifier, badgeColor, badgeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composerImpl, 3072, 0, 131056
            )
        }
        composerImpl.s(false)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = Y9.e_2(changed, 29, item)
    }
}

/**
 * Shares IconTextButton's CircleShape and 1f border look but has fixed content r8.t_2.a; onClick
 * is the only slot and passes to A_2.i as is through dirty and 0xe.
 */
fun CloseButton(onClick: Function0<*>?, composer: Composer?, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1367264490)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.G()) {
        composerImpl.V()
    } else {
        A_2.i(
            onClick, null, false, null, CircleShape, BorderStroke(1f, colorResource(2131034353, composerImpl)), null, null,
            r8.t_2.a, composerImpl, (dirty and 0xe) or 0x30000000, 414
        )
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = W5.c_2(changed, 15, onClick)
    }
}

fun TitleWithSubtitle(
    modifier: p_2?,
    title: String?,
    subtitle: String?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(114578657)
    // The modifier slot is always marked static (6), so the modifier never causes recomposition;
    // only title and subtitle are compared.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
    }
    val subtitleDefault = defaults and 4
    var subtitleText = subtitle
    if (subtitleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(subtitle)) 256 else 128)
    }
    val resolvedModifier: p_2?
    if ((dirty and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.V()
        resolvedModifier = modifier
    } else {
        val modifierCompanion = Modifier.a
        // A defaulted subtitle becomes the empty string, and the length check below then leaves
        // out the second Text; an explicit null fails the !! there.
        if (subtitleDefault != 0) {
            subtitleText = ""
        }
        val centerAlignment = androidx.compose.ui.Alignment.f0
        val columnPolicy = columnMeasurePolicy(Arrangement.c, centerAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = composerImpl.materialize(modifierCompanion)
        val nodeConstructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val localTypography = LocalTypography
        val titleStyle = Ll.l_2.D((composerImpl.l(localTypography) as Typography).f)
        val localColors = LocalColors
        Text(
            title, null, (composerImpl.l(localColors) as Colors).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65530
        )
        composerImpl.c0(-913113548)
        if (subtitleText!!.length > 0) {
            val subtitleStyle = (composerImpl.l(localTypography) as Typography).i
            // Shifting right 6 moves subtitle's slot 2 to slot 0, its position as the first
            // argument of Text; 0xc00 marks the constant font size in slot 3 as static.
            Text(
                subtitleText, null, (composerImpl.l(localColors) as Colors).e(), ng.c_2.M(12), null, null, null, 0L,
                null, null, ng.c_2.M(16), 0, false, 0, 0, null, subtitleStyle, composerImpl,
                ((dirty shr 6) and 0xe) or 0xc00, 6, 64498
            )
        }
        composerImpl.s(false)
        composerImpl.s(true)
        resolvedModifier = modifierCompanion
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = ib.a_2(resolvedModifier, title, subtitleText, changed, defaults, 2)
    }
}

/**
 * Suspends in G_2.l on a q0.n_2 built from block and action; only q0.h_2 is caught, and any other
 * exception type reaches the caller.
 */
suspend fun runIgnoringInterruption(block: Function0<*>?, action: Function2<*, *, *>?) {
    try {
        G_2.l(q0.n_2(block, action, null))
    } catch (interrupted: q0.h_2) {
        // An interrupted run ends quietly.
    }
}
