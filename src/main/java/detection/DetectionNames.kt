package detection

/** ML Kit common's exception (com.google.mlkit:common), under the name the ID-verification flow's face detector uses. */
typealias DetectionException = com.google.mlkit.common.MlKitException
