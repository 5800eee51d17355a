/*
 * Bundles many unrelated zero-argument actions into one function object. The integer kind, fixed
 * at construction, picks one branch of invoke, and target is the single object that branch casts
 * and works on. Callers build an instance through one of the three constructors and later call it
 * like any () -> Any? function. Nothing is shared between instances, and the two fields never
 * change after construction. Branches range from finishing activities and dispatching navigation
 * events to type-descriptor lookups, grouping, hashing and a full two-pass bitmap decode; any kind
 * outside 0 to 28 falls through to the final saver branch. A target whose runtime type does not
 * fit its kind fails at that branch's first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.exifinterface.media.ExifInterface
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.RESPECT_PERFORMANCE_MIME_TYPES
import coil.decode.ResourceMetadata
import coil.size.Scale
import coil.util.toPx

import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import com.quavatra.android.fluidhub.ui.feature.booking.overview.ui.BookingHistoryActivity
import com.quavatra.android.fluidhub.ui.feature.product.AdditionalInfoAirportTaxiActivity

import app.ui.event.Start
import app.debug.NavigationDispatcher

import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.getOrCreateModule
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlinx.coroutines.CancellationException

import okhttp3.internal.connection.RealConnection
/**
 * Instances hold no logic beyond the dispatch in invoke; every constructor passes arity 0 to the
 * Lambda superclass, matching the no-argument invoke.
 */
