package app.keys;

import J0.a_2;

/**
 * Built once when the class loads; each field wraps the ButtonContent entry with the same name.
 */
public abstract class PairKeyHolder {
    public static final a_2 lambda1;
    public static final a_2 lambda2;

    static {
        ButtonContent buttonContent = ButtonContent.lambda1;
        lambda1 = new a_2(buttonContent, false, 87558328);
        lambda2 = new a_2(ButtonContent.lambda2, false, 759889547);
    }
}
