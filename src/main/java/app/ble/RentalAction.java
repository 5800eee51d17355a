/*
 * Three rental lock actions, each exposing a lowercase wire string through getWireName; for
 * example, END_RENTAL gives end_rental.
 */
package app.ble;

//! Lock action of a rental

public enum RentalAction {
    UNLOCK("unlock"),
    LOCK("lock"),
    END_RENTAL("end_rental");

    private final String wireName;

    private RentalAction(final String wireName) {
        this.wireName = wireName;
    }



    public final String getWireName() {
        return this.wireName;
    }
}
