/*
 * Groups small, mostly stateless interface implementations in one class, where kind only changes
 * how forNumber decodes protobuf enum numbers. create returns a new concurrent map, select reads
 * the state's first value, and record and the install callbacks do nothing. summaryFor shows a
 * list preference's chosen entry or a fallback string, and createListener wraps a binding field in
 * a PropertyObserver. The companion turns strings and files into FilePath values through a text
 * buffer, and joins values only for levels of 3 or more.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui4

import android.animation.ValueAnimator
import android.app.Application
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.databinding.ViewDataBinding
import binding.ListenerFactory
import binding.PropertyObserver
import binding.WeakListener
import com.google.android.gms.internal.mlkit_vision_text_common.zznr
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.auth.internal.zzbp
import hooks.Hook
import io.sentry.android.core.H_2
import kotlin.reflect.jvm.internal.impl.protobuf.Internal
import okio.internal.SLASH
import okio.internal.toPath
import pathio.FilePath
import pathio.TextBuffer
import prefs.SummarySource
import profiles.InstallCallback
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import selectors.StateSelector
import signals.Listener
import state.AppState
import textscan.RecognizedLine
import java.io.File
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap

/**
 * Only forNumber reads kind; every other override behaves the same for every instance.
 */
class DispatchAdapter : Tagged, SummarySource, InstallCallback, Hook, Listener, zzbp, StateSelector, Internal.EnumLiteMap, H_2, zzu, ListenerFactory {
    // Selects which of the shared behaviours this instance provides.
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Instances built from a string have kind 6, so forNumber uses the Variance table.
     */
    constructor(s: String) {
        kind = 6
    }

    /**
     * Instances built from values and an animator have kind 12, which forNumber also treats as a
     * kind other than 9, so they use the Variance table.
     */
    constructor(values: IntArray, animator: ValueAnimator) {
        kind = 12
    }

    /**
     * Hands the application and site key straight to the reCAPTCHA tasks client and returns its
     * task.
     */
    override fun zza(application: Application, siteKey: String): Task<*> {
        return Recaptcha.getTasksClient(application, siteKey)
    }

    /**
     * Any argument that is not a zznr throws ClassCastException.
     */
    override fun zza(o: Any?): Any {
        val line = o as zznr
        return RecognizedLine(line)
    }

    override fun create(): Any = ConcurrentHashMap<Any, Any>()

    override fun select(state: AppState): Any? = state.firstValue

    /**
     * The preference is cast to ListPreference, so any other preference type throws. A null or
     * empty entry falls back to a fixed string resource; for example, an entry of "Daily" is
     * returned as "Daily".
     */
    override fun summaryFor(preference: Preference): CharSequence? {
        val listPreference: Preference = preference as ListPreference
        return if (TextUtils.isEmpty((preference as ListPreference).entry)) {
            listPreference.a.getString(2131887387)
        } else {
            (preference as ListPreference).entry
        }
    }

    fun record(text: String) {}

    /**
     * Each call builds a new PropertyObserver for the binding, field id and queue, and returns its
     * listener.
     */
    override fun createListener(binding: ViewDataBinding, localFieldId: Int, queue: ReferenceQueue<ViewDataBinding>): WeakListener {
        return PropertyObserver(binding, localFieldId, queue).listener
    }

    /**
     * Kind 9 maps to ProtoBuf.Effect.InvocationKind, every other kind to ProtoBuf.TypeParameter.Variance; numbers outside 0..2
     * give null.
     */
    override fun forNumber(number: Int): Internal.EnumLite? = when (kind) {
        9 -> when (number) {
            0 -> ProtoBuf.Effect.InvocationKind.AT_MOST_ONCE
            1 -> ProtoBuf.Effect.InvocationKind.EXACTLY_ONCE
            2 -> ProtoBuf.Effect.InvocationKind.AT_LEAST_ONCE
            else -> null
        }
        else -> when (number) {
            0 -> ProtoBuf.TypeParameter.Variance.IN
            1 -> ProtoBuf.TypeParameter.Variance.OUT
            2 -> ProtoBuf.TypeParameter.Variance.INV
            else -> null
        }
    }

    override fun onResult(code: Int, data: Serializable?) {}

    override fun onCompressedProfile() {}

    companion object {
        @JvmField
        var instance: DispatchAdapter? = null

        /**
         * The whole string is written into a new text buffer, and toPath parses it, passing the
         * normalize flag through.
         */
        @JvmStatic
        fun parsePath(s: String, normalize: Boolean): FilePath {
            val slash = SLASH
            val buffer = TextBuffer()
            buffer.writeText(s)
            return buffer.toPath(normalize)
        }

        /**
         * The file's toString form is parsed without normalizing.
         */
        @JvmStatic
        fun fromFile(file: File): FilePath {
            val separator = FilePath.separator
            val path = file.toString()
            return parsePath(path, false)
        }

        /**
         * Values are joined with single spaces only when level is at least 3; for example, join(3,
         * "a", null) gives "a null" and join(2, "a") gives "".
         */
        @JvmStatic
        fun join(level: Int, vararg values: Any?): String {
            return if (3 <= level) values.joinToString(" ") else ""
        }
    }
}
