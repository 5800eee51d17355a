/*
 * Abstract base that exposes a name and a bitmap through two getters.
 */
package app.booking2;

import android.graphics.Bitmap;

public abstract class ImageHolder {
	public final String name = null;
	public final Bitmap image = null;

	public Bitmap getImage() {
		return this.image;
	}

	public String getName() {
		return this.name;
	}
}
