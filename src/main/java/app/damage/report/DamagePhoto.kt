package app.damage.report

/**
 * A photo the user took or picked for a damage report: its bytes, their count and, for a picked file, its display
 * name. VehicleDamagesActivity builds it from the photo result; the damage report upload (TorreTixUpload) sends
 * [data] under [name].
 */
class DamagePhoto(
    val size: Int,
    val name: String?,
    val data: ByteArray,
)
