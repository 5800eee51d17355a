/*
 * Builds ActiveVideoCaptureViewModelImpl from twelve injected providers. The caller supplies the
 * providers through create or the constructor, and each get call pulls one value from every
 * provider and passes them to newInstance. newInstance passes them straight to the view model
 * constructor. Whether two view models share a dependency depends only on what each provider
 * returns per call; this factory keeps no instances itself.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraController;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvc;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view.OvalRect;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.HeadTurnGuidanceViewModel;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToFaceAlignmentMapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.ToPreviewCoordinatesTransformer;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

public final class ActiveVideoCaptureViewModelImpl_Factory implements Provider {
    /**
     * Fields are listed in a different order from the constructor parameters, so only the
     * constructor and newInstance parameter order matters. That order must match the view model
     * constructor argument by argument.
     */
    private final Provider<AnnouncementService> announcementServiceProvider;
    private final Provider<IxsafenAnalytics> analyticsProvider;
    private final Provider<FaceDetectorAvc> faceDetectorProvider;
    private final Provider<AvcTimer> faceAlignmentTimerProvider;
    private final Provider<IxsafenCameraController> cameraControllerProvider;
    private final Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider;
    private final Provider<OvalRect> ovalRectProvider;
    private final Provider<SchedulersProvider> schedulersProvider;
    private final Provider<ToFaceAlignmentFeedbackAccessibilityMapper> toFaceAlignmentFeedbackAccessibilityMapperProvider;
    private final Provider<ToFaceAlignmentFeedbackMapper> toFaceAlignmentFeedbackMapperProvider;
    private final Provider<ToFaceAlignmentMapper> toFaceAlignmentMapperProvider;
    private final Provider<ToPreviewCoordinatesTransformer> toPreviewCoordinatesTransformerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs. The
     * providers must be non-null by the time get is called, or it fails with NullPointerException.
     */
    public ActiveVideoCaptureViewModelImpl_Factory(Provider<OvalRect> ovalRectProvider, Provider<FaceDetectorAvc> faceDetectorProvider, Provider<IxsafenCameraController> cameraControllerProvider, Provider<AvcTimer> faceAlignmentTimerProvider, Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider, Provider<ToPreviewCoordinatesTransformer> toPreviewCoordinatesTransformerProvider, Provider<ToFaceAlignmentMapper> toFaceAlignmentMapperProvider, Provider<ToFaceAlignmentFeedbackMapper> toFaceAlignmentFeedbackMapperProvider, Provider<ToFaceAlignmentFeedbackAccessibilityMapper> toFaceAlignmentFeedbackAccessibilityMapperProvider, Provider<AnnouncementService> announcementServiceProvider, Provider<IxsafenAnalytics> analyticsProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.ovalRectProvider = ovalRectProvider;
        this.faceDetectorProvider = faceDetectorProvider;
        this.cameraControllerProvider = cameraControllerProvider;
        this.faceAlignmentTimerProvider = faceAlignmentTimerProvider;
        this.headTurnGuidanceViewModelProvider = headTurnGuidanceViewModelProvider;
        this.toPreviewCoordinatesTransformerProvider = toPreviewCoordinatesTransformerProvider;
        this.toFaceAlignmentMapperProvider = toFaceAlignmentMapperProvider;
        this.toFaceAlignmentFeedbackMapperProvider = toFaceAlignmentFeedbackMapperProvider;
        this.toFaceAlignmentFeedbackAccessibilityMapperProvider = toFaceAlignmentFeedbackAccessibilityMapperProvider;
        this.announcementServiceProvider = announcementServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Calls every provider exactly once per invocation, in the constructor's parameter order. With
     * providers that build new objects, two get calls yield two view models with separate
     * dependencies, including separate timers and camera controllers. If any provider throws, the
     * exception propagates and no view model is built.
     */
    @Override
    public ActiveVideoCaptureViewModelImpl get() {
        return newInstance(this.ovalRectProvider.get(), this.faceDetectorProvider.get(), this.cameraControllerProvider.get(), this.faceAlignmentTimerProvider.get(), this.headTurnGuidanceViewModelProvider.get(), this.toPreviewCoordinatesTransformerProvider.get(), this.toFaceAlignmentMapperProvider.get(), this.toFaceAlignmentFeedbackMapperProvider.get(), this.toFaceAlignmentFeedbackAccessibilityMapperProvider.get(), this.announcementServiceProvider.get(), this.analyticsProvider.get(), this.schedulersProvider.get());
    }

    /**
     * Static entry point that is the same as calling the constructor. Each call returns a new
     * factory; nothing is cached here, unlike the no-argument factories that hand out a single
     * shared instance.
     */
    public static ActiveVideoCaptureViewModelImpl_Factory create(Provider<OvalRect> ovalRectProvider, Provider<FaceDetectorAvc> faceDetectorProvider, Provider<IxsafenCameraController> cameraControllerProvider, Provider<AvcTimer> faceAlignmentTimerProvider, Provider<HeadTurnGuidanceViewModel> headTurnGuidanceViewModelProvider, Provider<ToPreviewCoordinatesTransformer> toPreviewCoordinatesTransformerProvider, Provider<ToFaceAlignmentMapper> toFaceAlignmentMapperProvider, Provider<ToFaceAlignmentFeedbackMapper> toFaceAlignmentFeedbackMapperProvider, Provider<ToFaceAlignmentFeedbackAccessibilityMapper> toFaceAlignmentFeedbackAccessibilityMapperProvider, Provider<AnnouncementService> announcementServiceProvider, Provider<IxsafenAnalytics> analyticsProvider, Provider<SchedulersProvider> schedulersProvider) {
        return new ActiveVideoCaptureViewModelImpl_Factory(ovalRectProvider, faceDetectorProvider, cameraControllerProvider, faceAlignmentTimerProvider, headTurnGuidanceViewModelProvider, toPreviewCoordinatesTransformerProvider, toFaceAlignmentMapperProvider, toFaceAlignmentFeedbackMapperProvider, toFaceAlignmentFeedbackAccessibilityMapperProvider, announcementServiceProvider, analyticsProvider, schedulersProvider);
    }

    /**
     * Builds the view model directly from ready instances, bypassing the providers. Arguments go
     * through in the same positional order as the view model constructor. The types are all
     * distinct, so swapping two arguments is a compile error rather than a silent mix-up.
     */
    public static ActiveVideoCaptureViewModelImpl newInstance(OvalRect ovalRect, FaceDetectorAvc faceDetector, IxsafenCameraController cameraController, AvcTimer faceAlignmentTimer, HeadTurnGuidanceViewModel headTurnGuidanceViewModel, ToPreviewCoordinatesTransformer toPreviewCoordinatesTransformer, ToFaceAlignmentMapper toFaceAlignmentMapper, ToFaceAlignmentFeedbackMapper toFaceAlignmentFeedbackMapper, ToFaceAlignmentFeedbackAccessibilityMapper toFaceAlignmentFeedbackAccessibilityMapper, AnnouncementService announcementService, IxsafenAnalytics analytics, SchedulersProvider schedulers) {
        return new ActiveVideoCaptureViewModelImpl(ovalRect, faceDetector, cameraController, faceAlignmentTimer, headTurnGuidanceViewModel, toPreviewCoordinatesTransformer, toFaceAlignmentMapper, toFaceAlignmentFeedbackMapper, toFaceAlignmentFeedbackAccessibilityMapper, announcementService, analytics, schedulers);
    }
}