class DispatchLambda : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own branch, and every other value,
     * negative ones included, reaches the else branch.
     */
    val kind: Int
    /**
     * The receiver for the selected branch; each kind casts it to a different type, so it must
     * match the kind it was paired with.
     */
    val target: Any?
    constructor(composer: B0.t_2, listener: B0.j0_2) : super(0) {
        kind = 2
        target = composer
    }

    /**
     * Pairs renderer with kind 15, whose branch casts it to V0.r_2 and returns its field c.
     */
    constructor(renderer: Brush, size: Long) : super(0) {
        kind = 15
        target = renderer
    }

    /**
     * General form for any target and kind pair; the caller must match target's runtime type to
     * the cast made in that kind's branch.
     */
    constructor(target: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(): Any? {
        // Used only by kind 28; starting at 0 means an empty map hashes to 0.
        var hashValue = 0
        // Used only by kind 21, which returns it unchanged unless both size checks pass.
        var shader: Shader? = null
        when (kind) {
            0 -> {
                // Kinds 0 and 19 both close their activity and return Unit.
                val activity = target as BookingHistoryActivity
                activity.finish()
                return Unit
            }
            1 -> {
                val state = target as Aa.D_2
                val flow = state.n
                val search = ig.a_2.d(state.y(), 1)
                flow.n(null, search)
                return Unit
            }
            2 -> throw NullPointerException()
            3 -> {
                // Groups the entries by their (joined) key; several entries with one key are kept in a list.
                val builder = target as B0.w0_2
                // The key is entry.a alone when entry.b is null, otherwise B0.Z_2 applied to both,
                // so entries sharing a but differing in b land in separate groups.
                val size = builder.a.size
                val result = U.A_2(size)
                val entries = builder.a
                for (i in 0 until entries.size) {
                    val entry = entries[i] as B0.a0_2
                    var value: Any? = entry
                    val key: Any?
                    if (entry.b != null) {
                        key = B0.Z_2(entry.a, entry.b)
                    } else {
                        key = entry.a
                    }
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot to fill in the parallel arrays b and c; for example -3 becomes slot 2.
                    val index = result.d(key)
                    val isNew = index < 0
                    val existing = if (isNew) null else result.c[index]
                    // For a repeated key, a MutableList already stored is appended to in place and
                    // stored again; a single stored value is passed with the new one to lj.n_2.j0,
                    // and that result replaces it.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val mutable = existing as MutableList<Any?>
                            mutable.add(value)
                            value = mutable
                        } else {
                            value = lj.n_2.j0(existing, value)
                        }
                    }
                    if (isNew) {
                        val insertAt = index.inv()
                        result.b[insertAt] = key
                        result.c[insertAt] = value
                    } else {
                        result.c[index] = value
                    }
                }
                return B0.k0_2(result)
            }
            4 -> {
                val recomposer = target as B0.K0_2
                // Fetching the awaiter and checking the state both happen while holding the lock
                // on recomposer.b.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.u()
                    // A state at or below ShuttingDown in E0_2's ordering aborts with a
                    // CancellationException whose cause is recomposer.d, instead of handing out
                    // the awaiter.
                    if ((recomposer.r.value as B0.E0_2).compareTo(B0.E0_2.ShuttingDown) <= 0) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d)
                    }
                    awaiter
                }
                // Resumption happens after the lock is released, so resumed code does not run
                // inside the synchronized block; a null awaiter means there is nothing to resume.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            5 -> {
                val holder = target as L4.f_2
                val names = HashSet<Any?>()
                // Names come from two sources: members of each KotlinType in classData.f0.k(), of
                // which only SimpleFunctionDescriptorImpl and PropertyDescriptor count, and then
                // the class's own serialized functions and properties.
                val classData = holder.d as DeserializedClassDescriptor
                val iterator = (classData.f0.k() as Collection<*>).iterator()
                while (iterator.hasNext()) {
                    val scopeDescriptor = iterator.next() as KotlinType
                    @Suppress("UNCHECKED_CAST")
                    for (member in d2.b_2.B(scopeDescriptor.Y(), null, 3) as Collection<DeclarationDescriptor>) {
                        if (member is SimpleFunctionDescriptorImpl || member is PropertyDescriptor) {
                            names.add(member.getName())
                        }
                    }
                }
                val proto = classData.e
                val functions = proto.i0
                val functionIterator = (functions as Iterable<*>).iterator()
                var nameResolver: DeserializationContext
                // nameResolver is assigned before the hasNext check on every pass, so it is
                // definitely set even when there are no functions, and the property loop below
                // reuses it.
                while (true) {
                    val hasNext = functionIterator.hasNext()
                    nameResolver = classData.d0
                    if (!hasNext) {
                        break
                    }
                    val function = functionIterator.next() as ProtoBuf.Function
                    // The function's f field is resolved through db.e_2.K, and the HashSet drops
                    // any name already collected from the supertypes.
                    names.add(db.e_2.K(nameResolver.b as jk.f_2, function.f))
                }
                val properties = proto.j0
                @Suppress("UNCHECKED_CAST")
                for (property in properties as List<ProtoBuf.Property>) {
                    names.add(db.e_2.K(nameResolver.b as jk.f_2, property.f))
                }
                return app.repository.E_2.H(names, names)
            }
            6 -> {
                val data = target as DeserializedMemberScope
                val set = data.n()
                // A null from data.n() makes the whole result null rather than an empty
                // combination.
                if (set == null) {
                    return null
                }
                return app.repository.E_2.H(app.repository.E_2.H(data.m(), data.c.c.keys), set)
            }
            7 -> {
                val data = target as DeserializedTypeParameterDescriptor
                val resolver = data.c0
                return lj.m_2.s1((resolver.a as zk.l_2).e.o(data.d0, resolver.b as jk.f_2))
            }
            8 -> {
                val holder = target as A.e_2
                // "input_method" is the service name for InputMethodManager; a null from
                // getSystemService fails the non-null cast.
                val service = (holder.b as View).context.getSystemService("input_method")
                return service as InputMethodManager
            }
            9 -> {
                val view = (target as C1.F_2).a
                // With false, the connection keeps its own editable buffer instead of acting as a
                // full editor of the view's text.
                return BaseInputConnection(view, false)
            }
            10 -> {
                return (target as D5.F_2).c()
            }
            11 -> {
                val event = (target as VouchersActivity).navigator()
                val start = Start
                (event as NavigationDispatcher).dispatch(start)
                return Unit
            }
            12 -> {
                val collection = (target as AbstractTypeConstructor).b()
                return Dk.g_2(collection)
            }
            13 -> {
                val holder = target as TypeProjectionImpl
                val x = holder.b as TypeParameterDescriptor
                return StarProjectionImplKt.starProjectionType(x)
            }
            14 -> {
                val holder = target as TypeParameterUpperBoundEraser
                // Yields an error type tagged CANNOT_COMPUTE_ERASED_BOUND, with the eraser's
                // toString as its text, in place of a real bound.
                return ErrorUtils.c(
                    ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND,
                        holder.toString())
            }
            15 -> {
                val renderer = target as Brush
                return (renderer as V0.r_2).c
            }
            16 -> {
                val holder = target as E3.n_2
                val value = holder.k0.value
                return value as O3.i?
            }
            17 -> {
                val provider = (target as NewCapturedTypeConstructor).b
                // Returns null when no provider is set; otherwise it returns the provider's
                // result, cast to a nullable list.
                return if (provider != null) provider.invoke() as List<*>? else null
            }
            18 -> {
                // Decodes in two passes over one source: a bounds-only pass fills outWidth,
                // outHeight, outMimeType and outConfig, then the options are configured from them
                // and a second pass produces the real bitmap.
                val options = BitmapFactory.Options()
                val d = target as BitmapFactoryDecoder
                val source = d.a
                val bufferedSource = source.l()
                val streamHolder = Cl.c_2(bufferedSource)
                val bufferedStream = y.c_2.Q(streamHolder)
                // With inJustDecodeBounds set, decodeStream returns no pixels and only fills the
                // out fields.
                options.inJustDecodeBounds = true
                val peekStream = y.c_2.Q(Rl.A_2(bufferedStream))
                BitmapFactory.decodeStream(Rl.g_2(peekStream, 1), null, options)
                // An exception left in streamHolder.c after a pass is thrown at once, before
                // anything is derived from possibly incomplete data; the same check follows the
                // EXIF read and the full decode.
                val firstError = streamHolder.c as Exception?
                if (firstError != null) throw firstError
                options.inJustDecodeBounds = false
                // The policy is matched by name. RESPECT_PERFORMANCE reads EXIF only when the
                // bounds pass reported a MIME type listed in RESPECT_PERFORMANCE_MIME_TYPES,
                // IGNORE never reads it, RESPECT_ALL always does, and any other name reaches the
                // throw.
                val outMimeType = options.outMimeType

                // Decide from the orientation policy whether the EXIF orientation has to be read.
                val readExif = when (d.d_3.name) {
                    "RESPECT_PERFORMANCE" -> outMimeType != null && RESPECT_PERFORMANCE_MIME_TYPES.contains(outMimeType)
                    "IGNORE" -> false
                    "RESPECT_ALL" -> true
                    else -> throw Bg.b_2(false)
                }
                // Decode EXIF metadata from the image in order to apply the required rotation/flipping during bitmap decode.
                val exif: F3.h_2 = if (readExif) {
                    val exifStream = Rl.g_2(y.c_2.Q(Rl.A_2(bufferedStream)), 1)
                    val exifReader = ExifInterface(F3.i(exifStream))
                    val orientation = exifReader.d(1, "Orientation")
                    // These follow the EXIF orientation values: 2, 4, 5 and 7 are the mirrored
                    // ones, 3 and 4 need 180 degrees, 5 and 8 need 270, and 6 and 7 need 90. For
                    // example, 7 yields a flip plus 90 degrees.
                    val isFlipped = when (orientation) {
                        2, 7, 4, 5 -> true
                        else -> false
                    }
                    val rotation = when (exifReader.d(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    F3.h_2(rotation, isFlipped)
                } else {
                    F3.h_2.c
                }
                val secondError = streamHolder.c as Exception?
                if (secondError != null) throw secondError
                options.inMutable = false
                val spec = d.b

                val colorSpace = spec.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = spec.h

                val rotation = exif.b
                var config = spec.b
                val shouldFlip = exif.a
                val isRotated = rotation > 0
                // A flip or rotation later redraws the bitmap through a Canvas into a bitmap
                // created with the decoded config, so a missing or HARDWARE config is replaced by
                // ARGB_8888 here.
                if ((shouldFlip || isRotated) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG data carries no alpha channel, so when spec.g is set an ARGB_8888 request
                // drops to RGB_565, which uses two bytes per pixel instead of four.
                if (spec.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }

                // A source whose bounds pass reported RGBA_F16 keeps that config unless HARDWARE
                // was requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val sizeResolver = source.d()
                val isResize = sizeResolver is ResourceMetadata
                val context = spec.a
                val size = spec.d
                // For a resize source with size coil.size.Size.c, nothing is sampled and only density
                // scaling from the source's own density to the screen's is applied.
                if (isResize && size == coil.size.Size.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (sizeResolver as ResourceMetadata).d
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // At 90 or 270 degrees the width and height swap, so the target is
                            // compared with the image as it will stand after rotation.
                            val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                            val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                            val dstWidth = if (size == coil.size.Size.c) srcWidth else size.a.toPx(spec.e)
                            val dstHeight = if (size == coil.size.Size.c) srcHeight else size.b.toPx(spec.e)
                            // Example: a 4000x3000 source with a 1000x1000 target gives
                            // highestOneBit(4)=4 and highestOneBit(3)=2. FILL takes the smaller
                            // value, 2, so the decode still covers the target, while FIT takes the
                            // larger, 4. A source smaller than the target gives 0, which
                            // coerceAtLeast lifts to 1.
                            val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                            var computedSampleSize = when (spec.e) {
                                Scale.FILL -> minOf(widthInSampleSize, heightInSampleSize)
                                Scale.FIT -> maxOf(widthInSampleSize, heightInSampleSize)
                                else -> throw Bg.b_2(false)
                            }.coerceAtLeast(1)
                            options.inSampleSize = computedSampleSize

                            // Calculate the scale factor between the theoretical in-sampled image size and the target size.
                            val widthScale = (srcWidth / computedSampleSize.toDouble()).let { dstWidth / it }
                            val heightScale = (srcHeight / computedSampleSize.toDouble()).let { dstHeight / it }
                            var computedScale = when (spec.e) {
                                Scale.FILL -> maxOf(widthScale, heightScale)
                                Scale.FIT -> minOf(widthScale, heightScale)
                                else -> throw Bg.b_2(false)
                            }
                            // When spec.f is set, any scale above 1 is clamped to 1, so the image
                            // is never enlarged.
                            if (spec.f && computedScale > 1) computedScale = 1.0

                            // Set inScaled to true if the scale factor is not 1.0.
                            options.inScaled = computedScale != 1.0
                            // BitmapFactory scales by inTargetDensity over inDensity, so one side
                            // is pinned at Int.MAX_VALUE and the other is derived so the ratio
                            // approximates computedScale as finely as an Int allows. A scale of
                            // 0.5 puts inDensity at Int.MAX_VALUE and bases inTargetDensity on
                            // half of it.
                            if (options.inScaled) {
                                if (computedScale > 1) {
                                    options.inDensity = zj.a_2.T(Int.MAX_VALUE / computedScale)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = zj.a_2.T(Int.MAX_VALUE * computedScale)
                                }
                            }
                        } else {
                            // Non-positive dimensions from the bounds pass leave the image
                            // unsampled and unscaled.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes the buffered stream after the full decode, whether or not decoding
                // throws.
                var bitmap = bufferedStream.use {
                    BitmapFactory.decodeStream(Rl.g_2(it, 1), null, options)
                }
                val thirdError = streamHolder.c as Exception?
                if (thirdError != null) throw thirdError
                if (bitmap == null) throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString())

                // Set the bitmap density to match the screen, so it is drawn at the correct size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (shouldFlip || isRotated) {
                    val matrix = Matrix()
                    // Flip and rotation both pivot on the bitmap centre. mapRect then shows where
                    // the transformed bounds land, and the translation moves their top-left back
                    // to the origin. Example: a 200x100 bitmap rotated 90 degrees about (100,50)
                    // maps to left 50 and top -50, so the matrix shifts by (-50, 50) to fill the
                    // new 100x200 bitmap.
                    val px = bitmap.width / 2f
                    val py = bitmap.height / 2f
                    if (exif.a) {
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), px, py)
                    }
                    val srcRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(srcRect)
                    if (srcRect.left != 0f || srcRect.top != 0f) {
                        matrix.postTranslate(-srcRect.left, -srcRect.top)
                    }
                    // Quarter turns swap the width and height of the destination bitmap.
                    val rotatedBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, F3.k_2.a)
                    // The decoded bitmap is recycled once it has been drawn, and only the
                    // transformed copy is kept.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }
                // Create the result drawable.
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The second argument is true when the image was reduced by sampling or
                // density-scaled in either direction.
                return DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            19 -> {
                val activity = target as CouponsListActivity
                activity.finish()
                return Unit
            }
            20 -> {
                val event = (target as AdditionalInfoAirportTaxiActivity).navigator()
                    as NavigationDispatcher
                event.activity.finish()
                return Unit
            }
            21 -> {
                val state = target as G1.b_2
                // Only hand out the shader once the size is specified and not empty.
                if ((state.c.value as Size).a != 9205357640488583168L) {
                    if (!Size.e((state.c.value as Size).a)) {
                        shader = state.a.c
                    }
                }
                return shader
            }
            22 -> {
                // e!! throws NullPointerException when e is null, and each element of a() is cast
                // to X509Certificate, so any other certificate type throws ClassCastException.
                val certificates = (target as RealConnection).e!!

                val iterable = certificates.a() as Iterable<*>

                var list = ArrayList<Any>()
                for (certificate in iterable) {
                    list.add(certificate as X509Certificate)
                }
                return list
            }
            23 -> {
                val type = (target as Hj.E_2).c()
                return type.getOrCreateModule()
            }
            24 -> {
                val inner = target as Hj.I_2
                return Hj.H_2(inner)
            }
            25 -> {
                val type = target as Hj.K_2
                return Hj.J_2(type)
            }
            26 -> {
                val wildcard = target as Hj.M_2
                return Hj.L_2(wildcard)
            }
            27 -> {
                // Each upper bound is wrapped by Hj.q0_2 with a null second argument, keeping the
                // declared order.
                val bounds = (target as Hj.s0).a.upperBounds
                var list = ArrayList<Any>()
                for (bound in bounds) {
                    list.add(Hj.q0_2(bound, null))
                }
                return list
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val map = target as Map<String, Any>
                val iterator = map.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    val value = entry.value
                    // Array values hash by their contents, so two maps holding equal arrays under
                    // the same keys hash equally.
                    val elementHash = when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        else -> value.hashCode()
                    }
                    // Each entry adds 127 times the key hash, xor the value hash. Addition makes
                    // the total independent of iteration order. Example: key "a" (hash 97) with
                    // intArrayOf(1) (content hash 32) adds 12319 xor 32 = 12351.
                    val entryHash = key.hashCode() * 127
                    hashValue += entryHash xor elementHash
                }
                return hashValue
            }
            else -> {
                // Reached by every kind not listed above. holder.d must be non-null or an
                // IllegalArgumentException is thrown; otherwise resolver.b receives the holder and
                // that value.
                val holder = target as SaverScope
                val resolver = holder.a_3
                val value = holder.d
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                } else {
                    return resolver.b(holder, value)
                }
            }
        }
    }
}
