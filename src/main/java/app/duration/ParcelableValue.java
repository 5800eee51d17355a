/*
 * Abstract base that adds no members to Android's Parcelable contract.
 */
package app.duration;

import android.os.Parcelable;

public abstract class ParcelableValue implements Parcelable {

}
