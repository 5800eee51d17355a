/*
 * Bundles fixed-answer implementations of several interfaces with two pieces of real logic:
 * logging profile-installer result codes, and turning failed tasks into Firebase auth errors.
 * create returns a new sorted map, select reads the state's second value, and call returns a
 * DefaultInstance. The single-letter overrides do nothing, return a completed empty future, or
 * return the envelope they were given. forNumber decodes protobuf enum numbers by kind, and zza
 * builds a RecognizedBox from four accessor values. The companion picks a type projection for a
 * type parameter from the Java type flexibility, the parameter's variance and whether the erased
 * upper bound has parameters of its own.
 */
package app.ui4

import android.util.Log
import android.util.Size
import androidx.camera.core.impl.SessionConfig
import binding.CollectionObserver
import androidx.databinding.ViewDataBinding
import binding.ListenerFactory
import binding.WeakListener
import builtins.BuiltinTypes
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.internal.mlkit_vision_text_common.zznt
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.auth.FirebaseAuthException
import core.UpperBoundEraser
import descriptors.TypeParameter
import io.sentry.SentryEnvelope
import kotlin.NoWhenBranchMatchedException
import androidx.camera.core.impl.utils.futures.Futures
import io.sentry.SentryEnvelopeItem
import kotlin.reflect.jvm.internal.impl.protobuf.Internal
import profiles.InstallCallback
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import selectors.StateSelector
import state.AppState
import supply.DefaultInstance
import supply.Instance
import supply.InstanceSource
import textscan.RecognizedBox
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.TreeMap
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Only forNumber reads kind; every other override behaves the same for every instance.
 */
class ProfileInstallerCallback(
    // Selects which of the shared behaviours this instance provides.
    @JvmField val kind: Int
) : Tagged, InstanceSource, InstallCallback, androidx.camera.core.impl.q_2, Continuation<Any?, Task<Void>>,
    StateSelector, Internal.EnumLiteMap, io.sentry.clientreport.f_2, zzu, ListenerFactory {

    override fun create(): Any = TreeMap<Any, Any>()

    override fun select(state: AppState): Any? = state.secondValue

    override fun b(mode: Int) {}

    /**
     * Whatever list and modes are passed, the result is an already completed future holding an
     * empty list.
     */
    override fun c(list: ArrayList<*>, captureMode: Int, flashType: Int): ListenableFuture<*> {
        return Futures.completed(Collections.emptyList<Any>())
    }

    override fun call(): Instance = DefaultInstance()

    override fun d(reason: io.sentry.clientreport.d_2, category: io.sentry.h_2) {}

    /**
     * The envelope is returned unchanged.
     */
    override fun e(bundle: SentryEnvelope): SentryEnvelope {
        return bundle
    }

    override fun f(size: Size, builder: SessionConfig.Builder) {}

    /**
     * Each call builds a new CollectionObserver for the binding, field id and queue, and returns
     * its listener.
     */
    override fun createListener(binding: ViewDataBinding, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>): WeakListener {
        return CollectionObserver(binding, localFieldId, queue).listener
    }

    /**
     * Kind 9 maps to ProtoBuf.Expression.ConstantValue, every other kind to ProtoBuf.VersionRequirement.Level; numbers outside 0..2
     * give null.
     */
    override fun forNumber(number: Int): Internal.EnumLite? = when (kind) {
        9 -> when (number) {
            0 -> ProtoBuf.Expression.ConstantValue.TRUE
            1 -> ProtoBuf.Expression.ConstantValue.FALSE
            2 -> ProtoBuf.Expression.ConstantValue.NULL
            else -> null
        }
        else -> when (number) {
            0 -> ProtoBuf.VersionRequirement.Level.WARNING
            1 -> ProtoBuf.VersionRequirement.Level.ERROR
            2 -> ProtoBuf.VersionRequirement.Level.HIDDEN
            else -> null
        }
    }

    override fun n(reason: io.sentry.clientreport.d_2, bundle: SentryEnvelope) {}

    override fun onResult(code: Int, data: Serializable?) {
        // Codes that are not listed, such as 9 or 0, map to an empty message; for example, 2 logs
        // RESULT_ALREADY_INSTALLED.
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 go to the error log with data cast to Throwable, so for those codes
        // data must be a Throwable or null, or the cast throws. All other codes go to the debug
        // log.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", s)
        } else {
            SentryLogcatAdapter.e("ProfileInstaller", s, data as Throwable?)
        }
    }

    override fun p(reason: io.sentry.clientreport.d_2, category: io.sentry.h_2, count: Long) {}

    override fun r(reason: io.sentry.clientreport.d_2, item: SentryEnvelopeItem) {}

    /**
     * A successful task becomes a task completed with a null result. A failed one becomes a failed
     * task carrying a FirebaseAuthException with the code INTERNAL_ERROR, whose message is built
     * from the original exception's message.
     */
    override fun then(task: Task<Any?>): Task<Void> {
        return if (task.isSuccessful()) {
            Tasks.forResult<Void>(null)
        } else {
            val exception = task.exception
            // A missing exception gives an empty string, but an exception without a message gives
            // null.
            val str = if (exception != null) exception.message else ""
            Tasks.forException(FirebaseAuthException("INTERNAL_ERROR", zzah.zzb(str)))
        }
    }

    override fun onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Any argument that is not a zznt throws ClassCastException.
     */
    override fun zza(o: Any?): Any {
        val box = o as zznt
        return RecognizedBox(box.zzc(), box.zza(), box.zzd(), box.zzb())
    }

    companion object {
        @JvmStatic
        fun projectionFor(
            parameter: TypeParameter,
            typeAttr: JavaTypeAttributes,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: KotlinType
        ): TypeProjection {
            if (typeAttr !is JavaTypeAttributes) {
                return TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
            }
            var attributes = typeAttr
            // Non-raw attributes are made inflexible, so only raw attributes can reach the
            // flexible-lower-bound branch.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
            }
            val resolved = attributes
            return when (resolved.flexibility) {
                // A flexible lower bound always projects the erased bound invariantly.
                JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND -> TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
                JavaTypeFlexibility.INFLEXIBLE, JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND ->
                    if (!parameter.variance().allowsOutPosition()) {
                        TypeProjectionImpl(BuiltinTypes.forDescriptor(parameter).nullableAnyType(), Variance.INVARIANT)
                    } else if (!erasedUpperBound.typeConstructor().getParameters().isEmpty()) {
                        TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
                    } else {
                        TypeUtils.starProjection(parameter, resolved)
                    }
                else -> throw NoWhenBranchMatchedException(false)
            }
        }
    }
}
