package start

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in for Play services' fused location on the host (Robolectric has none): where the start places the phone
 * (`./start --location LAT,LNG`, or a test), the client's last and current location are that place; with no place,
 * every call goes to Play services' own client, which finds none on the host.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        /** Where the phone is; null: no place known. */
        @JvmStatic
        var here: Location? = null

        @JvmStatic
        @Resetter
        fun reset() {
            here = null
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val playServices = Shadow.directlyOn<FusedLocationProviderClient, LocationServices>(
                LocationServices::class.java, "getFusedLocationProviderClient", ClassParameter.from(Context::class.java, context)
            )
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                val place = here
                if (place != null && (method.name == "getLastLocation" || method.name == "getCurrentLocation")) Tasks.forResult(Location(place))
                else method.invoke(playServices, *(args ?: emptyArray()))
            } as FusedLocationProviderClient
        }

        /** The phone at [latitude], [longitude]. */
        fun place(latitude: Double, longitude: Double) {
            here = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() }
        }
    }
}
