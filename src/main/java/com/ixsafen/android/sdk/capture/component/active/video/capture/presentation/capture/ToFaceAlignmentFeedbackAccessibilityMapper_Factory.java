/*
 * Hands out one shared factory instance, whose get builds a new
 * ToFaceAlignmentFeedbackAccessibilityMapper on every call, so mappers are never shared.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import javax.inject.Provider;

public final class ToFaceAlignmentFeedbackAccessibilityMapper_Factory implements Provider {

    /**
     * The nested holder class delays creating the shared factory until create is first called. JVM
     * class initialization makes that creation happen once, without explicit locking.
     */
    public static final class InstanceHolder {
        private static final ToFaceAlignmentFeedbackAccessibilityMapper_Factory INSTANCE = new ToFaceAlignmentFeedbackAccessibilityMapper_Factory();

        private InstanceHolder() {}
    }

    @Override
    public ToFaceAlignmentFeedbackAccessibilityMapper get() {
        return newInstance();
    }

    public static ToFaceAlignmentFeedbackAccessibilityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ToFaceAlignmentFeedbackAccessibilityMapper newInstance() {
        return new ToFaceAlignmentFeedbackAccessibilityMapper();
    }
}
