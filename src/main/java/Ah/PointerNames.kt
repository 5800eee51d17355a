package Ah

// Obfuscated name of a Compose ui pointer-input class, joined to the library class.
typealias f_2 = com.polidea.rxandroidble2.internal.connection.ConnectionSubscriptionWatcher
