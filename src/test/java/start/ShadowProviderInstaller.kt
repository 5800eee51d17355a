package start

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.security.ProviderInstaller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Play services under Robolectric (which has none): the security provider install that
 * MainActivity waits for succeeds, as on a device whose Play services are up to date, and the listener hears it on the
 * main thread.
 */
@Implements(ProviderInstaller::class)
class ShadowProviderInstaller {
    companion object {
        @JvmStatic
        @Implementation
        fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
            Handler(Looper.getMainLooper()).post { listener.onProviderInstalled() }
        }
    }
}
