package app.keys;

import J0.a_2;

/**
 * Built once when the class loads and then shared. Each field wraps the RidePreviewContent entry
 * with the same name.
 */
public abstract class KeyHolder {
    public static final a_2 lambda1;
    public static final a_2 lambda2;
    public static final a_2 lambda3;

    static {
        RidePreviewContent ridePreviewContent = RidePreviewContent.lambda1;
        lambda1 = new a_2(ridePreviewContent, false, 1368057829);
        RidePreviewContent ridePreviewContent2 = RidePreviewContent.lambda2;
        lambda2 = new a_2(ridePreviewContent2, false, 1258653908);
        RidePreviewContent ridePreviewContent3 = RidePreviewContent.lambda3;
        lambda3 = new a_2(ridePreviewContent3, false, -1333231562);
        new a_2(RidePreviewContent.lambda4, false, 1497617956);
        new a_2(RidePreviewContent.lambda5, false, -1346785078);
        new a_2(RidePreviewContent.lambda6, false, -849929120);
    }
}
