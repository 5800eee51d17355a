/*
 * Pairs a broadcast receiver with its intent filter and two flags; DispatchHandler skips records
 * whose dead flag is set when it delivers queued broadcasts.
 */
package app.dispatch5;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
	public boolean registered;

	public boolean dead;

	public final IntentFilter filter;

	public final BroadcastReceiver receiver;

	public ReceiverRecord(final IntentFilter f, final BroadcastReceiver v) {
		this.filter = f;
		this.receiver = v;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder(128);
		sb.append("Receiver{");
		sb.append(this.receiver);
		sb.append(" filter=");
		sb.append(this.filter);
		// Marks dead records in the text so they stand out in logs.
		if (this.dead) {
			sb.append(" DEAD");
		}
		sb.append("}");
		return sb.toString();
	}
}
