/*
 * Wraps one int code as a parcelable value that equals another instance exactly when the codes
 * match.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class RequestCode extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestCode> CREATOR = new ParcelCreator(7);
    public final int code;

    public RequestCode(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RequestCode)) {
            return false;
        }
        // Both ints are boxed so Objects.equal can compare them, which gives the same result as
        // comparing the ints directly.
        return Objects.equal(Integer.valueOf(this.code), Integer.valueOf(((RequestCode) obj).code));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        // The code goes into field 1 as a header followed by the raw int, with no range check, so
        // zero and negative codes are written as given.
        ComposeHelpers.writeHeaderType(parcel, 1, 4);
        parcel.writeInt(this.code);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
