/*
 * Gives each ListOrder ordinal a switch case number, SERVICE to 1 and DEPARTURE to 2. A slot stays
 * 0 if its constant is missing at run time.
 */
package app.location3;

public abstract class ListOrderSwitchMap {
    public static final int[] component1;

    static {
        int[] iArr = new int[ListOrder.values().length];
        try {
            iArr[ListOrder.SERVICE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ListOrder.DEPARTURE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        component1 = iArr;
    }
}
