package app.coupon.ui;

public abstract class StatusOptions {

    /**
     * Created once at class load and shared by every reader of this field.
     */
    public static final J0.a_2 OPTIONS =
            new J0.a_2(
                    LazyItemLambda.INSTANCE,
                    false,
                    868329391);
}
