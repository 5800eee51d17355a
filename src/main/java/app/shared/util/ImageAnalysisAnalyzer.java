/*
 * Adapts one analysis request to CallbackToFutureAdapter. When the adapter calls attachCompleter,
 * it posts an AnalyzeImageRunnable with the stored frame data and the completer to the given
 * executor, so the future completes on that executor's thread.
 */
package app.shared.util;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import analyzers.FrameAnalyzer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Executor;

public final class ImageAnalysisAnalyzer implements Resolver {
    public final androidx.camera.core.a_2 analysis;
    public final Executor executor;
    public final ImageProxy image;
    public final Matrix matrix;
    public final ImageProxy previousImage;
    public final Rect cropRect;
    public final CallbackAdapter callback;


    /**
     * The parameter named image is stored as previousImage and imageProxy is stored as image, so
     * callers must pass the arguments in this order.
     */
    public ImageAnalysisAnalyzer(androidx.camera.core.a_2 analysis, Executor executor, ImageProxy imageProxy, Matrix matrix, ImageProxy image, Rect cropRect, FrameAnalyzer call) {
        this.analysis = analysis;
        this.executor = executor;
        this.image = imageProxy;
        this.matrix = matrix;
        this.previousImage = image;
        this.cropRect = cropRect;
        this.callback = call;
    }


    @Override
    public final Object attachCompleter(Completer completer) {
        this.executor.execute(new AnalyzeImageRunnable(this.analysis, this.image, this.matrix, this.previousImage, this.cropRect, this.callback, completer));
        // The returned string only labels the future for debugging; the real result arrives
        // through the completer.
        return "analyzeImage";
    }
}
