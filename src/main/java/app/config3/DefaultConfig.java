package app.config3;

public abstract class DefaultConfig {
    /**
     * One shared default created at class load and reused by every reader.
     */
    public static final J0.a_2 DEFAULT_CONFIG = new J0.a_2(RentalCardPreview.INSTANCE, false, -1600636356);
}
