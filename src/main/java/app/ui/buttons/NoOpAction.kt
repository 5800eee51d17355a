/*
 * A shared do-nothing callback for places that need a () -> Unit.
 */
package app.ui.buttons

public class NoOpAction : () -> Unit {
  public override operator fun invoke(): Unit {
  }

  public companion object {
    public val INSTANCE: NoOpAction = NoOpAction()
  }
}
