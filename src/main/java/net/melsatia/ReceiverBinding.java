/*
 * Immutable holder that ties an HttpRequest source to a CallbackTarget receiver.
 */
package net.melsatia;

import app.tls.HttpRequest;

public final class ReceiverBinding {
	public final HttpRequest source;
	public final CallbackTarget receiver;

	public ReceiverBinding(final HttpRequest source, final CallbackTarget receiver) {
		this.source = source;
		this.receiver = receiver;
	}

}
