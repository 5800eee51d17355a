/*
 * Routes a dialog button click to one of three screens' static handlers, chosen by the selector.
 * Selector 0 goes to the video capture screen, 1 to the capture result screen, and any other value
 * to the user consent screen.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import android.content.DialogInterface;

import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen.CaptureResultFragment;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentFragment;

import kotlin.jvm.functions.Function0;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // Chooses which screen handles the click.
    public final int selector;
    /**
     * The required type depends on the selector: a Function0 for 0, a CaptureResultFragment for 1,
     * otherwise a UserConsentFragment. A mismatch only shows up as a ClassCastException when the
     * button is clicked.
     */
    public final Object handler;

    public DialogClickHandler(Object handler, int i) {
        this.selector = i;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                ActiveVideoCaptureFragment.onDialogButtonClick((Function0) this.handler, dialogInterface, i);
                return;
            case 1:
                CaptureResultFragment.onDialogButtonClick((CaptureResultFragment) this.handler, dialogInterface, i);
                return;
            default:
                UserConsentFragment.onDialogButtonClick((UserConsentFragment) this.handler, dialogInterface, i);
                return;
        }
    }
}
