/*
 * Forwards InfoFragment button clicks, with the clicked View, to the fragment's primary handler
 * for id 0 and to its secondary handler for every other id.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;

public final class InfoFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final InfoFragment fragment;

    public InfoFragmentClickListener(InfoFragment infoFragment, int id) {
        this.id = id;
        this.fragment = infoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                InfoFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            default:
                InfoFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
