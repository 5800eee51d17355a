package mlcommon

/** ML Kit common's context (com.google.mlkit:common), under the name the decompiled face-detector factory uses. */
typealias MlContext = com.google.mlkit.common.sdkinternal.MlKitContext
