/*
 * Empty abstract base that only marks its subclasses as Android Parcelable.
 */
package app.map5;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
