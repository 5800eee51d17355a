/*
 * Describes which credentials a sign-in should offer. That covers whether to request a Google ID
 * token and for which server client, an optional hosted domain and nonce, whether to limit to
 * authorized accounts, the supported account types, and whether to ask for a verified phone
 * number. The constructor rejects invalid flag combinations and normalizes the account type list.
 * Equality, hashing and the parcelled form therefore all see the same canonical list.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new ParcelCreator(9);
    public final boolean filterByAuthorizedAccounts;
    public final String hostedDomain;
    public final String nonce;
    public final boolean requestIdToken;
    public final boolean requestVerifiedPhoneNumber;
    public final String serverClientId;
    public final ArrayList supportedAccountTypes;

    public CredentialRequest(boolean requestIdToken, String serverClientId, String hostedDomain, boolean filterByAuthorizedAccounts, String nonce, ArrayList supportedAccountTypes, boolean requestVerifiedPhoneNumber) {
        // Of the four combinations of these two flags, only both true is rejected, with an
        // IllegalArgumentException carrying this message.
        Preconditions.checkArgument(!filterByAuthorizedAccounts || !requestVerifiedPhoneNumber, "filterByAuthorizedAccounts and requestVerifiedPhoneNumber must not both be true; the Verified Phone Number feature only works in sign-ups.");
        this.requestIdToken = requestIdToken;
        if (requestIdToken) {
            // A client id is required only when a token is requested; without one the call throws
            // a NullPointerException with this message.
            Preconditions.checkNotNull(serverClientId, "serverClientId must be provided if Google ID tokens are requested");
        }
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        // Store a sorted copy, or null when no account types are given
        if (supportedAccountTypes == null || supportedAccountTypes.isEmpty()) {
            // Null and empty both end up as null here, so a request given an empty list equals one
            // given none.
            supportedAccountTypes = null;
        } else {
            // Copying first leaves the caller's list in its original order. Sorting makes input
            // order irrelevant, so ["b", "a"] and ["a", "b"] produce equal requests with equal
            // hashes. The elements must be mutually comparable, or Collections.sort throws.
            ArrayList sortedAccountTypes = new ArrayList(supportedAccountTypes);
            Collections.sort(sortedAccountTypes);
            supportedAccountTypes = sortedAccountTypes;
        }
        this.supportedAccountTypes = supportedAccountTypes;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CredentialRequest)) {
            return false;
        }
        CredentialRequest credentialRequest = (CredentialRequest) obj;
        return this.requestIdToken == credentialRequest.requestIdToken && Objects.equal(this.serverClientId, credentialRequest.serverClientId) && Objects.equal(this.hostedDomain, credentialRequest.hostedDomain) && this.filterByAuthorizedAccounts == credentialRequest.filterByAuthorizedAccounts && Objects.equal(this.nonce, credentialRequest.nonce) && Objects.equal(this.supportedAccountTypes, credentialRequest.supportedAccountTypes) && this.requestVerifiedPhoneNumber == credentialRequest.requestVerifiedPhoneNumber;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.requestIdToken), this.serverClientId, this.hostedDomain, Boolean.valueOf(this.filterByAuthorizedAccounts), this.nonce, this.supportedAccountTypes, Boolean.valueOf(this.requestVerifiedPhoneNumber)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int writeHeader = ComposeHelpers.writeHeader(20293, parcel);
        // Each boolean field is written as a header plus an int of 1 or 0; fields 1, 4 and 7 use
        // this form.
        ComposeHelpers.writeHeaderType(parcel, 1, 4);
        parcel.writeInt(this.requestIdToken ? 1 : 0);
        ComposeHelpers.writeString(parcel, 2, this.serverClientId, false);
        ComposeHelpers.writeString(parcel, 3, this.hostedDomain, false);
        ComposeHelpers.writeHeaderType(parcel, 4, 4);
        parcel.writeInt(this.filterByAuthorizedAccounts ? 1 : 0);
        ComposeHelpers.writeString(parcel, 5, this.nonce, false);
        ComposeHelpers.writeStringList(parcel, 6, this.supportedAccountTypes);
        ComposeHelpers.writeHeaderType(parcel, 7, 4);
        parcel.writeInt(this.requestVerifiedPhoneNumber ? 1 : 0);
        ComposeHelpers.writeSize(writeHeader, parcel);
    }
}
