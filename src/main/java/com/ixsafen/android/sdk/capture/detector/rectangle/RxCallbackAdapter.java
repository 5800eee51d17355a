/*
 * Packs many unrelated Rx callbacks into one class, with an integer kind fixed at construction
 * picking the static handler each interface method forwards to. apply(Object) maps errors, pairs
 * or a view model to new values, accept passes errors or a logger response to per-source handlers,
 * and test filters values. The two-argument apply combines a Unit with a count whatever the kind.
 * A caller has to pair each kind with the interface it uses the instance through, because every
 * switch sends unlisted kinds to its default branch instead of rejecting them.
 */
package com.ixsafen.android.sdk.capture.detector.rectangle;

import com.ixsafen.android.sdk.capture.internal.camera.Camera1Api;
import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraX;
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.CountrySelectionPresenter;
import com.ixsafen.android.sdk.capture.internal.util.logging.LoggerRepository;
import com.ixsafen.android.sdk.capture.internal.util.logging.network.LoggerResponse;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.IxsafenPresenterInitializer;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.NfcPropertiesService;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.Pair;
import kotlin.Unit;

// Each instance serves a single Rx callback, chosen by kind.
public final class RxCallbackAdapter implements Function, Consumer, Predicate, BiFunction {
    /**
     * Its meaning depends on which interface method is called: a number listed in one switch falls
     * to the default branch of the others.
     */
    public final int kind;

    public RxCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        // Kinds 0, 6, 7, 19 and 22 expect a Throwable, and kinds 24 and 27 expect a kotlin Pair;
        // an argument of another type fails with ClassCastException at the cast.
        switch (kind) {
            case 0: {
                return RectangleDetectorGoogle.mapDetectionError((Throwable)object);
            }
            case 6: {
                return IxsafenApiService.mapApiError((Throwable)object);
            }
            case 7: {
                return IxsafenPresenterInitializer.mapInitializationError((Throwable)object);
            }
            case 19: {
                return CapturePresenter.mapCaptureError((Throwable)object);
            }
            case 22: {
                return NfcPropertiesService.mapNfcPropertiesError((Throwable)object);
            }
            case 24: {
                return LivenessConfirmationPresenter.mapResultPair((Pair)object);
            }
            case 27: {
                return LivenessOverlayPresenter.mapOverlayPair((Pair)object);
            }
            // Any kind not listed above lands here. A kind meant for accept or test, such as 3,
            // would therefore have its argument cast to LivenessChallengesViewModel and wrapped as
            // a Success state.
            default: {
                return new LivenessChallengesLoadingView.ScreenState.Success((LivenessChallengesViewModel)object);
            }
        }
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Ignores kind entirely: every instance used as a BiFunction combines a Unit and an
        // Integer through combineWithCount.
        return CapturePresenter.combineWithCount((Unit)object, (Integer)object2);
    }

    @Override
    public void accept(Object object) {
        // Each listed kind except 5 expects a Throwable; kind 5 receives a LoggerResponse and
        // hands it to LoggerRepository.
        switch (kind) {
            case 1: {
                Camera1Api.logCameraError((Throwable)object);
                return;
            }
            case 2: {
                CameraX.logCameraXError((Throwable)object);
                return;
            }
            case 4: {
                CountrySelectionPresenter.logCountryLoadError((Throwable)object);
                return;
            }
            case 5: {
                LoggerRepository.onLogSent((LoggerResponse)object);
                return;
            }
            case 8: {
                CapturePresenter.logTimerError((Throwable)object);
                return;
            }
            case 10: {
                CapturePresenter.logUploadError((Throwable)object);
                return;
            }
            case 11: {
                CapturePresenter.logValidationError((Throwable)object);
                return;
            }
            case 12: {
                CapturePresenter.logBarcodeError((Throwable)object);
                return;
            }
            case 13: {
                CapturePresenter.logGlareError((Throwable)object);
                return;
            }
            case 14: {
                CapturePresenter.logFaceDetectionError((Throwable)object);
                return;
            }
            case 16: {
                CapturePresenter.logRectangleError((Throwable)object);
                return;
            }
            case 17: {
                CapturePresenter.logNfcError((Throwable)object);
                return;
            }
            case 18: {
                CapturePresenter.logLivenessError((Throwable)object);
                return;
            }
            case 20: {
                CapturePresenter.logOverlayError((Throwable)object);
                return;
            }
            case 21: {
                CapturePresenter.logPictureError((Throwable)object);
                return;
            }
            case 23: {
                CaptureFlowPresenter.logStorageError((Throwable)object);
                return;
            }
            // Unlisted kinds, including those meant for apply or test, reach this branch and so
            // must carry a Throwable.
            default: {
                LivenessConfirmationPresenter.logConfirmationError((Throwable)object);
                return;
            }
        }
    }

    @Override
    public boolean test(Object object) {
        // Kind 3 takes a Boolean, 15 a Long and 26 a Pair. The default branch, used for every
        // other kind, also expects a Boolean.
        switch (kind) {
            case 3: {
                return AnnouncementService.shouldAnnounce((Boolean)object);
            }
            case 15: {
                return CapturePresenter.filterTimerTick((Long)object);
            }
            case 26: {
                return LivenessOverlayPresenter.filterOverlayPair((Pair)object);
            }
            default: {
                return LivenessOverlayPresenter.isOverlayVisible((Boolean)object);
            }
        }
    }
}
