/*
 * Implements many single-method interfaces in one class; most behave the same for every instance,
 * but ValueSupplier.zza picks its call by the kind given to the constructor. It also sets a
 * TextView's text so that one substring becomes a colored clickable link. Its companion provides
 * static helpers that drop an OkHttp response body and that tell hop-by-hop header names from
 * end-to-end ones.
 */
package app.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.R
import app.analytics2.ValueSupplier
import app.compat.ColorResources
import app.connection.ConnectionState
import app.core.ContextHolder
import app.error.ErrorWrapper
import app.events.StateFilter
import app.factory.ObjectFactory
import app.lifecycle.LifecycleComponent
import app.logging.LogPlatform
import app.modules.ModuleSelection
import app.modules.ModuleSelector
import app.modules.ModuleVersions
import app.net.MessageLogger
import app.ui.compose5.ComposeHelpers
import app.ui.dispatch.ActionLambda
import app.ui.dispatch.LinkSpan
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzox
import com.google.android.gms.internal.measurement.zzpd
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpv
import com.google.android.gms.internal.measurement.zzqb
import com.google.android.gms.internal.measurement.zzqh
import com.google.android.gms.internal.measurement.zzrf
import com.google.android.gms.internal.measurement.zzrl
import com.google.android.gms.internal.measurement.zzrr
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayDeque
import okhttp3.Response

open class LinkTextHelper(@JvmField val kind: Int) :
  ModuleSelector,
  ObjectFactory,
  HeartBeatConsumer,
  Consumer<Throwable>,
  LifecycleComponent,
  StateFilter<ConnectionState>,
  MessageLogger,
  ValueSupplier {

  /**
   * Each call returns a new empty ArrayDeque, so no instance is shared between callers.
   */
  override fun construct(): Any {
    return ArrayDeque<Any?>()
  }

  override fun isEnabled(): Boolean {
    return true
  }

  /**
   * Any Throwable passed to this consumer is wrapped in ErrorWrapper and handed to
   * ComposeHelpers.onError.
   */
  override fun accept(error: Throwable) {
    ComposeHelpers.onError(ErrorWrapper(error))
  }

  override fun log(message: String) {
    LogPlatform.current.log(message)
  }

  // Prefers the remote module version and falls back to the local one.
  override fun select(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
    val result = ModuleSelection()
    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
    // A non-zero remote version selects 1 and the local version is never queried. Otherwise a
    // non-zero local version selects -1, and if both are zero, selection keeps ModuleSelection's
    // default.
    if (result.remoteVersion != 0) {
      result.selection = 1
    } else {
      result.localVersion = versions.getLocalVersion(context, moduleId)
      if (result.localVersion != 0) {
        result.selection = -1
      }
    }
    return result
  }

  fun applyLinkSpan(
    textView: TextView,
    fullString: String,
    spannableStringPartToHighlight: String,
    url: String,
    redirectType: String,
    mContext: Context
  ) {
    val linkedText = SpannableString(fullString)
    val myClickableSpan = ActionLambda(0, mContext, redirectType, url)
    // ContextHolder.context must already be set, or !! throws NullPointerException; the highlight
    // color comes from this application context, not from mContext.
    val appContext = ContextHolder.context!!
    val highlightColor = ColorResources.getColor(appContext, R.color.color_secondary)

    // Only the first occurrence is linked, e.g. "terms" in "Read terms" spans 5 to 10. An empty or
    // missing substring leaves the text plain, but it is still set on the view.
    if (spannableStringPartToHighlight.isNotEmpty()) {
      val start = fullString.indexOf(spannableStringPartToHighlight)
      if (start > -1) {
        linkedText.setSpan(
          LinkSpan(highlightColor, myClickableSpan),
          start, start + spannableStringPartToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
    }

    setLinkText(textView, linkedText)
  }

  private fun setLinkText(textView: TextView, text: SpannableString) {
    textView.text = text
    // Without LinkMovementMethod, taps never reach the span and the text only shows as colored.
    textView.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun shutdown() {}

  /**
   * Passes only DISCONNECTED states.
   */
  override fun test(state: ConnectionState): Boolean {
    return state == ConnectionState.DISCONNECTED
  }

  override fun zza(): Any? {
    // Kinds 8 to 26 each map to one measurement call, some converted to Int; any other kind,
    // including values below 8, takes the last branch.
    return when (kind) {
      8 -> zzow.zza()
      9 -> zzrr.zza()
      10 -> zzrl.zzc()
      11 -> zzox.zzb()
      12 -> zzpi.zzb()
      13 -> zzow.zzae().toInt()
      14 -> zzow.zzao()
      15 -> zzow.zzq()
      16 -> zzow.zzam().toInt()
      17 -> zzow.zzm().toInt()
      18 -> zzrf.zzc().toInt()
      19 -> zzow.zzj().toInt()
      20 -> zzpd.zzc()
      21 -> zzow.zzat()
      22 -> zzow.zzbb()
      23 -> zzqb.zzd()
      24 -> zzpv.zzb()
      25 -> zzow.zzau()
      26 -> zzqh.zzb()
      else -> zzrl.zzj()
    }
  }

  companion object {
    /** Returns a copy of [response] without its body, or [response] itself when it has none. */
    @JvmStatic
    fun stripBody(response: Response?): Response? {
      // A null response is returned as null.
      var result = response
      if (result?.m != null) {
        val builder = result.r()
        builder.body = null
        result = builder.build()
      }
      return result
    }

    /** Returns false for hop-by-hop header names. */
    @JvmStatic
    fun isEndToEnd(fieldName: String?): Boolean {
      // Names are compared ignoring case, so "keep-alive" also counts as hop-by-hop; a null name
      // matches none of them and returns true.
      return !"Connection".equals(fieldName, ignoreCase = true) &&
        !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
        !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
        !"TE".equals(fieldName, ignoreCase = true) &&
        !"Trailers".equals(fieldName, ignoreCase = true) &&
        !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
        !"Upgrade".equals(fieldName, ignoreCase = true)
    }
  }
}
