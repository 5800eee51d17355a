/*
 * Handles both buttons of the CaptureInfoFragment bottom sheet with one class. The dialog captured
 * at construction is passed to the handler along with the clicked View, so the handler receives
 * that sheet. Id 0 selects the primary-button handler and any other id selects the secondary one.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CaptureInfoClickListener implements View.OnClickListener {
    public final int id;
    public final CaptureInfoFragment fragment;
    public final BottomSheetDialog dialog;

    public CaptureInfoClickListener(CaptureInfoFragment captureInfoFragment, BottomSheetDialog bottomSheetDialog, int id) {
        this.id = id;
        this.fragment = captureInfoFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CaptureInfoFragment.onPrimaryButtonClick(this.fragment, this.dialog, view);
                return;
            default:
                CaptureInfoFragment.onSecondaryButtonClick(this.fragment, this.dialog, view);
                return;
        }
    }
}
