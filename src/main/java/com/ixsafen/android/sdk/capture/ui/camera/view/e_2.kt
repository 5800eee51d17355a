/*
 * Routes many kinds of asynchronous callback (RxJava consumers, predicates, mappers and single
 * sources, activity results, Sentry scope callbacks, CameraX image and future callbacks, camera
 * picture callbacks) through one class that holds a target b and a branch number a, both fixed at
 * construction. Methods that switch on a handle their own listed numbers and send every other
 * value to their else branch: accept uses 1 to 5, apply 9 and 10, onActivityResult 12, 21 and 22,
 * g 13 to 18, attachCompleter 23 to 25. The methods d, e, l, onPictureTaken and test ignore a and
 * always cast b to one type. If a and b don't match, the cast of b throws ClassCastException. For
 * example, a = 2 makes accept cast b to NfcHostFragment and forward the incoming list to it.
 */
package com.ixsafen.android.sdk.capture.ui.camera.view

import android.hardware.camera2.CaptureRequest
import android.os.BaseBundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.CaptureConfig
import androidx.lifecycle.viewModelScope
import apierrors.ApiErrorException
import apierrors.GeoblockedException
import apierrors.TokenExpiredException
import autocomplete.LocationTarget
import autocomplete.SearchResult
import camera.AePreCaptureTask
import camera.CompleterCaptureCallback
import camera.ResultWaiter
import camera.SessionControl
import camera.TorchTask
import cameraerrors.CameraControlException
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.google.android.gms.common.api.internal.A_2
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.ui.camera.MediaCaptureCallback
import com.ixsafen.android.sdk.capture.ui.nfc.NfcHostFragment
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionFragment
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState
import com.ixsafen.android.sdk.capture.ui.restricteddocument.host.RestrictedDocumentHostFragment
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentRepository
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentViewModel
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt
import com.ixsafen.android.sdk.capture.utils.Visibility
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter
import com.ixsafen.api.client.data.ErrorData
import com.ixsafen.api.client.f_2
import kotlinx.coroutines.CoroutineScope
import createride.LocationStateUpdate
import editride.EditRideState
import editride.OfferStateUpdate
import androidx.concurrent.futures.CallbackToFutureAdapter
import holders.ValueHolder
import imaging.ImageCollector
import interop.CaptureOptions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.android.core.J_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.h_2
import io.sentry.android.replay.capture.k_2
import io.sentry.android.replay.capture.t_2
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import permissions.PermissionsFragment
import permissions.PermissionsRefreshBlock
import retrofit2.HttpException
import rx.SingleResultEmitter
import scopedata.ScopeValue
import kotlinx.coroutines.launch

