/*
 * One close listener that serves two kinds of target, chosen by kind. Kind 0 treats the target as
 * a CachedImage and, while its analysis is still reachable, posts IndexedRunnable(analysis, 14) to
 * that analysis's executor. Any other kind treats the target as a SafeCloseImageReaderProxy and
 * lowers its reference count under its lock.
 */
package app.shared.util;

import androidx.camera.core.ImageProxy;

import runnables.IndexedRunnable;

public final class ImageAnalyzerCallback implements ProductSelectionViewState {
    public final Object target;
    public final int kind;

    public ImageAnalyzerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageClosed(final ImageProxy imageProxy) {
        int switchValue = this.kind;
        switch (switchValue) {
            case 0:
                // The weak reference is cleared once the analysis has been garbage-collected; a
                // null result here skips the follow-up work.
                final LatestImageAnalysis latestImageAnalysis = (LatestImageAnalysis) ((CachedImage) this.target).analysisRef.get();
                if (latestImageAnalysis != null) {
                    IndexedRunnable rn = new IndexedRunnable(latestImageAnalysis, 14);
                    latestImageAnalysis.executor.execute(rn);
                }
                return;
            default:
                final androidx.camera.core.SafeCloseImageReaderProxy counter = (androidx.camera.core.SafeCloseImageReaderProxy) this.target;
                synchronized (counter.c) {
                    // release one reference and close once none remain
                    int remaining = --counter.a;
                    // The reader closes only when b is set and the count reaches zero; for
                    // example, with a count of 2 it takes two image closes.
                    if (counter.b && remaining == 0) {
                        counter.close();
                    }
                }
                return;
        }
    }
}
