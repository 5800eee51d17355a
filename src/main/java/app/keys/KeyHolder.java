/*
 * Wraps six RidePreviewContent previews as composable lambdas with fixed keys and tracking off, so
 * callers share ready-made instances instead of building new ones per use.
 */
package app.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once when the class loads and then shared. The fields wrap RidePreviewContent's composable
 * previews (preview0, 1, 2, 5, 8 and 11) in order.
 */
public abstract class KeyHolder {
    /**
     * The three public fields take the first three wrapped previews; the later three are created
     * in the same block after them.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        // Each preview is fetched right before it is wrapped, so wrapping follows preview order
        // and a failing getter stops class setup at that point.
        Object ridePreviewContent = RidePreviewContent.INSTANCE.getPreview0();
        // The integer key identifies this lambda's group in composition and must stay the same
        // across builds for the lambda to be matched.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1368057829, false, ridePreviewContent);
        Object ridePreviewContent2 = RidePreviewContent.INSTANCE.getPreview1();
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1258653908, false, ridePreviewContent2);
        Object ridePreviewContent3 = RidePreviewContent.INSTANCE.getPreview2();
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1333231562, false, ridePreviewContent3);
        ComposableLambdaKt.composableLambdaInstance(1497617956, false, RidePreviewContent.INSTANCE.getPreview5());
        ComposableLambdaKt.composableLambdaInstance(-1346785078, false, RidePreviewContent.INSTANCE.getPreview8());
        ComposableLambdaKt.composableLambdaInstance(-849929120, false, RidePreviewContent.INSTANCE.getPreview11());
    }
}
