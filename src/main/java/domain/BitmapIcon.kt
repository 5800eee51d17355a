package domain

/** An icon as its image file's bytes (a TSP's icon on the booking map). */
class BitmapIcon(val bytes: ByteArray)
