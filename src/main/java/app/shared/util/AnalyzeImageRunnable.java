/*
 * Runs one analysis pass on the executor that ImageAnalysisAnalyzer chose, and settles the
 * completer it was handed. If analysis.k0 is set, it builds an AppStateProvider from imageProxy's
 * e0() results, a rotation and the matrix. It wraps previousImage with that info in an
 * AuthRequest, applies the crop when one is given, and passes the result to the analyzer. If k0 is
 * not set, the future fails with OperationAbortedException instead.
 */
package app.shared.util;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import errors.OperationAbortedException;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class AnalyzeImageRunnable implements Runnable {
    public final androidx.camera.core.a_2 analysis;
    public final ImageProxy image;
    public final Matrix matrix;
    public final ImageProxy previousImage;
    public final Rect cropRect;
    public final CallbackAdapter analyzer;
    public final Completer completer;
    public AnalyzeImageRunnable(androidx.camera.core.a_2 analysis, ImageProxy image, Matrix matrix, ImageProxy previousImage, Rect cropRect, CallbackAdapter analyzer, Completer completer) {
        this.analysis = analysis;
        this.image = image;
        this.matrix = matrix;
        this.previousImage = previousImage;
        this.cropRect = cropRect;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public final void run() {
        androidx.camera.core.a_2 analysis = this.analysis;
        ImageProxy imageProxy = this.image;
        Matrix matrix = this.matrix;
        ImageProxy imageProxy1 = this.previousImage;
        Rect rect = this.cropRect;
        CallbackAdapter call = this.analyzer;
        Completer completer = this.completer;
        if (analysis.k0) {

            androidx.camera.core.impl.l0_2 metadata = imageProxy.e0().a();
            long timestamp = imageProxy.e0().d();
            // When analysis.e is true the rotation is forced to 0; otherwise analysis.b is used as
            // the rotation.
            int rotation = analysis.e ? 0 : analysis.b;
            AppStateProvider imageInfo = new AppStateProvider(metadata, timestamp, rotation, matrix);
            AuthRequest settableImage = new AuthRequest(imageProxy1, null, imageInfo);
            // An empty rect leaves the wrapped image's own crop unchanged.
            if (!rect.isEmpty()) {
                settableImage.setCropRect(rect);
            }
            call.analyze(settableImage);
            // The completer is set only after analyze returns, so the future resolves once the
            // analyzer has finished; if analyze throws, this method never sets it.
            completer.set(null);
            return;

        } else {
            completer.setException(new OperationAbortedException("ImageAnalysis is detached"));
        }
    }
}
