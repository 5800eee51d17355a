/*
 * Stand-in for internal classes of ML Kit face detection (com.google.mlkit:face-detection), which the Maven registry
 * here does not serve: the usage events ML Kit records about its detectors, as the decompiled copies build them
 * (createFaceDetector in app/ui/screens/ComposeScreens.kt, MultiplexObserver.zza in bluetooth/filter). A plain
 * stand-in for ML Kit's usage-event service: an event is written to the log under the tag "MLKitEvents" and goes
 * nowhere else.
 */
package com.google.android.gms.internal.mlkit_vision_face

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** The variant of detector an event is about: Play services module ("thin") or bundled with the app ("thick"). */
enum class zzjz { TYPE_THIN, TYPE_THICK }

/** What happened. */
enum class zzkb { ON_DEVICE_FACE_CREATE }

/** Detector options as events record them. */
data class zzka(val performanceMode: Int, val landmarkMode: Int)

/** Builds the options part of a detector-creation event. */
class zzko {
    private var options: zzka? = null

    fun zze(options: zzka): zzko = apply { this.options = options }

    fun zzi(): CreationOptions = CreationOptions(options)

    data class CreationOptions(val options: zzka?)
}

/** Builds the options part of a detection event. */
class zzkr {
    private var options: zzka? = null

    fun zzb(options: zzka): zzkr = apply { this.options = options }

    fun zzc(): DetectionOptions = DetectionOptions(options)

    data class DetectionOptions(val options: zzka?)
}

/** Builds an event. */
class zzkc {
    internal var type: zzjz? = null
    internal var creation: zzko.CreationOptions? = null
    internal var detection: zzkr.DetectionOptions? = null

    fun zze(type: zzjz): zzkc = apply { this.type = type }

    fun zzg(creation: zzko.CreationOptions): zzkc = apply { this.creation = creation }

    fun zzh(detection: zzkr.DetectionOptions): zzkc = apply { this.detection = detection }
}

/** A built event; [code] is the number the caller builds it with (0 when none is given). */
data class zznc(
    val type: zzjz?,
    val creation: zzko.CreationOptions?,
    val detection: zzkr.DetectionOptions?,
    val code: Int,
) {
    companion object {
        @JvmStatic
        fun zzd(builder: zzkc): zznc = zze(builder, 0)

        @JvmStatic
        fun zze(builder: zzkc, code: Int): zznc = zznc(builder.type, builder.creation, builder.detection, code)
    }
}

/** Builds an event when asked. */
interface zzmx {
    fun zza(): zznc
}

/** The event log of one library ("face-detection" or "play-services-mlkit-face-detection"). */
class zznk private constructor(private val library: String) {

    fun zzg(event: zznc, kind: zzkb) {
        Log.d(TAG, "$library: $kind $event")
    }

    companion object {
        private const val TAG = "MLKitEvents"
        private val loggers = ConcurrentHashMap<String, zznk>()

        @JvmStatic
        fun zzb(library: String): zznk = loggers.getOrPut(library) { zznk(library) }
    }
}
