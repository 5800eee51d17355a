/*
 * Wraps a single flag as a parcelable value object that equals another instance exactly when the
 * flags match.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class AutoSignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AutoSignInRequest> CREATOR = new ParcelCreator(12);
    public final boolean autoSignInEnabled;

    public AutoSignInRequest(boolean autoSignInEnabled) {
        this.autoSignInEnabled = autoSignInEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AutoSignInRequest)) {
            return false;
        }
        return this.autoSignInEnabled == ((AutoSignInRequest) obj).autoSignInEnabled;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array holding the boxed flag, so the hash agrees with equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.autoSignInEnabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        // No dedicated boolean writer is used here: a header for field 1 is written, then the flag
        // as an int, 1 for true and 0 for false.
        ComposeHelpers.writeHeaderType(parcel, 1, 4);
        parcel.writeInt(this.autoSignInEnabled ? 1 : 0);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
