/*
 * A callback that receives two strings at once.
 */
package app.callback3;

public interface PairCallback {
    void onPairReceived(String str, String str2);
}
