/*
 * IInterface subtype that adds no methods and is implemented by ServiceStub.
 */
package app.ui.lifecycle;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
