/*
 * Carries a URL, a method code, a timestamp, a byte body, an extras Bundle and a version code
 * across a Parcel in the safe-parcel layout. writeToParcel writes the fields under ids 1 to 5 and
 * the version under id 1000, inside an object header. The header is closed with the position
 * returned when it was opened.
 */
package app.proxy.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.availability3.ComposeHelpers;

import creators.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ParcelCreator(20);
    public final byte[] body;
    public final Bundle extras;
    public final int method;
    public final long timestamp;
    public final int versionCode;
    public final String url;

    public ProxyRequest(int versionCode, String url, int method, long timestamp, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timestamp = timestamp;
        this.body = body;
        this.extras = extras;
    }

    /**
     * Shows only the URL and the method code, so the body, extras, timestamp and version never
     * appear in logs built from this string.
     */
    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int writeFlags) {
        // 20293 is the tag that opens a safe-parcel object header.
        int header = ComposeHelpers.beginObjectHeader(20293, parcel);
        ComposeHelpers.writeString(parcel, 1, this.url, false);
        // The method code is written as an int field, with a declared byte length of 4 under id 2.
        ComposeHelpers.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.method);
        // The timestamp is a long, so its header declares 8 bytes before writeLong.
        ComposeHelpers.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        ComposeHelpers.writeByteArray(parcel, 4, this.body, false);
        ComposeHelpers.writeBundle(parcel, 5, this.extras, false);
        ComposeHelpers.writeHeader(parcel, 1000, 4);
        parcel.writeInt(this.versionCode);
        ComposeHelpers.finishObjectHeader(header, parcel);
    }
}