// Shared callback implementation; the branch index selects which target and behaviour is used.
class e_2(@JvmField val b: Any?, @JvmField val a: Int) : CameraSource.PictureCallback, Consumer<Any>, SingleOnSubscribe<Any>, Predicate<Any>, Function<Any, Any>, ActivityResultCallback<Any?>, ScopeCallback, Scope.IWithPropagationContext, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
  /**
   * Passes b and the emitted value to a static handler picked by a; only a = 1 expects a Long, and
   * any other value outside 1 to 5 treats b as a bubble view and renders the emitted Visibility.
   */
  public override fun accept(value: Any) {
    when (a) {
      1 -> PlaybackControlsVideoPlayerView.d(b as PlaybackControlsVideoPlayerView, value as Long)
      2 -> NfcHostFragment.k(b as NfcHostFragment, value as List<*>)
      3 -> RestrictedDocumentSelectionFragment.l(b as RestrictedDocumentSelectionFragment, value as RestrictedDocumentSelectionState)
      4 -> RestrictedDocumentHostFragment.k(b as RestrictedDocumentHostFragment, value as RestrictedDocumentSelectionState)
      5 -> UserConsentFragment.l(b as UserConsentFragment, value as UserConsentViewModel.ViewState)
      else -> (b as CaptureValidationBubblePresenter.View).renderVisibility(value as Visibility)
    }
  }

  /**
   * Branches 9 and 10 transform the value, and any other branch converts an error into a failing
   * Single.
   */
  public override fun apply(value: Any): Any {
    when (a) {
      9 -> return CaptureValidationBubblePresenter.c(b as Visibility, value as Long)
      10 -> return (b as DocumentProcessingResults.Companion).mapFromValidationTypeToResult(value as Map<*, Boolean>)
      else -> {
        // Errors that are not HttpException reach Single.error unchanged; only HTTP errors are
        // remapped from the ErrorData that client.a.a returns for the response.
        var error = value as Throwable
        val client = b as f_2
        if (error is HttpException) {
          val httpError = error
          val response = httpError.b
          val data: ErrorData? = client.a.a(response)
          // An "expired_token" or "authorization_error" type maps to TokenExpiredException
          // whatever the status, so this check wins over the geoblock check below.
          if (data != null && data.error != null && ("expired_token" == data.error!!.type || "authorization_error" == data.error!!.type)) {
            error = TokenExpiredException()
          } else if (data != null && data.error != null && httpError.a == 403 && data.error!!.type == "geoblocked_request") {
            error = GeoblockedException()
          } else {
            // Reached also when no ErrorData or no error object was returned, so the exception may
            // carry null data.
            error = ApiErrorException(data)
          }
        }

        // The mapped error is never thrown here; callers get a Single that fails with it.
        return Single.error<Any>(error)
      }
    }
  }

  public override fun onActivityResult(value: Any?) {
    when (a) {
      // b holds a function value that receives the raw result, which may be null.
      12 -> ((b as ValueHolder).getValue() as (Any?) -> Any?).invoke(value)
      21 -> {
        val result = value as ActivityResult
        val activity = b as CreateRideActivity
        // -1 is Activity.RESULT_OK; cancelled results and results without a SearchResult extra
        // leave the state unchanged, because the as? cast yields null for a missing or differently
        // typed extra.
        if (result.resultCode == -1) {
          val data = result.data
          val extras: BaseBundle? = data?.extras
          val extra = extras?.get("extra_auto_complete_search_result")
          val searchResult = extra as? SearchResult
          if (searchResult != null) {
            val viewModel = activity.viewModel
            val selected = io.sentry.config.a_2.N(searchResult)
            val uiState = viewModel.uiState
            // Targets other than ORIGIN and DESTINATION are ignored.
            when (selected.target) {
              LocationTarget.ORIGIN -> uiState.setValue(A_2.x(uiState.getValue(), LocationStateUpdate(selected, 1)))
              LocationTarget.DESTINATION -> uiState.setValue(A_2.x(uiState.getValue(), LocationStateUpdate(selected, 0)))
              else -> {}
            }
          }
        }
      }
      22 -> {
        val result = value as ActivityResult
        val fragment = b as PermissionsFragment
        // The permission check restarts only on RESULT_OK; beginCheck runs before the refresh
        // coroutine is launched in viewModelScope, which is cancelled when the ViewModel is
        // cleared.
        if (result.resultCode == -1) {
          val viewModel = fragment.viewModel
          viewModel.beginCheck()
          viewModel.viewModelScope.launch(block = PermissionsRefreshBlock(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
      }
      else -> {
        val result = value as ActivityResult
        val activity = b as EditRideActivity
        // Edits the existing offer instead of the location state; the steps match branch 21 up to
        // the choice of target.
        if (result.resultCode == -1) {
          val data = result.data
          val extras: BaseBundle? = data?.extras
          val extra = extras?.get("extra_auto_complete_search_result")
          val searchResult = extra as? SearchResult
          if (searchResult != null) {
            val viewModel = activity.viewModel
            val selected = io.sentry.config.a_2.N(searchResult)
            val title = selected.title
            val subtitle = selected.subtitle
            val coordinate = selected.coordinate
            val uiState = viewModel.uiState
            when (selected.target) {
              LocationTarget.ORIGIN -> {
                // A selection without a coordinate builds no location, so nothing is updated.
                val location = if (coordinate != null) RideSharingLocation(coordinate, null, subtitle, title) else null
                if (location != null) {
                  val offer = (uiState.getValue() as EditRideState).offer
                  // With no current offer, copy is skipped and a null offer is passed in the
                  // update.
                  val updatedOffer = offer?.copy(origin = location)
                  uiState.setValue(A_2.x(uiState.getValue(), OfferStateUpdate(updatedOffer, 5)))
                }
              }
              LocationTarget.DESTINATION -> {
                val location = if (coordinate != null) RideSharingLocation(coordinate, null, subtitle, title) else null
                if (location != null) {
                  val offer = (uiState.getValue() as EditRideState).offer
                  val updatedOffer = offer?.copy(destination = location)
                  uiState.setValue(A_2.x(uiState.getValue(), OfferStateUpdate(updatedOffer, 3)))
                }
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  // The incoming value is not used; a fresh value is always applied to the scope.
  public override fun d(value: ScopeValue) {
    val update = ScopeValue(8)
    (b as IScope).B(update)
  }

  /**
   * Hands the emitter to the repository, which decides whether the Single succeeds or fails.
   */
  public override fun e(emitter: SingleResultEmitter) {
    UserConsentRepository.c(b as UserConsentRepository, emitter)
  }

  /**
   * Each branch reads or changes the given scope; branches 15, 16 and 17 pass a new callback
   * object to scope.u built from b and the scope.
   */
  public override fun g(scope: IScope) {
    when (a) {
      13 -> {
        val integration = b as J_2
        val startTime = integration.a
        // Only while startTime holds 0, so a value already stored is kept; the time comes from a
        // clone of the session's Date, and integration.b is set true only together with it.
        if (startTime.get() == 0L) {
          val session = scope.f()
          if (session != null) {
            val started = session.a
            if ((started?.clone() as Date?) != null) {
              startTime.set((started!!.clone() as Date).time)
              integration.b.set(true)
            }
          }
        }
      }
      14 -> {
        // Sets the shared flag when the scope's session has a non-null date; it is never reset
        // here.
        val session = scope.f()
        if (session != null) {
          val started = session.a
          if ((started?.clone() as Date?) != null) {
            (b as AtomicBoolean).set(true)
          }
        }
      }
      15 -> {
        val tracker = b as io.sentry.android.core.internal.gestures.f_2
        scope.u(com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(11, tracker, scope))
      }
      16 -> {
        val transaction = b as ITransaction
        scope.u(io.sentry.android.core.f_2(scope, transaction))
      }
      17 -> {
        val listener = b as SentryNavigationListener
        scope.u(com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(13, listener, scope))
      }
      // Branch 18 and the else branch both pass capture.h() to scope.c; only the else branch also
      // records the screen.
      18 -> {
        val capture: h_2 = b as k_2
        scope.c(capture.h())
      }
      else -> {
        val capture: h_2 = b as t_2
        scope.c(capture.h())
        val screen = scope.t()
        // Keeps the text after the last dot, so "com.app.MainActivity" becomes "MainActivity"; a
        // name without a dot is kept whole, and null stays null.
        val screenName = if (screen != null) screen.substringAfterLast('.', screen) else null
        val property = h_2.r[2]
        capture.l.a(capture, property, screenName)
      }
    }
  }

  /**
   * Takes one image from the reader; a null result adds nothing, and images are appended in
   * arrival order.
   */
  public override fun l(reader: ImageReaderProxy) {
    val collector = b as ImageCollector
    val image: ImageProxy? = reader.e()
    if (image != null) {
      (collector.images as LinkedList<ImageProxy>).add(image)
    }
  }

  /**
   * Forwards the picture bytes and size with b as the capture callback.
   */
  public override fun onPictureTaken(data: ByteArray, width: Int, height: Int) {
    CameraSourcePreview.c(b as MediaCaptureCallback, data, width, height)
  }

  /**
   * The returned string serves as the future's debug label; the future's outcome comes only from
   * the completer.
   */
  public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
    when (a) {
      23 -> {
        val control = b as SessionControl
        val task = io.sentry.cache.e_2(5, control, completer)
        // The completer goes to the task run on the control's executor, so it completes on that
        // executor, not on the caller's thread.
        control.executor.execute(task)
        return "updateSessionConfigAsync"
      }
      24 -> {
        val task = b as AePreCaptureTask
        val focus = task.control.focusControl
        // An inactive focus control fails the future at once and submits no request.
        if (!focus.isActive) {
          completer.setException(CameraControlException("Camera is not active."))
        } else {
          // The request uses the focus control's template, carries the AE precapture trigger
          // option, and completes the future through CompleterCaptureCallback when the capture
          // finishes.
          val builder = CaptureConfig.Builder()
          builder.b = focus.template
          builder.a = true
          val options = MutableOptionsBundle.b()
          val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
          val trigger: Int = 1
          options.e(CaptureOptions.optionFor(key), trigger)
          builder.d(CaptureOptions(OptionsBundle.a(options), 14))
          builder.b(CompleterCaptureCallback(completer, 2))
          focus.cameraControl.submitCaptureRequests(Collections.singletonList(builder.e()))
        }
        // Set after both branches, including the one that failed the future.
        task.state.isPrecaptureTriggered = true
        return "AePreCapture"
      }
      // Only stores the completer on the waiter; nothing completes it in this method.
      25 -> {
        (b as ResultWaiter).completer = completer
        return "waitFor3AResult"
      }
      else -> {
        (b as TorchTask).control.torchControl.enableTorch(completer, true)
        return "TorchOn"
      }
    }
  }

  /**
   * Delegates the filter decision for each Long to the helper, which gets the shared BooleanRef as
   * well.
   */
  public override fun test(value: Any): Boolean {
    return AccessibilityExtensionsKt.d(b as Ref.BooleanRef, value as Long)
  }
}
