package app.imageload;

import app.map.bridge.BookingUiState;
import app.map.bridge.LocationApi;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element bound to an {@link ImageLoader} that receives uncaught exceptions
 * and ignores them.
 */
public final class ImageLoadExceptionHandler extends AbstractCoroutineContextElement implements BookingUiState {

	public final ImageLoader owner;

	public ImageLoadExceptionHandler(final ImageLoader loader) {
		super(LocationApi.INSTANCE);
		this.owner = loader;
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable throwable) {
		// Only touches owner. The throwable is dropped, so exceptions routed here are neither
		// logged nor rethrown.
		this.owner.getClass();
	}
}
