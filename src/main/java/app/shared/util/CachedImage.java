/*
 * Wraps an ImageProxy for LatestImageAnalysis. It holds the analysis only weakly and registers a
 * close listener that queues follow-up work on that analysis's executor.
 */
package app.shared.util;

import androidx.camera.core.ImageProxy;

import java.lang.ref.WeakReference;

public final class CachedImage extends DefaultConverter {
    public final WeakReference analysisRef;

    public CachedImage(ImageProxy proxy, LatestImageAnalysis analysis) {
        super(proxy);
        this.analysisRef = new WeakReference(analysis);
        addCloseListener(new ImageAnalyzerCallback(this, 0));
    }
}
