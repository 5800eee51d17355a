/*
 * Pairs a required credential of type BuildLegContinuation with an optional account type and an
 * int request code, and writes the three as numbered parcel fields.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class SavePasswordRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new ParcelCreator(15);
    public final String accountType;
    public final BuildLegContinuation credential;
    public final int requestCode;

    public SavePasswordRequest(BuildLegContinuation credential, String accountType, int requestCode) {
        // Only the credential is required; accountType may be null and requestCode takes any int.
        Preconditions.checkNotNull(credential);
        this.credential = credential;
        this.accountType = accountType;
        this.requestCode = requestCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SavePasswordRequest)) {
            return false;
        }
        SavePasswordRequest savePasswordRequest = (SavePasswordRequest) obj;
        return Objects.equal(this.credential, savePasswordRequest.credential) && Objects.equal(this.accountType, savePasswordRequest.accountType) && this.requestCode == savePasswordRequest.requestCode;
    }

    @Override
    public final int hashCode() {
        // requestCode is compared in equals but not hashed, so requests that differ only in code
        // share a hash. Equal requests still hash alike.
        return Arrays.hashCode(new Object[]{this.credential, this.accountType});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as 1 credential, 2 account type and 3 request code. writeSize must
        // come last to close the envelope opened here.
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeParcelable(parcel, 1, this.credential, i, false);
        ComposeHelpers.writeString(parcel, 2, this.accountType, false);
        ComposeHelpers.writeHeaderType(parcel, 3, 4);
        parcel.writeInt(this.requestCode);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
