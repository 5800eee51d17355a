package com.google.android.gms.common.api.internal

// Obfuscated names of play-services-base classes, joined to the library classes.
typealias v_2<T, U> = com.google.android.gms.common.api.internal.RemoteCall<T, U>
