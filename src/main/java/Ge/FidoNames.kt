package Ge

// Obfuscated names of play-services-fido classes, joined to the library classes.
typealias y_2 = com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
