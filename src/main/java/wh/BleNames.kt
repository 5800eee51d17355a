package wh

// Obfuscated names of RxAndroidBle exception classes, joined to the library classes.
typealias c_2 = com.polidea.rxandroidble2.exceptions.BleDisconnectedException
typealias a_2 = com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException
typealias b_2 = com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
typealias e_2 = com.polidea.rxandroidble2.exceptions.BleGattException
typealias i = com.polidea.rxandroidble2.exceptions.BleGattOperationType
