/*
 * Describes a request for a sign-in intent: a required client id, an optional account name, nonce
 * and hosted domain, a flag that forces account selection, and an int mode. Instances compare and
 * hash on every field except the nonce. The object is written as six numbered parcel fields.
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

public final class SignInIntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInIntentRequest> CREATOR = new ParcelCreator(8);
    public final String accountName;
    public final String clientId;
    public final boolean forceAccountSelection;
    public final String hostedDomain;
    public final int mode;
    public final String nonce;

    public SignInIntentRequest(String clientId, String accountName, String nonce, String hostedDomain, boolean forceAccountSelection, int mode) {
        // Only clientId must be non-null; the other strings may be null and mode takes any int.
        Preconditions.checkNotNull(clientId);
        this.clientId = clientId;
        this.accountName = accountName;
        this.nonce = nonce;
        this.hostedDomain = hostedDomain;
        this.forceAccountSelection = forceAccountSelection;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInIntentRequest)) {
            return false;
        }
        SignInIntentRequest signInIntentRequest = (SignInIntentRequest) obj;
        // The nonce is not compared, so two requests that differ only in nonce are equal. The flag
        // is boxed for Objects.equal, which gives the same result as ==.
        return Objects.equal(this.clientId, signInIntentRequest.clientId) && Objects.equal(this.hostedDomain, signInIntentRequest.hostedDomain) && Objects.equal(this.accountName, signInIntentRequest.accountName) && Objects.equal(Boolean.valueOf(this.forceAccountSelection), Boolean.valueOf(signInIntentRequest.forceAccountSelection)) && this.mode == signInIntentRequest.mode;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new Object[]{this.clientId, this.accountName, this.hostedDomain, Boolean.valueOf(this.forceAccountSelection), Integer.valueOf(this.mode)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeString(parcel, 1, this.clientId, false);
        ComposeHelpers.writeString(parcel, 2, this.accountName, false);
        ComposeHelpers.writeString(parcel, 3, this.nonce, false);
        ComposeHelpers.writeString(parcel, 4, this.hostedDomain, false);
        // The flag and the mode each go as a header plus a raw int, with the flag as 1 or 0.
        ComposeHelpers.writeHeaderType(parcel, 5, 4);
        parcel.writeInt(this.forceAccountSelection ? 1 : 0);
        ComposeHelpers.writeHeaderType(parcel, 6, 4);
        parcel.writeInt(this.mode);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
