/*
 * Holds the inputs of one authorization call as an immutable value that can be compared, hashed
 * and written to a Parcel. Those inputs are an account name, password, token, scope list,
 * signed-in account and pending intent. The constructor checks only the scope list. writeToParcel
 * streams each field under its own numbered slot inside one sized envelope.
 */
package app.credentials;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AuthorizationRequest extends AbstractSafeParcelable {
    /**
     * The creator comes from the shared ParcelCreator class, whose constructor argument differs
     * for each request and result class in this package.
     */
    public static final Parcelable.Creator<AuthorizationRequest> CREATOR = new ParcelCreator(4);

    public final String accountName;
    public final GoogleSignInAccount account;
    public final List scopes;
    public final String password;
    public final PendingIntent pendingIntent;
    public final String token;

    public AuthorizationRequest(String accountName, String password, String token, ArrayList scopes, GoogleSignInAccount account, PendingIntent pendingIntent) {
        this.accountName = accountName;
        this.password = password;
        this.token = token;
        // scopes must be non-null, but an empty list passes. The list is stored as given rather
        // than copied, so later changes by the caller show through this object.
        Preconditions.checkNotNull(scopes);
        this.scopes = scopes;
        this.pendingIntent = pendingIntent;
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthorizationRequest)) {
            return false;
        }
        AuthorizationRequest authorizationRequest = (AuthorizationRequest) obj;
        // All six fields take part, and Objects.equal treats two nulls as equal, so requests
        // lacking the same optional fields still match.
        return Objects.equal(this.accountName, authorizationRequest.accountName) && Objects.equal(this.password, authorizationRequest.password) && Objects.equal(this.token, authorizationRequest.token) && Objects.equal(this.scopes, authorizationRequest.scopes) && Objects.equal(this.pendingIntent, authorizationRequest.pendingIntent) && Objects.equal(this.account, authorizationRequest.account);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountName, this.password, this.token, this.scopes, this.pendingIntent, this.account});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeHeader returns the envelope's start position, and writeSize uses it at the end to
        // fill in the length, so every field write must happen between the two calls.
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        ComposeHelpers.writeString(parcel, 1, this.accountName, false);
        ComposeHelpers.writeString(parcel, 2, this.password, false);
        ComposeHelpers.writeString(parcel, 3, this.token, false);
        ComposeHelpers.writeStringList(parcel, 4, this.scopes);
        // Field 5 carries the account and field 6 the pending intent, the reverse of the
        // constructor's argument order; a reader must follow these numbers.
        ComposeHelpers.writeParcelable(parcel, 5, this.account, i, false);
        ComposeHelpers.writeParcelable(parcel, 6, this.pendingIntent, i, false);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
