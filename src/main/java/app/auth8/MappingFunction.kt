/*
 * A single mapping function whose behaviour is chosen by kind. Kind 0 turns an OAuth token into
 * its "<type> <token>" header, 1 returns an Observable unchanged, and 2 passes a kind-3 function
 * to the Observable's k. Kind 3 maps a Throwable to an Observable, 4 ignores its input and returns
 * c0_2.a, and any other kind builds a Device from a BLE scan result. Each branch casts its input,
 * so a value of the wrong type throws ClassCastException.
 */
package app.auth8

import app.ble.Device
import app.ble.ManufacturerData
import de.rheinfabrik.heimdall2.OAuth2AccessToken
import io.reactivex.Observable
import ui.c0_2
import li.e_2
import java.util.concurrent.TimeUnit
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.schedulers.Schedulers

class MappingFunction(private val kind: Int) : e_2 {
    override fun apply(inputObj: Any?): Any? {
        
        return when (kind) {
        0 -> {
            val it = inputObj as OAuth2AccessToken
            "${it.tokenType} ${it.accessToken}"
        }
        1 -> {
            val it = inputObj as Observable
            it
        }
        2 -> {
            val it = inputObj as Observable
            it.k(MappingFunction(3), Int.MAX_VALUE)
            
        }
        3 -> {
            val it = inputObj as Throwable
            // Error code 133 is retried after 500 ms, any other error is passed on
            if (it is BleDisconnectedException && it.a == 133) {
                Observable.v(500, TimeUnit.MILLISECONDS, Schedulers.b)
            } else {
                Observable.h(it)
            }
            
        }
        4 -> {
            c0_2.a
        }
        else -> {
            
            val input = inputObj as Gh.d_2
            val bleDevice = input.a
            // A device whose name is null gets an empty deviceName.
            val deviceName = bleDevice.a.name ?: ""
            val scanRecord = input.e
            var manufacturerData: ManufacturerData? = null
            
            // Only the first manufacturer entry is used, and with no scan record or no entries
            // manufacturerData stays null.
            if(scanRecord != null && scanRecord.g().size() != 0) {
                val manufacturerIdentifier = scanRecord.g().keyAt(0)
                val manufacturerBytes = scanRecord.d(manufacturerIdentifier)
                // Bytes are joined as two-digit hex values
                val manufacturerDataBytes = manufacturerBytes?.joinToString("") { "%02x".format(it) } ?: ""

                manufacturerData = ManufacturerData(manufacturerIdentifier, manufacturerDataBytes)
            }
            
            
            val rssi = input.b
            Device(
                bleDevice=bleDevice,
                scanRecord=scanRecord,
                rssi=rssi,
                deviceName=deviceName,
                manufacturerData=manufacturerData
            )
            
        }
    }
}
    
}
