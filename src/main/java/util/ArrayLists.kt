package util

/** The elements in a new ArrayList, in order (the image slider adds to the list it gets). */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
