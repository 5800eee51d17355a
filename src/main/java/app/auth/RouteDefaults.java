package app.auth;

/**
 * Three wrappers, one for each ErrorSlots entry, built once at class load and shared by every
 * caller.
 */
public abstract class RouteDefaults {
    public static final J0.a_2 animatedVisibilityLambda;
    public static final J0.a_2 buttonLambda;
    public static final J0.a_2 filterChipLambda;

    static {
        ErrorSlots errorSlots = ErrorSlots.FilterChipSlot;
        filterChipLambda = new J0.a_2(errorSlots, false, 2097013824);
        ErrorSlots errorSlots2 = ErrorSlots.AnimatedVisibilitySlot;
        animatedVisibilityLambda = new J0.a_2(errorSlots2, false, -802410775);
        ErrorSlots errorSlots3 = ErrorSlots.ButtonSlot;
        buttonLambda = new J0.a_2(errorSlots3, false, 2106664982);
    }
}
