package app.ui2

class DismissCallback(val callback: app.dispatch9.L0_2?, val mode: Int) :
    Function1<l0.X_2, Unit> {
    // Every variant behaves the same: hide the keyboard if a controller is present.
    override fun invoke(p1: l0.X_2) {

        // With a null callback nothing happens. A non-null one must be an o1.i0_2.
        val controller = callback
        if (controller != null) {
            (controller as o1.i0_2).hide()
        }
    }
}
