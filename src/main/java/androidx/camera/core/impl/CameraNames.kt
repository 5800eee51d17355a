package androidx.camera.core.impl

// Obfuscated names of CameraX core classes, joined to the library classes.
typealias C_2 = androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
typealias D_2 = androidx.camera.core.impl.DeferrableSurface
typealias M_2 = androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
typealias N_2 = androidx.camera.core.impl.ImageReaderProxy
typealias U_2 = androidx.camera.core.impl.MutableOptionsBundle
typealias V_2 = androidx.camera.core.SafeCloseImageReaderProxy
typealias W_2 = androidx.camera.core.impl.MutableTagBundle
typealias Z_2 = androidx.camera.core.impl.OptionsBundle
typealias b0_2 = androidx.camera.core.impl.Quirk
typealias c0_2 = androidx.camera.core.impl.ReadableConfig
typealias d0_2 = androidx.camera.core.impl.SessionConfig.Builder
typealias f0_2 = androidx.camera.core.impl.SessionConfig
typealias v_2 = androidx.camera.core.impl.CaptureConfig.Builder
typealias y_2 = androidx.camera.core.impl.CaptureStage
