package app.ridesharing2;

/**
 * Three J0.a_2 instances, one per sheet. Each is built once at class load from its own content
 * object.
 */
public abstract class SheetDefaults {

    public static final J0.a_2 passengerSheet = new J0.a_2(
            StateUpdate.LOADING_ICON,
            false,
            -1533465723
    );

    public static final J0.a_2 driverSheet = new J0.a_2(
            StateUpdate.LOADING_TEXT,
            false,
            -1914974717
    );

    public static final J0.a_2 recurringSheet = new J0.a_2(
            ButtonLabelContent.INSTANCE,
            false,
            607958711
    );
}
