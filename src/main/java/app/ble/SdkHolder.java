/*
 * Singleton plus a mutable static DbHolder slot that stays null until assigned.
 */
package app.ble;

public final class SdkHolder {
    public static final SdkHolder instance = new SdkHolder();
    public static DbHolder logger;
}
