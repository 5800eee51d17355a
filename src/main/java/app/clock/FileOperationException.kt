/*
 * Reports file I/O failures. The three-argument constructor builds a message such as "a.txt ->
 * b.txt: denied", leaving out the arrow part or the reason part when either is null.
 */
package app.clock

import java.io.File
import java.io.IOException

public open class FileOperationException : IOException {
  public constructor(message: String?) : super(message)

  public constructor(file: File, otherFile: File?, reason: String?) : super(
    buildString {
      append(file.toString())

      otherFile?.let {
        append(" -> $it")
      }

      reason?.let {
        append(": $it")
      }
    }
  )
}
