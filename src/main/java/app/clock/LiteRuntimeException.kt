/*
 * A RuntimeException whose integer errorCode is fixed by the constructor used. The no-argument
 * form sets 15 and a fixed missing-fields message, the Boolean form sets 13, and the single-String
 * form sets 0. The other constructors take the code from the caller.
 */
package app.clock

// The errorCode selects the message and stack-trace behaviour of each instance.
public open class LiteRuntimeException : RuntimeException {
  public constructor() : super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).") {
    this.errorCode = 15
  }

  public val errorCode: Int

  public constructor(errorCode: Int, cause: Throwable?) : super(cause) {
    this.errorCode = errorCode
  }

  public constructor(errorCode: Int, message: String?, cause: Throwable?) : super(message, cause) {
    this.errorCode = errorCode
  }

  public constructor(errorCode: Int) : super() {
    this.errorCode = errorCode
  }

  public constructor(message: String?, errorCode: Int) : super(message) {
    this.errorCode = errorCode
  }

  public constructor(flag: Boolean) : super() {
    this.errorCode = 13
  }

  public constructor(message: String) : super(message) {
    this.errorCode = 0
  }

  // Code 1 skips capturing a stack trace.
  override fun fillInStackTrace(): Throwable {
    if (errorCode == 1) {
      return synchronized(this) { this }
    } else {
      return super.fillInStackTrace()
    }
  }

  override val message: String?
    get() {
      // For code 11 the getter ignores any message given to the constructor and always returns
      // this fixed header.
      if (errorCode == 11) {
        return "Chain of Causes for CompositeException In Order Received =>"
      } else {
        return super.message
      }
    }
}
