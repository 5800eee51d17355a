// Renamed names of the Gson library (com.google.gson) that files of this tree import from this package (the capture
// SDK's error body, NetworkError; the SDK's module provides Gson, SdkModule_ProvideGsonFactory); one typealias per name.
package Qf

typealias JsonField = com.google.gson.annotations.SerializedName
