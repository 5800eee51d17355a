/*
 * Auto-focus callback that holds everything one capture request needs. When focus completes, it
 * passes all seven stored values plus the focus result to CameraSource.h in a single call. The
 * AtomicBoolean and disposable handle are kept as references, so any state they hold is what h
 * sees.
 */
package com.ixsafen.android.sdk.capture.ui.camera.view;

import disposable.DisposableHandle;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraAutoFocusCallback implements CameraSource.AutoFocusCallback {

    public final CameraSource cameraSource;
    public final AtomicBoolean atomicBoolean;
    /**
     * Typed as Disposable but only ever assigned from a DisposableHandle in the constructor, so
     * the cast back in onAutoFocus cannot fail.
     */
    public final Disposable disposable;
    public final CameraSource.ShutterCallback shutterCallback;
    public final CameraSource.PictureCallback pictureCallback;
    public final boolean captureFlag;
    public final boolean captureOption;

    public CameraAutoFocusCallback(CameraSource cameraSource, AtomicBoolean atomicBoolean, DisposableHandle disposableHandle, CameraSource.ShutterCallback shutterCallback, CameraSource.PictureCallback pictureCallback, boolean captureFlag, boolean captureOption) {
        this.cameraSource = cameraSource;
        this.atomicBoolean = atomicBoolean;
        this.disposable = disposableHandle;
        this.shutterCallback = shutterCallback;
        this.pictureCallback = pictureCallback;
        this.captureFlag = captureFlag;
        this.captureOption = captureOption;
    }

    @Override // com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource.AutoFocusCallback
    public final void onAutoFocus(boolean success) {
        // The success flag is appended last, after all captured values.
        CameraSource.h(this.cameraSource, this.atomicBoolean, (DisposableHandle) this.disposable, this.shutterCallback, this.pictureCallback, this.captureFlag, this.captureOption, success);
    }
}
