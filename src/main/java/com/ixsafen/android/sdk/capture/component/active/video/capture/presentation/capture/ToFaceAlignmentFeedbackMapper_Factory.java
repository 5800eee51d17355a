/*
 * Keeps one lazily created factory in a holder class and returns it from create. Each get or
 * newInstance call builds a fresh ToFaceAlignmentFeedbackMapper with no arguments.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import javax.inject.Provider;

public final class ToFaceAlignmentFeedbackMapper_Factory implements Provider {

    public static final class InstanceHolder {
        private static final ToFaceAlignmentFeedbackMapper_Factory INSTANCE = new ToFaceAlignmentFeedbackMapper_Factory();

        private InstanceHolder() {}
    }

    @Override
    public ToFaceAlignmentFeedbackMapper get() {
        return newInstance();
    }

    public static ToFaceAlignmentFeedbackMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ToFaceAlignmentFeedbackMapper newInstance() {
        return new ToFaceAlignmentFeedbackMapper();
    }
}
