package app.util

import java.io.File

/** Makes this directory (and missing parents) unless it exists; true when it exists afterwards. */
fun File.createDirectory(): Boolean = isDirectory || mkdirs()

/** Writes [content] to this file as UTF-8 text, replacing what it held. */
fun File.writeContent(content: String) = writeText(content)
