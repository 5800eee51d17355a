/*
 * Lets a single listener class receive Fragment Result API results for the many screens of the
 * IxsafenActivity flow. The id selects which screen's handler gets the request key and the Bundle.
 * Each handler is a static method that is given the activity explicitly, so the activity stays
 * reachable for as long as the listener object is referenced.
 */
package com.ixsafen.android.sdk.capture.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class IxsafenActivityResultListener implements FragmentResultListener {
    public final int id;
    public final IxsafenActivity ixsafenActivity;

    public IxsafenActivityResultListener(IxsafenActivity activity, int id) {
        this.id = id;
        this.ixsafenActivity = activity;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.id) {
            case 0:
                IxsafenActivity.onWelcomeResult(this.ixsafenActivity, str, bundle);
                return;
            case 1:
                IxsafenActivity.onDocumentTypeResult(this.ixsafenActivity, str, bundle);
                return;
            case 2:
                IxsafenActivity.onCountrySelectionResult(this.ixsafenActivity, str, bundle);
                return;
            case 3:
                IxsafenActivity.onCaptureResult(this.ixsafenActivity, str, bundle);
                return;
            case 4:
                IxsafenActivity.onFaceCaptureResult(this.ixsafenActivity, str, bundle);
                return;
            case 5:
                IxsafenActivity.onUserConsentResult(this.ixsafenActivity, str, bundle);
                return;
            case 6:
                IxsafenActivity.onProofOfAddressResult(this.ixsafenActivity, str, bundle);
                return;
            case 7:
                IxsafenActivity.onNfcResult(this.ixsafenActivity, str, bundle);
                return;
            // Ids 0 to 7 map to specific steps. Id 8 and any other value, including a negative, go
            // to the final-screen handler.
            default:
                IxsafenActivity.onFinalScreenResult(this.ixsafenActivity, str, bundle);
                return;
        }
    }
}
