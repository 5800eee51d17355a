/*
 * Keeps the suspended state of ImageLoader.decodeImage between resumptions. The loader, request,
 * target, decode state and bitmap fields hold values across a suspension, and invokeSuspend hands
 * the resumed result back into decodeImage.
 */
package app.imageload;

import android.graphics.Bitmap;

import app.imagerequest.ImageRequest;
import app.imagerequest.ImageTarget;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link ImageLoader#decodeImage}.
 */
public final class ImageDecodeContinuation extends ContinuationImpl {

	public final ImageLoader owner;
	public  ImageLoader loader;
	public ImageRequest request;
	public ImageTarget target;
	public DecodeState continuation;
	public Bitmap bitmap;
	public Object result;
	public int label;


	public ImageDecodeContinuation(final ImageLoader loader, final Continuation completion) {
		super(completion);
		this.owner = loader;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// The sign bit marks this object as a resumption for decodeImage rather than a fresh call.
		this.label |= 0x80000000;
		return ImageLoader.decodeImage(this.owner, null, 0, this);
	}
}
