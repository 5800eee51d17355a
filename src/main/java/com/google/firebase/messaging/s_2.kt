/*
 * Holds a target object and a boolean flag behind four callback interfaces. Each method casts the
 * target to the one type it needs, so only the method that matches what the constructor stored can
 * run, and the others throw ClassCastException. Only test reads the kind field: 3 picks the sensor
 * filter and any other value picks the signal filter.
 */
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.OnSuccessListener
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle
import io.reactivex.rxjava3.functions.Function
import Kj.WeakSignalCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import li.Factory
import kotlin.collections.contains
import app.repository.UiHelpers
import s.TorchController
import app.ble.Device
import app.ble.LockConnection

 class s_2 : OnSuccessListener<Any?>, Function<Any?, Any?>, CallbackToFutureAdapter.Resolver, Factory {

    @JvmField val kind: Int
    @JvmField val flag: Boolean
    @JvmField val target: Any

    constructor(target: Any, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(callback: WeakSignalCallback) {
        flag=true
        kind=4
        target = callback
    }

    constructor(values: IntArray, flag: Boolean) {
        kind=3
        this.flag = flag
        target = values
    }


    override fun apply(input: Any?): Any? {
        return RectangleDetectorGoogle.j(target as RectangleDetectorGoogle, flag, input as Pair<*, *>)
    }

    override fun onSuccess(result: Any?) {
        val context = target as Context
        val retention = flag
        val edit = UiHelpers.getFirebaseMessagingPrefs(context).edit()
        edit.putBoolean("proxy_retention", retention)
        edit.apply()
    }


    override fun attach(completer: CallbackToFutureAdapter.Completer): Any {
        val controller = target as TorchController
        val enabled = flag
        // The torch change runs later on the controller's executor, which receives the completer.
        // The returned string only labels the future for debugging.
        controller.executor.execute(q_2(controller, completer, enabled))
        return "enableTorch: $enabled"
    }

    override fun test(item: Any?): Boolean {
        when(kind){
            3->{
                // Keeps a connection only if its sensor is missing from the array. When flag is
                // false, nothing is kept.
                return flag && !(target as IntArray).contains((item as LockConnection).sensor)
            }
            else->{
                val it = item as Device

                val weakSignal = (target as Function1<Int, Unit>)
                val rssi = it.rssi
                // A signal below -80 is reported and filtered out while the check is on
                val isWeak = flag && rssi < -80
                // For example, with flag true, an rssi of -85 calls the callback with -85 and
                // drops the device, while -80 keeps it.
                if (isWeak) {
                    weakSignal.invoke(rssi)
                }
                return !isWeak
            }
        }
    }

}
