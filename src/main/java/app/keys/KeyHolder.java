package app.keys;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once when the class loads and then shared. Each field wraps the RidePreviewContent entry
 * with the same name.
 */
public abstract class KeyHolder {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        RidePreviewContent ridePreviewContent = RidePreviewContent.lambda1;
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1368057829, false, ridePreviewContent);
        RidePreviewContent ridePreviewContent2 = RidePreviewContent.lambda2;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1258653908, false, ridePreviewContent2);
        RidePreviewContent ridePreviewContent3 = RidePreviewContent.lambda3;
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1333231562, false, ridePreviewContent3);
        ComposableLambdaKt.composableLambdaInstance(1497617956, false, RidePreviewContent.lambda4);
        ComposableLambdaKt.composableLambdaInstance(-1346785078, false, RidePreviewContent.lambda5);
        ComposableLambdaKt.composableLambdaInstance(-849929120, false, RidePreviewContent.lambda6);
    }
}
