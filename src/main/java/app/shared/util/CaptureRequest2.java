/*
 * Immutable bundle of the arguments for one picture capture: the ImageCapture, listener, rotation,
 * executor, output options and the callback for the captured image. The class only stores these
 * values and reads none of them.
 */
package app.shared.util;

import androidx.camera.core.ImageCapture;

import app.adapter.MultiTypeHandler;

import com.ixsafen.android.sdk.capture.internal.camera.camerax.CameraXTakePictureUseCase$invoke$1;

import java.util.concurrent.Executor;

public final class CaptureRequest2 {
    public final ImageCapture imageCapture;
    public final MultiTypeHandler listener;
    /**
     * The rotation is stored exactly as passed in, with no range check or normalization.
     */
    public final int rotation;
    public final Executor executor;
    public final androidx.camera.core.e_2 outputFileOptions;
    public final androidx.camera.core.c_2 capturedCallback;

    public CaptureRequest2(ImageCapture imageCapture, MultiTypeHandler listener, int rotation, Executor executor, androidx.camera.core.b_2 outputFileOptions, CameraXTakePictureUseCase$invoke$1 capturedCallback) {
        this.imageCapture = imageCapture;
        this.listener = listener;
        this.rotation = rotation;
        this.executor = executor;
        this.outputFileOptions = outputFileOptions;
        this.capturedCallback = capturedCallback;
    }
}
