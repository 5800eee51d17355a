/*
 * Picture callback that wraps another CameraSource.PictureCallback. For each picture it routes the
 * image bytes and two int values to CameraSource.c or CameraSource.f, depending on the callback
 * id. The wrapped callback and the flag are passed along with them, so the chosen handler gets
 * both the original callback and the raw picture data.
 */
package com.ixsafen.android.sdk.capture.ui.camera.view;

public final class PictureCallbackWrapper implements CameraSource.PictureCallback {

    // Selects which CameraSource picture handler is invoked.
    public final int callbackId;
    public final CameraSource cameraSource;
    public final CameraSource.PictureCallback pictureCallback;
    public final boolean flag;

    public PictureCallbackWrapper(CameraSource cameraSource, CameraSource.PictureCallback pictureCallback, boolean flag, int callbackId) {
        this.callbackId = callbackId;
        this.cameraSource = cameraSource;
        this.pictureCallback = pictureCallback;
        this.flag = flag;
    }

    @Override // com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource.PictureCallback
    public final void onPictureTaken(byte[] bytes, int firstValue, int secondValue) {
        int callbackId = this.callbackId;
        boolean flag = this.flag;
        CameraSource.PictureCallback pictureCallback = this.pictureCallback;
        CameraSource cameraSource = this.cameraSource;
        switch (callbackId) {
            case 0:
                CameraSource.c(cameraSource, pictureCallback, flag, bytes, firstValue, secondValue);
                return;
            // Every id other than 0 calls f.
            default:
                CameraSource.f(cameraSource, pictureCallback, flag, bytes, firstValue, secondValue);
                return;
        }
    }
}
