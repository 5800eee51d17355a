/*
 * A single Handler whose behavior is chosen by kind, which is fixed at construction. Kind 0
 * delivers queued broadcasts from a MapShape. Kind 1 runs an A_2 dispatcher that merges, enqueues
 * and flushes payloads. Kind 2 adds named counts into a FailureCallback's map. Any other kind
 * routes dialog button clicks and dismissals. The target is cast to the type each branch expects,
 * so the kind and target passed to a constructor must match. All work runs on the looper the
 * handler was built with.
 */
package app.dispatch5;

import events.ManagedFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.ixsafen.segment.analytics.A_2;
import com.ixsafen.segment.analytics.C_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import common.FailureCallback;

public final class DispatchHandler extends Handler {

	/**
	 * Selects the branch in handleMessage; 0, 1 and 2 have their own cases and every other value
	 * falls to the dialog branch.
	 */
	public final int		kind;
	public Object			target;

	/**
	 * Uses Handler's no-argument constructor, which binds to the calling thread's looper, and
	 * leaves target null; kind 3 lands in the dialog branch.
	 */
	public DispatchHandler() {
		kind = 3;
	}

	public DispatchHandler(final Looper looper, final Object t, final int kind) {
		super(looper);
		this.kind = kind;
		this.target = t;
	}

	public DispatchHandler(final MapShape t, final Looper looper) {
		super(looper);
		kind = 0;
		this.target = t;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (this.kind) {
		case 0:
			if (msg.what == 1) {
				MapShape er = (MapShape) this.target;
				// Loops because receivers may queue more broadcasts; each pass copies and clears
				// the list under the lock, then calls receivers without holding it, and returns
				// once a pass finds the list empty.
				while (true) {
					final int N;
					io.sentry.internal.debugmeta.c_2[] broadcastArray;

					synchronized (er.lock) {
						N = er.pendingBroadcasts.size();
						if (N <= 0) {
							return;
						}
						broadcastArray = new io.sentry.internal.debugmeta.c_2[N];
						er.pendingBroadcasts.toArray(broadcastArray);
						er.pendingBroadcasts.clear();
					}
					for (int i = 0; i < N; i++) {
						io.sentry.internal.debugmeta.c_2 brd = broadcastArray[i];
						final int bcount = ((ArrayList) brd.c).size();
						for (int j = 0; j < bcount; j++) {
							final ReceiverRecord rec = (ReceiverRecord) ((ArrayList) brd.c)
									.get(j);
							// Records flagged dead after the snapshot was taken are skipped rather
							// than called.
							if (!rec.dead) {
								rec.receiver
										.onReceive(er.context, (Intent) brd.b);
							}
						}
					}
				}
			}
			// Reached only for codes other than 1, because the drain loop exits through return.
			super.handleMessage(msg);
			break;

		case 1:
			switch (msg.what) {
			// Runs A_2.e directly; the enqueue path below calls the same method once the queue
			// size reaches er2.d.
			case 1:
					((A_2) this.target).e();
					break;
				case 0:
					C_2 payload = (C_2) msg.obj;
					A_2 er2  = (A_2) this.target;
					er2.getClass();
					C_2 integrations = payload.c("integrations");
					AbstractMap combinedIntegrations = new LinkedHashMap<>(
							integrations.a.size() + er2.h.size());
					// The payload's integrations go in first, so er2.h entries with the same key
					// override them; the Segment.io key is then dropped.
					combinedIntegrations.putAll(integrations);
					combinedIntegrations.putAll(er2.h);
					combinedIntegrations.remove("Segment.io");
					// Builds a copy so the merged integrations replace that key without changing
					// the C_2 carried by the message.
					C_2 enhancedPayload = new C_2();
					enhancedPayload.putAll(payload);
					enhancedPayload.e(
							combinedIntegrations, "integrations");


					// Checks the 1000 limit twice, once before and once inside the lock on er2.m,
					// so only the full case locks; if removing one entry fails, the new payload is
					// dropped.
					if (er2.b.d() >= 1000) {
						final Object lock = er2.m;
						synchronized (lock) {
							if (er2.b.d() >= 1000) {
								FailureCallback ProductListFilter = er2.g;
								int size = er2.b.d();
								if (ProductListFilter.isLoggable(com.ixsafen.segment.analytics.a_2.INFO)) {
									String format = "Queue is at max capacity (" + size + "), removing oldest payload.";
									Log.i((String) ProductListFilter.data, format);
								}
								try {
									er2.b.l(1);
								} catch (IOException e) {
									er2.g.logError(e, "Unable to remove oldest payload from queue.");
									return;
								}
							}
						}
					}

						try {
							final ByteArrayOutputStream bos = new ByteArrayOutputStream();
							er2.n.getClass();
							er2.i.d(enhancedPayload, new OutputStreamWriter(bos));
							byte[] ShapeInternal = bos.toByteArray();
							// Empty output or more than 32000 bytes counts as a serialization
							// failure, so the payload is logged and not queued.
							if (ShapeInternal == null || ShapeInternal.length == 0 || ShapeInternal.length > 32000) {
								throw new IOException("Could not serialize payload " + enhancedPayload);
							}
							er2.b.r(ShapeInternal);
						} catch (IOException e2) {
							er2.g.logError(e2, "Could not add payload %s to queue: %s.", enhancedPayload, er2.b);
							return;
						}

					er2.g.log("Enqueued %s payload. %s elements in the queue.", payload,
							Integer.valueOf(er2.b.d()));
					if (er2.b.d() >= er2.d) {
						er2.e();
					}


					break;
				default:
					// Unknown codes fail loudly instead of being ignored.
					throw new AssertionError("Unknown dispatcher message: " + msg.what);
			}

			break;
		case 2:
			final FailureCallback h = (FailureCallback) this.target;


			switch (msg.what) {
			case 2: {
					// Adds the pair's Long to the running total for its name: ("x", 3) then ("x",
					// 4) leaves x mapped to 7, and a first entry stores the value as it is.
					Pair<String, Long> Stat = (Pair<String, Long>) msg.obj;
					h.getClass();
					((Long) Stat.second).longValue();
					HashMap<String, Long> count = (HashMap<String, Long>) h.data;
					Long sum = count.get(Stat.first);
					if (sum == null) {
						count.put((String) Stat.first, (Long) Stat.second);
					} else {
						count.put((String) Stat.first, sum + (Long) Stat.second);
					}

					break;
				}

				// Code 1 does nothing beyond the getClass call, which throws if h is null.
				case 1: {
					h.getClass();
					break;
				}
				default:
					throw new AssertionError("Unknown Stats handler message: " + msg);
			}

			break;
		default:
			switch (msg.what) {
			// The three button codes call the listener in msg.obj with the weakly held dialog;
			// get() yields null once the dialog has been collected.
			case DialogInterface.BUTTON_NEUTRAL:
			case DialogInterface.BUTTON_NEGATIVE:
			case DialogInterface.BUTTON_POSITIVE:
			{
				DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener)msg.obj;
				listener.onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
			} break;
			// Dismisses the dialog passed in msg.obj; codes not listed are ignored.
			case 1:
			{
				((DialogInterface)msg.obj).dismiss();
			} break;
			}

			break;
		}
	}
}
