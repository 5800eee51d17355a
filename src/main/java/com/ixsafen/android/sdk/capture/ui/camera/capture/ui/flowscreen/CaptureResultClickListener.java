/*
 * Routes CaptureResultFragment button clicks to its static handlers, passing the fragment and the
 * clicked View. Id 0 means the primary button, and any other value, not only 1, is treated as the
 * secondary button.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class CaptureResultClickListener implements View.OnClickListener {
    public final int id;
    public final CaptureResultFragment fragment;

    public CaptureResultClickListener(CaptureResultFragment captureResultFragment, int id) {
        this.id = id;
        this.fragment = captureResultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CaptureResultFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            default:
                CaptureResultFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
